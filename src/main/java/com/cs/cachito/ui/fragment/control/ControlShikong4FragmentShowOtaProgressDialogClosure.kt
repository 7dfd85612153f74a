package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.databinding.DialogOtaUpgradeProgressBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindingView

class ControlShikong4FragmentShowOtaProgressDialogClosure(private val fragment: ControlShikong4Fragment) : OnBindingView<CustomDialog, DialogOtaUpgradeProgressBinding>() {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?,
        binding: DialogOtaUpgradeProgressBinding?
    ) {
        binding?.let {
            fragment.otaDialogBinding = it
            it.pbOtaProgress.progress = 0
            it.tvOtaProgress.text = "0%"
            it.tvOtaStatus.text = "正在下载固件..."
        }
    }
}
