/*
 * Binds the dialog_mode_set_more layout for one DiyItem. The set-top, rename and delete rows each
 * forward their click to a CollectionDialogListener built from the dialog, fragment, item and a
 * code of 0, 1 or 2. The share row and its divider are hidden.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogModeSetMoreBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class CollectionModeFragmentInitListenerClosure4x1(
    private val fragment: CollectionModeFragment,
    private val item: DiyItem
) : OnBindView<CustomDialog>(R.layout.dialog_mode_set_more) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // If v is null, binding is null, and no listener is attached and nothing is hidden.
        val binding = v?.let { DialogModeSetMoreBinding.bind(it) }
        binding?.itemSetTop?.setOnDebouncedClick {
            CollectionDialogListener(dialog, fragment, item, 0).invoke(it)
        }
        binding?.itemShare?.gone()
        binding?.itemShareLine?.gone()
        binding?.itemRename?.setOnDebouncedClick {
            CollectionDialogListener(dialog, fragment, item, 1).invoke(it)
        }
        binding?.itemDelete?.setOnDebouncedClick {
            CollectionDialogListener(dialog, fragment, item, 2).invoke(it)
        }
    }
}
