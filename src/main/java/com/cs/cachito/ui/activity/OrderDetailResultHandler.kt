/*
 * Serves the order detail screen in two roles: the result callback of the address picker, and the
 * select listener of the payment-method popup. An OK result carrying a ShippingAddress posts the
 * order number and address id to the modify-address endpoint on an IO coroutine. A popup selection
 * turns the list position into a pay type code kept in pageIndex.
 */
package com.cs.cachito.ui.activity

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.ext.showLoading
import com.lxj.xpopup.interfaces.OnSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderDetailResultHandler(
    private val activity: ShoppingOrderDetailActivity
) : ActivityResultCallback<ActivityResult>, OnSelectListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // From API 33 the address is read through IntentExtras, and older versions use the
            // untyped getParcelableExtra with the "ShippingAddress" key.
            val address: ShippingAddress? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.data
                    ?.let { IntentExtras.getShippingAddress(it) as ShippingAddress? } else result.data
                    ?.getParcelableExtra("ShippingAddress")
            // A cancelled result or an intent without the address leaves the order unchanged and
            // shows no loading indicator.
            address?.let { shippingAddress ->
                showLoading()
                val map = mutableMapOf(
                    "orderNo" to activity.orderNo,
                    "shippingAddressId" to shippingAddress.id
                )
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingOrderDetailActivityModifyAddressInlinedShopStartPOSTClosure(
                        "/cachito/api/order/modifyAddress",
                        map,
                        ShoppingOrderDetailActivityModifyAddressClosure(activity)
                    )
                )
            }
        }
    }

    override fun onSelect(position: Int, text: String?) {
        // Positions follow the popup list built in ShoppingOrderClickListener, Alipay then WeChat.
        // Tapping Alipay (position 0) sets pageIndex 2 and WeChat sets 1, and that code is later
        // sent as payType to the pre-pay endpoint.
        if (position == 0) {
            activity.pageIndex = 2
            activity.binding.tvPayTypeDesc.text = "支付宝支付"
        } else {
            activity.pageIndex = 1
            activity.binding.tvPayTypeDesc.text = "微信支付"
        }
    }

}
