/*
 * Binds the naming dialog for one DiyItem. Cancel gets a SpecDialogDismissListener for the dialog.
 * Confirm gets a SaveNameClickHandler that holds the binding, the fragment, the item and the
 * dialog.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogDiscoverModeSetNameBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class MineModeFragmentShowShareDialogClosure(private val item: DiyItem,private val fragment : MineModeFragment): OnBindView<CustomDialog>(R.layout.dialog_discover_mode_set_name) {

    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        val binding = v?.let { DialogDiscoverModeSetNameBinding.bind(it) }

        binding?.tvCancel?.setOnDebouncedClick(callback = SpecDialogDismissListener(dialog,0))

        val item1 = item
        val fragment1 = fragment
        // dialog!! is evaluated only when binding and tvConfirm are non-null; a null dialog then
        // throws a NullPointerException.
        binding?.tvConfirm?.setOnDebouncedClick(callback = SaveNameClickHandler(binding,fragment1,item1,dialog!!))

    }
}
