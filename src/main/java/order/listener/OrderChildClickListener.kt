/*
 * Routes a child-view click in the order list by mode: 0 opens ShoppingOrderDetailActivity, 1 asks
 * to cancel the order, 2 asks to confirm receipt, and any other value asks to cancel the
 * after-sale. The order is read through fragment.adapter, not the adapter argument, and a null
 * item makes the click do nothing. Each confirmation shows a MessageDialog whose OK button gets an
 * OrderActionDialogListener. That listener numbers its actions differently, so 1 maps to 0, 2
 * stays 2, and the rest map to 1.
 */
package order.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.UserOrder
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.cs.cachito.ui.fragment.OrderFragment
import com.kongzue.dialogx.dialogs.MessageDialog

class OrderChildClickListener(
    val fragment: OrderFragment,
    val mode: Int
) : BaseQuickAdapter.OnItemChildClickListener<UserOrder> {
    override fun onItemClick(adapter: BaseQuickAdapter<UserOrder, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                fragment.adapter.getItem(position)?.let { order ->
                    val mContext = fragment.mContext
                    val intent = Intent(mContext, ShoppingOrderDetailActivity::class.java)
                    // Only the order number is passed to the detail screen, under the key orderNo.
                    intent.putExtra("orderNo", order.orderNo)
                    mContext.startActivity(intent)
                }
            }

            1 -> {
                fragment.adapter.getItem(position)?.let { order ->
                    MessageDialog.show("提示", "确定要取消订单吗？", "确定", "取消")
                        .setOkButton(
                            OrderActionDialogListener(
                                0,
                                fragment,
                                order
                            )
                        )
                }
            }

            2 -> {
                fragment.adapter.getItem(position)?.let { order ->
                    MessageDialog.show("温馨提示", "您确定要确认收货吗？", "确定", "取消")
                        .setOkButton(
                            OrderActionDialogListener(
                                2,
                                fragment,
                                order
                            )
                        )
                }
            }

            else -> {
                fragment.adapter.getItem(position)?.let { order ->
                    MessageDialog.show("温馨提示", "您确定要取消该订单售后吗？", "确定", "取消")
                        .setOkButton(
                            OrderActionDialogListener(
                                1,
                                fragment,
                                order
                            )
                        )
                }
            }
        }
    }
}
