/*
 * Binds the OTA progress dialog's layout when it is shown. It stores the binding on the fragment
 * and resets the display to 0 progress with an initial firmware-download status.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.databinding.DialogOtaUpgradeProgressBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ControlShikong4FragmentShowOtaProgressDialogClosure(private val fragment: ControlShikong4Fragment) : OnBindView<CustomDialog>(R.layout.dialog_ota_upgrade_progress) {
    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        // With a null view there is no binding, and the fragment's binding field is left
        // unchanged.
        val binding = v?.let { DialogOtaUpgradeProgressBinding.bind(it) }
        binding?.let {
            fragment.otaDialogBinding = it
            it.pbOtaProgress.progress = 0
            it.tvOtaProgress.text = "0%"
            it.tvOtaStatus.text = "正在下载固件..."
        }
    }
}
