/*
 * Click handler that dismisses the given custom dialog, and does nothing when no dialog was
 * supplied.
 */
package com.cs.cachito.ui.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class DialogDismissListener(
    private val dialog: CustomDialog?,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog?.dismiss()
    }
}
