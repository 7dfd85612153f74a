/*
 * Click handler for a DisAgreeXieyiPopup that passes a Boolean derived from mode to the popup's
 * callback, then dismisses it.
 */
package com.cs.cachito.ui.popup

import android.view.View

class DisAgreeXieyiClickListener(
    private val popup: DisAgreeXieyiPopup,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Mode 0 sends false, and any other mode, such as 1 or -1, sends true.
        when (mode) {
            0 -> {
                popup.callback(false)
                popup.dismiss()
            }
            else -> {
                popup.callback(true)
                popup.dismiss()
            }
        }
    }
}
