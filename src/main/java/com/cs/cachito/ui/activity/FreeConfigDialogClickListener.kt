/*
 * Handles the two dialog buttons. Id 0 stops the polling job before asking the view model to close
 * the remote. Any other id finishes the activity.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

class FreeConfigDialogClickListener(
    val activity: FreeConfigRemoteActivity,
    val id: Int) : OnDialogButtonClickListener<MessageDialog> {

  override fun onClick(baseDialog: MessageDialog?, v: View?): Boolean {
    when (id) {
      0 -> {
        activity.isPairing = true
        activity.commandJob?.cancel()
        activity.commandJob = null
        // The close result goes to FreeConfigRemoteLambda with id 4, which reaches its else branch
        // and finishes the activity.
        activity.viewModel.closeRemote(activity.remoteCode)
                .observe(activity, Observer(FreeConfigRemoteLambda(activity, 4)))
        return false
      }
      else -> {
        activity.finish()
        return false
      }
    }
  }
}
