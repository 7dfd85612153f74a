/*
 * Binds the more-options dialog for one DiyItem. The edit row and its divider are shown only for
 * editable items. Each of the five option rows gets a MineDialogListener built from the dialog,
 * the fragment and the item, with a distinct index from 0 to 4.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.cs.cachito.R
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogModeSetMoreBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class MineModeFragmentInitListenerClosure4x1(private val item: DiyItem,private val fragment :MineModeFragment): OnBindView<CustomDialog>(R.layout.dialog_mode_set_more) {

    override fun onBind(
        dialog: CustomDialog?,
        v: View?
    ) {
        // If the view is null, binding is null and every safe call below does nothing, so no row
        // is shown or wired.
        val binding = v?.let { DialogModeSetMoreBinding.bind(it) }
        // For any value other than 1, the two edit views keep the visibility set in the layout.
        if (item.editable == 1) {
            binding?.itemEdit?.visible()
            binding?.itemEditLine?.visible()
        }
        val fragment1 = fragment
        binding?.itemSetTop?.setOnDebouncedClick(callback = MineDialogListener(dialog,fragment1,item,0))
        binding?.itemShare?.setOnDebouncedClick(callback = MineDialogListener(dialog,fragment1,item,1))
        binding?.itemRename?.setOnDebouncedClick(callback = MineDialogListener(dialog,fragment1,item,2))
        binding?.itemDelete?.setOnDebouncedClick(callback = MineDialogListener(dialog,fragment1,item,3))
        binding?.itemEdit?.setOnDebouncedClick(callback = MineDialogListener(dialog,fragment1,item,4))

    }
}
