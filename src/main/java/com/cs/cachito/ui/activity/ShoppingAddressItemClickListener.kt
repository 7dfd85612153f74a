/*
 * Handles taps and long presses on the saved-address list. A tap returns the chosen address to the
 * calling screen. A long press asks for confirmation, then deletes through
 * ConfirmDialogClickListener type 12.
 */
package com.cs.cachito.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.ShippingAddress
import com.kongzue.dialogx.dialogs.MessageDialog

class ShoppingAddressItemClickListener(
    val activity: ShoppingAddressListActivity
) : BaseQuickAdapter.OnItemClickListener<ShippingAddress>,
    BaseQuickAdapter.OnItemLongClickListener<ShippingAddress> {
    override fun onClick(
        adapter: BaseQuickAdapter<ShippingAddress, *>,
        view: View,
        position: Int
    ) {
        // Looks the item up in activity.adapter rather than the adapter argument. A null item ends
        // the tap without setting a result.
        val addressItem = (activity.adapter.getItem(position))
        val category = addressItem ?: return
        Intent().apply {
            // The caller reads the address back from the result intent under the key
            // "ShippingAddress".
            putExtra("ShippingAddress", category)
            activity.setResult(Activity.RESULT_OK, this)
        }
        activity.finish()
    }

    override fun onLongClick(
        adapter: BaseQuickAdapter<ShippingAddress, *>,
        view: View,
        position: Int
    ): Boolean {
        val address = (activity.adapter.getItem(position))
        address?.run {
            MessageDialog.show("提示", "确定要删除该地址吗？", "确定", "取消").setOkButton(
               ConfirmDialogClickListener(activity, address, 12)
            )
        }
        // Returning true marks the long press as handled even when no item was found.
        return true
    }
}
