/*
 * Checked-change listener shared by two screens: kind 0 mirrors the checked state onto the submit
 * button's selected state, and any other kind stores it as the default-address flag.
 */
package com.cs.cachito.ui.activity

import android.widget.CompoundButton
import com.cs.cachito.base.BaseViewBindingActivity

class CompoundCheckListener(
    private val activity: BaseViewBindingActivity<*>,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The activity is cast according to kind, so pairing a kind with the other screen throws
        // ClassCastException.
        when(kind) {
            0 -> (activity as DeleteAccountActivity).binding.btnSubmit.isSelected = isChecked
            else -> (activity as ShoppingAddAddressActivity).isDefaultAddress = isChecked
        }
    }
}
