/*
 * Attached popup with six enter options shown as radio buttons. onCreate checks the button for
 * selectedIndex, then reports each later change to onSelected as a zero-based index and closes.
 * Tapping the title closes it without reporting.
 */
package com.cs.cachito.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.cs.cachito.R
import com.cs.cachito.ext.setOnDebouncedClick
import com.lxj.xpopup.core.AttachPopupView

@SuppressLint("ViewConstructor")
class Sk4EnterSelectorPopup(
    context: Context,
    val selectedIndex: Int,
    val onSelected: (Int) -> Unit = {},
) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_sk4_enter_selector

    override fun onCreate() {
        val rg = findViewById<RadioGroup>(R.id.rg_enter)
        // Index 0 to 5 checks rb_enter_1 to rb_enter_6, so 2 checks rb_enter_3. Any other index
        // leaves no button checked.
        when (selectedIndex) {
            0 -> rg.check(R.id.rb_enter_1)
            1 -> rg.check(R.id.rb_enter_2)
            2 -> rg.check(R.id.rb_enter_3)
            3 -> rg.check(R.id.rb_enter_4)
            4 -> rg.check(R.id.rb_enter_5)
            5 -> rg.check(R.id.rb_enter_6)
        }
        // The listener is attached after the initial check, so restoring selectedIndex neither
        // calls onSelected nor dismisses the popup.
        rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_enter_1 -> onSelected(0)
                R.id.rb_enter_2 -> onSelected(1)
                R.id.rb_enter_3 -> onSelected(2)
                R.id.rb_enter_4 -> onSelected(3)
                R.id.rb_enter_5 -> onSelected(4)
                R.id.rb_enter_6 -> onSelected(5)
            }
            dismiss()
        }
        findViewById<View>(R.id.tv_title).setOnDebouncedClick {
            dismiss()
        }
    }
}
