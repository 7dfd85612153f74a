/*
 * Drives the camera detection screen in three ways: a step-by-step guide advanced by a button, a
 * toggle for the zoom controls, and keeping the zoom seek bar in step with the camera's zoom
 * state. The type number chosen at construction picks the behaviour, and the argument must match
 * it: a View for types 0 and 1, and a ZoomState for any other type. The guide step lives in the
 * activity's mode field, which this handler both reads and advances.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.camera.core.ZoomState
import com.cs.cachito.R
import dev.utils.app.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.orhanobut.logger.Logger
import dev.utils.app.ResourceUtils

class CameraGuideHandler(private val activity: CameraDetectionActivity, private val type: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                p1 as View
                val binding = activity.binding
                // Once mode has reached 4, the next press ends the guide. It opens the result
                // screen, finishes the guide start screen through the activity manager and closes
                // this screen, without incrementing mode.
                if (activity.mode >= 4) {
                    activity.startActivity(
                        Intent(
                            activity,
                            CameraDetectionResultActivity::class.java
                        )
                    )
                    ActivityUtils.getManager().finishActivity(CameraDetectionGuideStartActivity::class.java)
                    activity.finish()
                    return
                }
                // mode is incremented before the switch. A press at mode 0 shows the step 1
                // dialog, and a press at mode 3 shows step 4. Any value outside 1 to 4 after the
                // increment shows nothing.
                activity.mode++
                when (activity.mode) {
                    1 -> {
                        CustomDialog.show(CameraDetectionActivityShowSteps1Dialog1())
                            .setCancelable(false)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                        binding.btnNext.text = "点击提示下一区域检查"
                    }

                    2 -> {
                        CustomDialog.show(CameraDetectionActivityShowSteps2Dialog1())
                            .setCancelable(false)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                        binding.btnNext.text = "点击提示下一区域检查"
                    }

                    3 -> {
                        CustomDialog.show(CameraDetectionActivityShowSteps3Dialog1())
                            .setCancelable(false)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                        binding.btnNext.text = "点击提示下一区域检查"
                    }

                    4 -> {
                        CustomDialog.show(CameraDetectionActivityShowSteps4Dialog1())
                            .setCancelable(false)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                        binding.btnNext.text = "点击提示下一步"
                    }
                }
            }

            1 -> {
                p1 as View
                val binding = activity.binding
                binding.ivArrow.isSelected = !binding.ivArrow.isSelected
                activity.updateZoomVisibility()
            }

            else -> {
                val zoomState = p1 as ZoomState
                Logger.d("currentZoomLevel: ${zoomState.zoomRatio}")
                val minZoom = zoomState.minZoomRatio
                val maxZoom = zoomState.maxZoomRatio
                val currentZoom = zoomState.zoomRatio
                val range = maxZoom - minZoom
                // A zero range means no zoom span, and skipping it avoids dividing by zero.
                // Example: min 1.0, max 5.0, current 2.0 and a seek bar max of 100 give (1.0 /
                // 4.0) * 100 = 25. toInt truncates the value, and coerceIn keeps it within 0 to
                // max.
                if (range > 0) {
                    val binding = activity.binding
                    val progress = (((currentZoom - minZoom) / range) * binding.seekBarZoom.max).toInt()
                    binding.seekBarZoom.progress = progress.coerceIn(0, binding.seekBarZoom.max)
                }
            }
        }
    }
}
