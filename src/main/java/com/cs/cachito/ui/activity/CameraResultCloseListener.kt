/*
 * Click handler that closes the detection result screen by finishing its activity, whatever view
 * was clicked.
 */
package com.cs.cachito.ui.activity

import android.view.View

class CameraResultCloseListener(
    private val activity: CameraDetectionResultActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}
