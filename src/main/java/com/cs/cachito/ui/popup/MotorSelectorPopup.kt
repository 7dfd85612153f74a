/*
 * Shows an attached popup with five radio buttons for choosing a motor index from 0 to 4. On
 * creation it checks the button for the given index. Any later change reports the new index
 * through callback and closes the popup. Tapping the title closes it without reporting anything.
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
class MotorSelectorPopup(
    context: Context,
    private val index: Int,
    val callback: (Int) -> Unit = {},
) : AttachPopupView(context) {

    companion object {
        const val DEFAULT_MOTOR = 0
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_motor_selector
    }

    override fun onCreate() {
        val rgMotor = findViewById<RadioGroup>(R.id.rg_motor)

        // Checking before the listener is attached keeps this initial selection from firing the
        // callback. An index outside 0 to 4 leaves no button checked.
        when (index) {
            0 -> rgMotor.check(R.id.rb_motor_1)
            1 -> rgMotor.check(R.id.rb_motor_2)
            2 -> rgMotor.check(R.id.rb_motor_3)
            3 -> rgMotor.check(R.id.rb_motor_4)
            4 -> rgMotor.check(R.id.rb_motor_5)
        }

        rgMotor.setOnCheckedChangeListener { group, checkedId ->
            //步进电机挡位
            when (checkedId) {
                R.id.rb_motor_1 -> callback(0)
                R.id.rb_motor_2 -> callback(1)
                R.id.rb_motor_3 -> callback(2)
                R.id.rb_motor_4 -> callback(3)
                R.id.rb_motor_5 -> callback(4)
            }
            // Runs after any checked change, even an id not matched above.
            dismiss()
        }

        findViewById<View>(R.id.tv_title).setOnDebouncedClick {
            dismiss()
        }
    }
}
