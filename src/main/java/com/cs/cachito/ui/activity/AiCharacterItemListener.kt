/*
 * Handles taps and long presses on the character list. A tap either opens the add screen or starts
 * a chat with the chosen character. A long press opens a bottom menu whose choice goes to a
 * separate listener built from the activity and the pressed item. Both handlers read the entry
 * from the adapter and do nothing when the position holds no item.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.data.AiCharacterInfo
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack

class AiCharacterItemListener(
    private val activity: AiCharacterListActivity,
) : BaseQuickAdapter.OnItemClickListener<AiCharacterInfo>,
    BaseQuickAdapter.OnItemLongClickListener<AiCharacterInfo> {

    override fun onClick(
        adapter: BaseQuickAdapter<AiCharacterInfo, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) ?: return
        // id -1 is the entry that opens the add screen
        if (item.id == -1) {
            activity.startActivity(Intent(activity, AiCharacterAddActivity::class.java))
        } else {
            activity.startActivity(
                Intent(activity, AiAgentChatActivity::class.java).apply {
                    // The chat screen receives the activity's deviceId together with the whole
                    // item as extras.
                    putExtra("deviceId", activity.deviceId)
                    putExtra("characterInfo", item)
                }
            )
        }
    }

    override fun onLongClick(
        adapter: BaseQuickAdapter<AiCharacterInfo, *>,
        view: View,
        position: Int
    ): Boolean {
        val item = adapter.getItem(position) ?: return false
        // Id -1 gets no menu, and returning false leaves the long press unconsumed.
        if (item.id == -1) return false
        // Id 0 is offered only the first option, so that entry never gets a delete choice; every
        // other id gets both options.
        val items = if (item.id == 0) {
            arrayOf<CharSequence>("编辑")
        } else {
            arrayOf<CharSequence>("编辑", "删除")
        }
        BottomMenu.show(items)
            .setOnIconChangeCallBack(object : OnIconChangeCallBack<BottomMenu>() {
                // Icons are picked by menu position, so index 0 maps to the edit image and 1 to
                // the delete image; this two-entry array covers both menu sizes built above.
                override fun getIcon(dialog: BottomMenu, index: Int, menuText: String): Int =
                    intArrayOf(R.mipmap.img_dialogx_demo_edit, R.mipmap.img_dialogx_demo_delete)[index]
            })
            .setTitle("选择操作")
            .setMessage("请选择您的操作")
            .setOnMenuItemClickListener(AiCharacterListActivityInitListenerClosure3x1(activity, item))
            .setCancelButton("取消", CharacterMenuClickListener())
            .setNoSelect()
        return true
    }
}
