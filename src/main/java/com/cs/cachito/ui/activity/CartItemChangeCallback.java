/*
 * Receives a cart item's option-picker result as a changed flag, a selected index and a quantity,
 * and applies it. If the chosen option differs from the item's current one, it asks the view model
 * to switch the cart entry to that model and observes the reply. If the option is the same, only
 * the quantity is updated in place. When the picker reports no change, nothing happens.
 */
package com.cs.cachito.ui.activity;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.cs.cachito.data.Model;
import com.cs.cachito.data.ShoppingCartItem;
import com.hjq.toast.Toaster;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class CartItemChangeCallback implements Function3<Boolean, Integer, Integer, Unit> {
    public final List list;
    public final int selectedPosition;
    public final ShoppingCartActivity activity;
    public final ShoppingCartItem item;
    public final View view;

    public CartItemChangeCallback(final List list, final int selectedPosition, final ShoppingCartActivity activity, final ShoppingCartItem item, final View view) {
        this.list = list;
        this.selectedPosition = selectedPosition;
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

    @Override
    public final Unit invoke(final Boolean pIsChanged, final Integer pSelectedIndex, final Integer pQuantity) {
        boolean isChanged = pIsChanged.booleanValue();
        int selection = pSelectedIndex.intValue();
        int quantity = pQuantity.intValue();

        if (isChanged) {
            // getOrNull guards against an out-of-range index: with 3 options, selection 5 gives
            // null and the callback returns without any effect.
            Model info = (Model) CollectionsKt.getOrNull(this.list, selection);
            if (info == null) {
                return Unit.INSTANCE;
            } else if (info.getInventory() <= 0) {
                Toaster.show((CharSequence) "库存不足");
                return Unit.INSTANCE;
            } else {
                ShoppingCartActivity cartActivity = this.activity;
                ShoppingCartItem item = this.item;

                // selectedPosition is the option index the item had when the picker opened. For
                // example, opening at 0 and picking 2 edits the cart entry to the model at index 2
                // with the new quantity, and the reply goes through ShoppingCartCallback action 0.
                if (this.selectedPosition != selection) {
                    long id = item.getId();
                    long modelId = info.getModelId();
                    LiveData variant = cartActivity.getViewModel().editCartGoods(id, modelId, quantity);
                    ShoppingCartCallback callback = new ShoppingCartCallback(cartActivity, 0);
                    variant.observe(cartActivity, new ShoppingCartObserver(callback));
                } else {
                    cartActivity.updateQuantity(item, quantity, this.view);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
