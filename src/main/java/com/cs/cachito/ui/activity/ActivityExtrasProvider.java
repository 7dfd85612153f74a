/*
 * Lazily supplies one launch-intent extra of a screen, selected by an index fixed at construction.
 * Each invoke reads the activity's current intent, so it must run after the activity has its
 * intent. Missing strings and lists fall back to empty values.
 */
package com.cs.cachito.ui.activity;

import android.os.Build;

import com.cs.cachito.base.BaseViewBindingActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ActivityExtrasProvider implements Function0 {
    public final BaseViewBindingActivity activity;
    public final int index;

    public ActivityExtrasProvider(BaseViewBindingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseViewBindingActivity self = this.activity;
        int key = this.index;
        // Index 0 returns the parcelable as it is and may be null. Indices 1 and 2 return boxed
        // ints with defaults 1 and 0. Index 3 and every index above 4 both read "orderNo" and give
        // "" when it is absent.
        switch (key) {
            case 0:
                return self.getIntent().getParcelableExtra("characterInfo");
            case 1:
                return self.getIntent().getIntExtra("addType", 1);
            case 2:
                return self.getIntent().getIntExtra("productId", 0);
            case 3:
                String orderNo = self.getIntent().getStringExtra("orderNo");
                return orderNo != null ? orderNo : "";
            case 4:
                List coupons;
                // On API 33 and above the class-checked getter in IntentExtras is used, because
                // that typed overload only exists from that level; older releases use the untyped
                // getter. Both paths turn a missing list into an empty list.
                if (Build.VERSION.SDK_INT >= 33) {
                    List priceList = IntentExtras.getPreComputeCoupons(self.getIntent());
                    coupons = priceList != null ? priceList : CollectionsKt.emptyList();
                } else {
                    List priceList_ = self.getIntent().getParcelableArrayListExtra("PreComputeDataCouponList");
                    coupons = priceList_ != null ? priceList_ : CollectionsKt.emptyList();
                }
                return coupons;
            default:
                String wuliu = self.getIntent().getStringExtra("orderNo");
                return wuliu != null ? wuliu : "";
        }
    }
}
