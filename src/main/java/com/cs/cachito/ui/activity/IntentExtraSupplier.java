/*
 * Reads launch extras of a ShoppingPayOrderActivity on demand. Each invoke() pulls one value,
 * chosen by kind, from the activity's current intent and returns it untyped for the caller to
 * cast. Kind 0 yields the auto-selected coupon, kind 1 the cart goods list, and any other kind the
 * product type.
 */
package com.cs.cachito.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.cs.cachito.data.CouponInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class IntentExtraSupplier implements Function0 {
    public final int kind;
    public final ShoppingPayOrderActivity activity;

    public IntentExtraSupplier(int kind, ShoppingPayOrderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        Intent intent2;
        Intent intent3;
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                // From API 33 the parcelable read goes through the IntentExtras helper, while
                // older releases use getParcelableExtra. Either path can return null when the
                // extra is absent.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent4 = activity.getIntent();
                    return (CouponInfo) IntentExtras.getAutoSelectCoupon(intent4);
                }
                intent = activity.getIntent();
                return (CouponInfo) intent.getParcelableExtra("auto_select_coupon");
            case 1:
                Activity activity2 = this.activity;
                // A missing cart list is replaced by an empty list, so kind 1 never returns null.
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent5 = activity2.getIntent();
                    List cartGoods = IntentExtras.getCartGoods(intent5);
                    return cartGoods == null ? CollectionsKt.emptyList() : cartGoods;
                }
                intent2 = activity2.getIntent();
                ArrayList parcelableArrayListExtra = intent2.getParcelableArrayListExtra("cart_goods_list");
                return parcelableArrayListExtra == null ? CollectionsKt.emptyList() : parcelableArrayListExtra;
            default:
                Activity activity3 = this.activity;
                intent3 = activity3.getIntent();
                // Falls back to 1 when product_type is absent, and the int is boxed to Integer by
                // the Object return type.
                return intent3.getIntExtra("product_type", 1);
        }
    }
}
