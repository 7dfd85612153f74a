package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogModeSetMoreBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindingView

class CollectionModeFragmentInitListenerClosure4x1(
    private val fragment: CollectionModeFragment,
    private val item: DiyItem
) : OnBindingView<CustomDialog, DialogModeSetMoreBinding>() {
    override fun onBind(dialog: CustomDialog?, v: View?, binding: DialogModeSetMoreBinding?) {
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
