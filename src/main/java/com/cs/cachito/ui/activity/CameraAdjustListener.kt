/*
 * Click handler for the camera screen that calls adjustZoom around a fixed pivot with a step of
 * +0.5 when kind is 0 and -0.5 for any other kind.
 */
package com.cs.cachito.ui.activity

import android.view.View

class CameraAdjustListener(
    private val activity: CameraDetectionActivity,
    private val pivotX: Float,
    private val pivotY: Float,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when(kind) {
            0 -> activity.adjustZoom(pivotX, pivotY, 0.5f)
            else -> activity.adjustZoom(pivotX, pivotY, -0.5f)
        }
    }
}
