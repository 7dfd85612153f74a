/*
 * Keeps a reference to FreeConfigXgFragment and, on each call, reads its deviceId, bleManager and
 * binding to act on its single slider.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getPjStopCommand

/**
 * FreeConfigXgFragment 的 LiveData 回调
 * kind 为 1 时停止设备并把滑块文字重置为暂停，其余时同步滑块区域的宽度
 * @property fragment FreeConfigXgFragment
 * @property kind Int
 */
class FreeConfigXgCallback(private val fragment: FreeConfigXgFragment,private val kind:Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return when (kind) {
            // The stop branch halts the device with the Pj stop command only.
            1 -> {
                val flag = p1 as Boolean?
                fragment.bleManager?.startBroadcast(getPjStopCommand(fragment.deviceId))
                fragment.binding.sbStrength1.setThumbText("暂停")
                Unit
            }
            else -> {
                // The cast throws if the observed value is not an Int.
                val width = p1 as Int
                val layoutSection1Params = fragment.binding.layoutSeekbar1.layoutParams
                layoutSection1Params.width = width
                fragment.binding.layoutSeekbar1.layoutParams = fragment.binding.layoutSeekbar1.layoutParams
                Unit
            }
        }
    }
}
