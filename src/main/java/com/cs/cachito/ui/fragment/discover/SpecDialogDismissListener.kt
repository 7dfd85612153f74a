/*
 * Dismisses the given dialog on a view click. Type 0 skips a null dialog, while every other type
 * uses !!, so a null dialog there throws NullPointerException.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

class SpecDialogDismissListener(val dialog: CustomDialog?,
                                val type: Int): (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                dialog?.dismiss()
            }

            1 -> {
                dialog!!.dismiss()
            }

            else -> {
                dialog!!.dismiss()
            }
        }
    }

}
