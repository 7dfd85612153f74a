/*
 * Serves as a click callback for WuliuInfoActivity; the clicked View is ignored and the action
 * code given at construction picks the branch.
 */
package com.cs.cachito.ui.activity

import android.view.View
import com.hjq.toast.Toaster
import dev.utils.app.ClipboardUtils

// Action 0 closes the screen; any other action copies the tracking number.
class WuliuInfoClickListener(
    private val activity: WuliuInfoActivity,
    private val action: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.run {
            when (action) {
                0 -> {
                    finish()
                }
                else -> {
                    // An empty expressNo returns early, so nothing is copied and no toast appears.
                    if (expressNo.isEmpty()) return
                    ClipboardUtils.copyText(expressNo)
                    Toaster.show("已复制到剪切板")
                }
            }
        }
    }
}
