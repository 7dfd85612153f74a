/*
 * A Runnable that shows the upgrade outcome on the OTA screen's start button by delegating to a
 * lambda over the activity's binding.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.visible

// mode 为 0 时显示升级失败，否则显示升级完成
class ActivityTaskRunner(private val activity: DxOtaActivity, private val mode: Int) :
    Runnable by Runnable({

    when (mode) {
        0-> {
            val state: Int = DxOtaActivity.DEFAULT_STATE
            activity.binding.apply {
                btnStart.setText("升级失败")
                btnStart.visible()
            }
        }
        else -> {
            val state: Int = DxOtaActivity.DEFAULT_STATE
            // Only the success branch fills the progress bar to 100 before relabeling the button.
            activity.binding.numberProgressBar.setProgress(100)
            activity.binding.apply {
                btnStart.setText("升级完成")
                btnStart.visible()
            }
        }
    }
})
