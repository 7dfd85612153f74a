/*
 * Click handler for the order detail screen's buttons, where kind selects the action. The actions
 * are: back, choose payment method, cancel order, pay, show a custom dialog, confirm receipt, view
 * logistics, change address, and cancel after-sale. The three confirmations open a MessageDialog
 * whose OK button runs OrderActionDialogListener, with kind 1 for cancelling the order, 2 for
 * confirming receipt and 0 for cancelling after-sale. Payment-method choices go back through
 * OrderDetailResultHandler.onSelect, and pay requests send the resulting pageIndex.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.R
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.showLoading
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.lxj.xpopup.XPopup
import dev.utils.app.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingOrderClickListener(
    private val activity: ShoppingOrderDetailActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // The payment row reacts only while its view is selected, and otherwise the tap is
                // ignored.
                if (!activity.binding.rlPayType.isSelected) return
                //选择微信还是支付宝支付
                val builder = XPopup.Builder(activity)
                // The popup follows the app's dark mode, using light status and navigation bars
                // only when the theme is not dark.
                builder.isDarkTheme(activity.isDarkTheme())
                builder.isLightStatusBar(!activity.isDarkTheme())
                builder.isLightNavigationBar(!activity.isDarkTheme())
                // The list order, Alipay first, is what OrderDetailResultHandler.onSelect relies
                // on to map position 0 to pay type 2.
                builder.asCenterList(
                    "选择支付方式", listOf("支付宝", "微信").toTypedArray(),
                    OrderDetailResultHandler(activity)
                ).show()
            }

            // The request is sent only after the user taps OK, and Cancel just closes the dialog.
            2 ->
                //取消订单
                MessageDialog.show(
                    "提示",
                    "您确定要取消订单吗？", "确定", "取消"
                ).let { dialog ->
                    dialog.setOkButton(OrderActionDialogListener(activity, 1))
                }

            3 -> {
                //去支付(发起支付接口)
                showLoading("调起支付中...")
                // payType is whatever pageIndex currently holds, so it reflects the last
                // payment-method pick on this screen.
                val map = mutableMapOf(
                    "orderNo" to activity.orderNo,
                    "payType" to activity.pageIndex
                )
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ShoppingOrderDetailActivityPrePayInlinedShopStartPOSTClosure(
                        "/cachito/api/pay/preOrder",
                        map,
                        ShoppingOrderDetailActivityPrePayClosure(activity)
                    )
                )
            }

            4 -> {
                // The dialog content comes from ShoppingOrderDetailActivityInitListenerClosure5x1,
                // shown centred over the mask_color overlay.
                CustomDialog.show(ShoppingOrderDetailActivityInitListenerClosure5x1(activity))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setMaskColor(ResourceUtils.getColor(R.color.mask_color))

            }

            5 -> {
                //确认收货
                MessageDialog.show(
                    "温馨提示",
                    "您确定要确认收货吗？",
                    "确定", "取消"
                ).let { dialog ->
                    dialog.setOkButton(OrderActionDialogListener(activity, 2))
                }
            }

            6 -> {
                //查看物流详情
                activity.startActivity(
                    Intent(activity, WuliuInfoActivity::class.java).apply {
                        // The logistics screen receives only the order number, under the "orderNo"
                        // key.
                        putExtra("orderNo", activity.orderNo)
                    }
                )
            }

            7 -> {
                //修改地址
                val intent = Intent(activity, ShoppingAddressListActivity::class.java)
                // The picked address comes back through the callback registered on
                // payResultLauncher, not through startActivity.
                activity.payResultLauncher.launch(intent)
            }

            else -> {
                //取消售后
                MessageDialog.show(
                    "温馨提示",
                    "您确定要取消该订单售后吗？",
                    "确定", "取消"
                ).let { dialog ->
                    dialog.setOkButton(OrderActionDialogListener(activity, 0))
                }
            }
        }
    }

}
