/*
 * Handles the save button of the mode-naming dialog. It reads the name and description and shows a
 * toast and stops if either is empty. Otherwise it shows loading, asks the view model to share the
 * DIY item, and observes the result with ModeSaveResultObserver, using the fragment as lifecycle
 * owner.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import androidx.lifecycle.Observer
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogDiscoverModeSetNameBinding
import com.cs.cachito.ext.showLoading
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog

class SaveNameClickHandler(
    private val binding: DialogDiscoverModeSetNameBinding,
    private val fragment: MineModeFragment,
    private val diyItem: DiyItem,
    private val dialog: CustomDialog
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val name = binding.etName.text.toString()
        val desc = binding.etDesc.text.toString()
        if (name.isEmpty()) {
            Toaster.show("请输入模式名称")
            return
        }
        if (desc.isEmpty()) {
            Toaster.show("请输入模式描述")
            return
        }
        showLoading()

        fragment.viewModel.toShare(diyItem.id, name, desc)
            .observe(fragment, Observer(ModeSaveResultObserver(dialog, fragment)))
    }
}
