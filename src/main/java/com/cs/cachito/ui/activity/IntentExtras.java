/*
 * Groups typed parcelable getters for intent and bundle extras. Each getter passes the expected
 * class, so the platform checks the stored type. These overloads only exist from API 33, so
 * callers must check Build.VERSION.SDK_INT first, as ActivityExtrasProvider does, and use the
 * untyped getters below that level.
 */
package com.cs.cachito.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cs.cachito.data.CouponInfo;
import com.cs.cachito.data.OrderGoodsItem;
import com.cs.cachito.data.ShippingAddress;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

public final class IntentExtras {
    /**
     * Returns null when the extra is absent. Single-object getters are declared as Object, so
     * callers have to cast the result.
     */
    public static final Object getAddress(Intent intent) {
        return intent.getParcelableExtra("address", ShippingAddress.class);
    }

    public static final ArrayList getCartGoods(Intent intent) {
        return intent.getParcelableArrayListExtra("cart_goods_list", OrderGoodsItem.class);
    }

    public static final ArrayList getPermissions(Bundle bundle) {
        return bundle.getParcelableArrayList("request_permissions", IPermission.class);
    }

    public static final Object getShippingAddress(Intent intent) {
        return intent.getParcelableExtra("ShippingAddress", ShippingAddress.class);
    }

    public static final ArrayList getPreComputeCoupons(Intent intent) {
        return intent.getParcelableArrayListExtra("PreComputeDataCouponList", CouponInfo.class);
    }

    public static final Object getResultCoupon(Intent intent) {
        return intent.getParcelableExtra("result_coupon", CouponInfo.class);
    }

    public static final Object getAutoSelectCoupon(Intent intent) {
        return intent.getParcelableExtra("auto_select_coupon", CouponInfo.class);
    }

}
