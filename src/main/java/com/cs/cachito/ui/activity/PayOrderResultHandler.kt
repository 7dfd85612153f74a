/*
 * Result and selection callbacks for the pay-order screen. Kind 0 takes the address picked from
 * the address list, and any other kind takes the chosen coupon and triggers a price recalculation.
 * Both write into the activity's buyReq and update the bound views. onSelect records the payment
 * method as a numeric payType.
 */
package com.cs.cachito.ui.activity

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.ext.formatPrice
import com.lxj.xpopup.interfaces.OnSelectListener

class PayOrderResultHandler(
    private val kind: Int,
    private val activity: ShoppingPayOrderActivity
) : ActivityResultCallback<ActivityResult>, OnSelectListener {
    override fun onActivityResult(activityResult: ActivityResult) {
        when(kind) {
            0 -> {
                //返回选择地址的回调
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Same version split as in OrderDetailResultHandler: IntentExtras on API 33
                    // and later, otherwise getParcelableExtra with the "ShippingAddress" key.
                    val address: ShippingAddress? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activityResult.data
                            ?.let { IntentExtras.getShippingAddress(it) as ShippingAddress? } else activityResult.data?.getParcelableExtra("ShippingAddress")
                    if (address != null) {
                        activity.buyReq.shippingAddressId = address.id
                        // Province, city, district and detail are joined with no separator, while
                        // name and phone are split by two spaces.
                        activity.binding.userAddress.text =
                            "${address.provinceName}${address.cityName}${address.districtName}${address.addressDetail}"
                        activity.binding.userPhoneAndName.text =
                            "${address.receiverName}  ${address.receiverPhone}"
                    }
                }
            }
            else -> {
                //返回选择优惠券的回调，选择优惠券后要重新计算总金额
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The coupon is read under the "result_coupon" key on older API levels.
                    val coupon: CouponInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activityResult.data
                    ?.let { IntentExtras.getResultCoupon(it) as CouponInfo? } else activityResult.data?.getParcelableExtra("result_coupon")
                    coupon?.let {
                        // Clearing before adding keeps at most one coupon in the request, so a new
                        // pick replaces the old one instead of stacking.
                        activity.buyReq.couponInstIds.clear()
                        activity.buyReq.couponInstIds.add(it.id)
                        activity.binding.youhuiTv.text =
                            "满${it.threshold.formatPrice()}减${it.discount.formatPrice()}"
                        // couponDiscount must be updated before preCompute so the recalculated
                        // total uses the new coupon.
                        activity.couponDiscount = it.discount
                        activity.preCompute()
                    }
                }
            }
        }
    }

    override fun onSelect(position: Int, text: String?) {
        // Position 0 is labelled WeChat and stored as 1, and any other position is Alipay stored
        // as 2. The codes match OrderDetailResultHandler, but the position order is the reverse of
        // that handler.
        if (position == 0) {
            activity.payType = 1
            activity.binding.payType.text = "微信支付"
        } else {
            activity.payType = 2
            activity.binding.payType.text = "支付宝支付"
        }
    }
}
