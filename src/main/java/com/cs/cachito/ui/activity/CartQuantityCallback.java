/*
 * Applies a confirmed quantity change to one cart row. On success it stores the new quantity in
 * the item, rewrites the row's quantity text and minus button, and then has the activity recompute
 * its totals.
 */
package com.cs.cachito.ui.activity;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.cachito.R;
import com.cs.cachito.data.ShoppingCartItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CartQuantityCallback implements Function1 {
    public final View view;
    public final ShoppingCartItem item;
    public final int quantity;
    public final ShoppingCartActivity activity;
    public CartQuantityCallback(final View view, final ShoppingCartItem item, final int quantity, final ShoppingCartActivity activity) {
        this.view = view;
        this.item = item;
        this.quantity = quantity;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object result) {
        Pair pair = (Pair) result;
        // The result is a Pair whose first element is the success flag. When that flag is false,
        // the item and the row are left untouched.
        boolean isOk = ((Boolean) pair.getFirst()).booleanValue();

        if (isOk) {
            // The row's widgets are looked up through the clicked view's parent, so the view must
            // sit directly inside the row layout. A view with no View parent skips the update
            // entirely.
            ViewParent parent = view.getParent();
            View availableView = null;
            if (parent instanceof View) {
                availableView = (View) parent;
            }

            if (availableView == null) {
                return Unit.INSTANCE;
            }

            ShoppingCartItem item = this.item;
            item.setQuantity(quantity);
            TextView tvQuan = (TextView) availableView.findViewById(R.id.tv_quantity);
            ImageView ivQuan = (ImageView) availableView.findViewById(R.id.iv_quantity_minus);
            tvQuan.setText(String.valueOf(item.getQuantity()));
            // The minus button is marked selected only when the quantity is above 1. For example,
            // quantity 2 is selected and quantity 1 is not.
            ivQuan.setSelected(item.getQuantity() > 1);
            this.activity.refreshTotals();
        }

        return Unit.INSTANCE;
    }
}
