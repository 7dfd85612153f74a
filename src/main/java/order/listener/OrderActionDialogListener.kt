/*
 * Handles the OK button of an order confirmation dialog: mode 0 posts to the cancelPay path, 1
 * posts to the after-sale cancel path, 2 posts to the affirm path, and any other mode does
 * nothing. Each active case casts target to OrderFragment and payload to UserOrder, shows a
 * loading indicator, and then launches a request closure on the fragment's lifecycleScope using
 * the IO dispatcher. That closure gets the endpoint path, a map holding orderNo, and a second
 * closure built from the fragment. The request only starts here and runs after onClick has
 * returned.
 */
package order.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.UserOrder
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ui.fragment.OrderFragment
import com.cs.cachito.ui.fragment.OrderFragmentAffirmOrderClosure
import com.cs.cachito.ui.fragment.OrderFragmentAffirmOrderInlinedShopStartPOSTClosure
import com.cs.cachito.ui.fragment.OrderFragmentCancelAfterSaleClosure
import com.cs.cachito.ui.fragment.OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure
import com.cs.cachito.ui.fragment.OrderFragmentCancelOrderClosure
import com.cs.cachito.ui.fragment.OrderFragmentCancelOrderInlinedShopStartPOSTClosure
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Because target and payload are typed Any, modes 0 to 2 need an OrderFragment and a UserOrder.
 * Any other types make the casts throw ClassCastException before anything is shown.
 */
class OrderActionDialogListener(
    val mode: Int,
    val target: Any,
    val payload: Any
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, view: View): Boolean {
        when (mode) {
            0 -> // 取消订单
                {
                val orderNo = (payload as UserOrder).orderNo
                val fragment = target as OrderFragment
                showLoading()
                // Launching in lifecycleScope ties the job to the fragment's lifecycle, so the job
                // is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OrderFragmentCancelOrderInlinedShopStartPOSTClosure(
                        "/cachito/api/order/cancelPay",
                        mapOf("orderNo" to orderNo),
                        OrderFragmentCancelOrderClosure(fragment)
                    )
                )
                return false
            }

            1 -> // 取消售后
                {
                val orderNo = (payload as UserOrder).orderNo
                val fragment = target as OrderFragment
                // This case passes its own loading text, while the other two cases use
                // showLoading's default.
                showLoading("取消中..")
                val params = mutableMapOf("orderNo" to orderNo)
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OrderFragmentCancelAfterSaleInlinedShopStartPOSTClosure(
                        "/cachito/api/order/afterSale/cancel",
                        params,
                        OrderFragmentCancelAfterSaleClosure(fragment)
                    )
                )
                return false
            }

            2 -> // 确认收货
                {
                val orderNo = (payload as UserOrder).orderNo
                val fragment = target as OrderFragment
                showLoading()
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OrderFragmentAffirmOrderInlinedShopStartPOSTClosure(
                        "/cachito/api/order/affirm",
                        mapOf("orderNo" to orderNo),
                        OrderFragmentAffirmOrderClosure(fragment)
                    )
                )
                return false
            }

            else -> return false
        }
    }
}
