/*
 * Routes radio-button checks from two popup layouts to the popup that owns them. Mode 0 maps five
 * motor buttons to indices 0 to 4 and calls MotorSelectorPopup.callback, while any other mode maps
 * six entry buttons to 0 to 5 and calls Sk4EnterSelectorPopup.onSelected. The popup is dismissed
 * after every check, even one with an unmatched id.
 */
package com.cs.cachito.ui.popup

import android.widget.RadioGroup
import com.cs.cachito.R
import com.lxj.xpopup.core.AttachPopupView

class SelectorCheckedListener(
    private val view: AttachPopupView,
    private val mode: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The mode must match the popup's concrete class, or the cast throws ClassCastException.
        when (mode) {
            0 -> {
                when (checkedId) {
                    R.id.rb_motor_1 -> (view as MotorSelectorPopup).callback(0)
                    R.id.rb_motor_2 -> (view as MotorSelectorPopup).callback(1)
                    R.id.rb_motor_3 -> (view as MotorSelectorPopup).callback(2)
                    R.id.rb_motor_4 -> (view as MotorSelectorPopup).callback(3)
                    R.id.rb_motor_5 -> (view as MotorSelectorPopup).callback(4)
                }
                (view as MotorSelectorPopup).dismiss()
            }
            else -> {
                // Indices are zero-based, so checking rb_enter_3 passes 2.
                when (checkedId) {
                    R.id.rb_enter_1 -> (view as Sk4EnterSelectorPopup).onSelected(0)
                    R.id.rb_enter_2 -> (view as Sk4EnterSelectorPopup).onSelected(1)
                    R.id.rb_enter_3 -> (view as Sk4EnterSelectorPopup).onSelected(2)
                    R.id.rb_enter_4 -> (view as Sk4EnterSelectorPopup).onSelected(3)
                    R.id.rb_enter_5 -> (view as Sk4EnterSelectorPopup).onSelected(4)
                    R.id.rb_enter_6 -> (view as Sk4EnterSelectorPopup).onSelected(5)
                }
                (view as Sk4EnterSelectorPopup).dismiss()
            }
        }
    }
}
