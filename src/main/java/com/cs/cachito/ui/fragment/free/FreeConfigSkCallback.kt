/*
 * Keeps a reference to FreeConfigSkFragment and reads its deviceId, bleManager and binding afresh
 * on every call rather than caching them.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand

/**
 * FreeConfigSkFragment 的 LiveData 回调
 * kind 为 1 时停止设备并把滑块文字重置为暂停，其余时同步两个滑块区域的宽度
 * @property fragment FreeConfigSkFragment
 * @property kind Int
 */
class FreeConfigSkCallback(private val fragment: FreeConfigSkFragment,private val kind:Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return when (kind) {
            // Ids 34 and 35 are stopped with stopAllControl and a fixed string per id, so the
            // inner else is never reached. Any other id gets two stop broadcasts: the Sx command,
            // then the Pj command with true.
            1 -> {
                val flag = p1 as Boolean?
                if (fragment.deviceId == 34 || fragment.deviceId == 35) {
                    fragment.bleManager?.stopAllControl(
                        when (fragment.deviceId) {
                            34 -> "710007**-0F00-####-0100-6400000002"
                            35 -> "71000B**-0F00-####-0100-6400000002"
                            else -> ""
                        }
                    )
                } else {
                    fragment.bleManager?.startBroadcast(
                        getSxStopCommand(fragment.deviceId)
                    )
                    fragment.bleManager?.startBroadcast(
                        getPjStopCommand(fragment.deviceId),
                        true
                    )
                }
                // Both sliders are reset whichever device branch ran.
                fragment.binding.sbStrength1.setThumbText("暂停")
                fragment.binding.sbStrength2.setThumbText("暂停")
                Unit
            }
            else -> {
                // A non-Int value makes this cast throw ClassCastException.
                val width = p1 as Int
                val layoutSection1Params = fragment.binding.layoutSeekbar1.layoutParams
                layoutSection1Params.width = width
                // Assigning layoutParams back makes the view request a new layout, which changing
                // the width field alone does not do.
                fragment.binding.layoutSeekbar1.layoutParams = fragment.binding.layoutSeekbar1.layoutParams


                val layoutSection2Params = fragment.binding.layoutSeekbar2.layoutParams
                layoutSection2Params.width = width
                fragment.binding.layoutSeekbar2.layoutParams = fragment.binding.layoutSeekbar2.layoutParams
                Unit
            }
        }
    }
}
