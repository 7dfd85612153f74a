package com.cs.cachito.ui.activity

import android.view.View
import com.cs.cachito.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

// 第2步检查提示，点击确认关闭
class CameraDetectionActivityShowSteps2Dialog1 : OnBindView<CustomDialog>(R.layout.dialog_camera_detection_steps_2) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        v?.findViewById<View>(R.id.btn_confirm)?.setOnClickListener { dialog?.dismiss() }
    }
}
