/*
 * Rewrites the alarm dialog's title when either of two wheels changes. The wheel's new index is
 * stored in its own AtomicReference, and the other wheel's index is read from the second
 * reference. The public constructors fix the mode, 0 for countdown and 1 for vibration, and swap
 * which reference is written and which is read. Two listeners built from the same pair of
 * references therefore share state.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.databinding.DialogMbAlarmConfigBinding
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView
import java.util.concurrent.atomic.AtomicReference

class CountdownWheelListener private constructor(
    private val mode: Int,
    private val changedIndex: AtomicReference<Int>,
    private val binding: DialogMbAlarmConfigBinding,
    private val countdownOptions: List<String>,
    private val vibrationOptions: List<String>,
    private val otherIndex: AtomicReference<Int>,
) : OnWheelChangedListener {

    // 倒计时滚轮
    constructor(
        countdownIndex: AtomicReference<Int>,
        binding: DialogMbAlarmConfigBinding,
        countdownOptions: List<String>,
        vibrationOptions: List<String>,
        vibrationIndex: AtomicReference<Int>,
    ) : this(0, countdownIndex, binding, countdownOptions, vibrationOptions, vibrationIndex)

    // 震动滚轮
    constructor(
        vibrationIndex: AtomicReference<Int>,
        binding: DialogMbAlarmConfigBinding,
        countdownOptions: List<String>,
        countdownIndex: AtomicReference<Int>,
        vibrationOptions: List<String>,
    ) : this(1, vibrationIndex, binding, countdownOptions, vibrationOptions, countdownIndex)

    override fun onChanged(wheel: WheelView, old: Int, new: Int) {
        when (mode) {
            0 -> {
                changedIndex.set(new)
                // Example: countdown moved to 2 while the vibration reference holds 1 builds the
                // title from countdownOptions[2] and vibrationOptions[1]. Any index outside either
                // list throws.
                binding.tvTitle.text = "倒计时${countdownOptions[new]}，震动${vibrationOptions[otherIndex.get()]}"
            }

            else -> {
                changedIndex.set(new)
                binding.tvTitle.text =
                    "倒计时${countdownOptions[otherIndex.get()]}，震动${vibrationOptions[changedIndex.get()]}"
            }
        }
    }
}
