package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.data.DiscoverInfo
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

/**
 * 取消分享确认：取消后刷新分享列表
 */
class ShareCancelListener(private val fragment: MineModeFragment, private val info: DiscoverInfo) :
    OnDialogButtonClickListener<MessageDialog> {

    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        fragment.viewModel.deleteShare(info.id).observe(fragment, MineModeFragmentCallback(fragment, 1))
        return false
    }
}
