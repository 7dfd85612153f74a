/*
 * Handles the confirm button of a delete dialog by passing the stored mode id and flag to the view
 * model's deleteMode.
 */
package com.cs.cachito.viewmodels

import android.view.View
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

class DeleteModeClickListener(
    private val viewModel: DiscoveryModeViewModel,
    private val modeId: Int,
    private val withFlag: Boolean
) : OnDialogButtonClickListener<MessageDialog> {

    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        viewModel.deleteMode(modeId, withFlag)
        // Returning false lets DialogX close the dialog after the delete call.
        return false
    }
}
