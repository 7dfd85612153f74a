/*
 * Handles the two clicks on the order payment screen by reading and changing the activity's
 * buyReq, totalPrice, productType and binding. Action 0 submits the order: it shows a loading
 * indicator, copies the invite code into buyReq and launches the create-order POST on the IO
 * dispatcher, and ShoppingPayOrderActivityCreateOrderClosure receives the result. Any other action
 * toggles payment with points and then calls preCompute.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.showLoading
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingPayOrderClickHandler(
    private val action: Int,
    private val activity: ShoppingPayOrderActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (action) {
            0 -> with(activity) {
                // Only product type 2 is blocked when totalPrice is below the requested points;
                // every other type goes straight to order creation.
                if (productType == 2 && totalPrice < buyReq.integral) {
                    Toaster.show("积分不足")
                } else {
                    showLoading("创建订单中...")
                    // The invite code is read at submit time, so edits made after toggling points
                    // are still sent.
                    buyReq.inviterCachitoCode = binding.inviterCachitoCode.text.toString()
                    // POST the order-create request off the main thread
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure(
                            "/cachito/api/order/create",
                            buyReq,
                            ShoppingPayOrderActivityCreateOrderClosure(activity)
                        )
                    )
                }
            }

            else -> with(activity) {
                binding.jifenTv.isChecked = !binding.jifenTv.isChecked
                if (binding.jifenTv.isChecked) {
                    binding.yaoqingma.visibility = View.GONE
                    // Checking the box hides the invite-code field and requests points equal to
                    // totalPrice. Unchecking shows the field again and resets the points to 0.0.
                    buyReq.integral = totalPrice
                } else {
                    binding.yaoqingma.visibility = View.VISIBLE
                    buyReq.integral = 0.0
                }
                preCompute()
            }

        }

    }

}
