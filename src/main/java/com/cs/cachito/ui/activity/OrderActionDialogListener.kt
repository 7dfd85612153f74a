/*
 * OK-button handler for the order detail confirmation dialogs, where kind picks the endpoint: 0
 * cancels the after-sale request, 1 cancels the unpaid order, and any other kind confirms receipt.
 * Each branch shows a loading indicator and builds a parameter map holding only the order number.
 * It then launches a coroutine on the IO dispatcher running a POST closure that takes the path,
 * the map and a result closure bound to the activity. Every branch returns false, so the dialog's
 * own close after the tap is not blocked.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.showLoading
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderActionDialogListener(
    private val activity: ShoppingOrderDetailActivity,
    private val kind: Int
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View?): Boolean {
        when(kind) {
            0 -> {
                showLoading("取消中..")
                val map = mutableMapOf("orderNo" to activity.orderNo)
                // lifecycleScope ties the request to the activity, so the coroutine is cancelled
                // if the screen is destroyed before the POST finishes.
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingOrderDetailActivityCancelAfterSaleInlinedShopStartPOSTClosure(
                        "/cachito/api/order/afterSale/cancel",
                        map,
                        ShoppingOrderDetailActivityCancelAfterSaleClosure(activity)
                    )
                )
                return false
            }
            1 -> {
                // This branch uses the default loading text, while the other two pass their own
                // message.
                showLoading()
                val map = mapOf("orderNo" to activity.orderNo)
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingOrderDetailActivityCancelOrderInlinedShopStartPOSTClosure(
                        "/cachito/api/order/cancelPay",
                        map,
                        ShoppingOrderDetailActivityCancelOrderClosure(activity)
                    )
                )
                return false
            }
            else -> {
                showLoading("确认收货中..")
                val map = mapOf("orderNo" to activity.orderNo)
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingOrderDetailActivityAffirmOrderInlinedShopStartPOSTClosure(
                        "/cachito/api/order/affirm",
                        map,
                        ShoppingOrderDetailActivityAffirmOrderClosure(activity)
                    )
                )
            }
        }
        return false
    }
}
