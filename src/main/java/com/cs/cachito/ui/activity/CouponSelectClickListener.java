/*
 * Opens the coupon picker from the pay-order screen and passes along the precomputed coupon list,
 * but only when the listener was built with enabled set to true.
 */
package com.cs.cachito.ui.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class CouponSelectClickListener implements View.OnClickListener {
    public final ShoppingPayOrderActivity activity;
    public final boolean enabled;
    public final List coupons;

    public CouponSelectClickListener(boolean enabled, ShoppingPayOrderActivity activity, List coupons) {
        this.enabled = enabled;
        this.activity = activity;
        this.coupons = coupons;
    }

    @Override
    public final void onClick(View view) {
        if (this.enabled) {
            Intent intent = new Intent(this.activity, ShoppingQuanActivity.class);
            // The list is cast to ArrayList because putParcelableArrayListExtra requires one. The
            // picker's result comes back through the activity's couponLauncher.
            intent.putParcelableArrayListExtra("PreComputeDataCouponList", (ArrayList) this.coupons);
            this.activity.couponLauncher.launch(intent);
        }
    }

}
