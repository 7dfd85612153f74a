/*
 * Handles taps and long presses on AI list items for the owning fragment: a tap opens
 * AiMsgActivity with the item's icon, name, id and device id as extras, and a long press asks for
 * confirmation before the fragment deletes that item.
 */
package com.cs.cachito.ui.fragment

import android.content.Intent
import android.view.View
import com.cs.cachito.data.AIModeItem
import com.cs.cachito.ui.activity.AiMsgActivity
import com.cs.cachito.ui.adapter.AiListAdapter
import com.kongzue.dialogx.dialogs.MessageDialog

class AiFragmentInitListenerClosure(private val fragment: AiFragment) : AiListAdapter.OnItemClick {
    override fun handleItemClick(v: View?, aiModeItem: AIModeItem?) {
        val intent = Intent(fragment.activity, AiMsgActivity::class.java)
        // A null item throws here, before any extra is set or the activity starts.
        intent.putExtra("aiIcon", aiModeItem!!.pic)
        intent.putExtra("aiName", aiModeItem.name)
        intent.putExtra("aiId", aiModeItem.id)
        intent.putExtra("deviceId", aiModeItem.device_id)
        fragment.startActivity(intent)
    }

    override fun handleLongItemClick(v: View?, aiModeItem: AIModeItem?) {
        MessageDialog.show("删除爱宠", "您确定要删除吗？", "确认", "取消").setOkButton { _, _ ->
            fragment.deleteLove(aiModeItem!!.id)
            false
        }
    }
}
