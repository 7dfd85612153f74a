/*
 * Keeps a reference to FreeConfigThFragment and, on each call, reads its deviceId, bleManager and
 * binding to act on its single slider.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getSxStopCommand

/**
 * FreeConfigThFragment 的 LiveData 回调
 * kind 为 1 时停止设备并把滑块文字重置为暂停，其余时同步滑块区域的宽度
 * @property fragment FreeConfigThFragment
 * @property kind Int
 */
class FreeConfigThCallback(private val fragment: FreeConfigThFragment,private val kind:Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return when (kind) {
            // The stop branch sends only the Sx stop command, with no second argument.
            1 -> {
                val flag = p1 as Boolean?
                fragment.bleManager?.startBroadcast(getSxStopCommand(fragment.deviceId))
                fragment.binding.sbStrength1.setThumbText("暂停")
                Unit
            }
            else -> {
                val width = p1 as Int
                val layoutSection1Params = fragment.binding.layoutSeekbar1.layoutParams
                layoutSection1Params.width = width
                // Reassigning layoutParams makes the view lay out again with the new width.
                fragment.binding.layoutSeekbar1.layoutParams = fragment.binding.layoutSeekbar1.layoutParams
                Unit
            }
        }
    }
}
