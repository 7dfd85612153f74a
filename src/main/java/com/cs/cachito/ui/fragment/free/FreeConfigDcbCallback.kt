/*
 * Type 0 resizes the fragment's first seekbar layout to an Int width; any other type broadcasts
 * the device's stop command and shows the pause label.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getSxStopCommand

class FreeConfigDcbCallback(val fragment:FreeConfigDcbFragment,private val type:Int):Function1<Any?,Unit>{

    override fun invoke(p: Any?) {
        when(type){
            0 -> {
                val controlWidth = p as Int
                fragment.binding.layoutSeekbar1.layoutParams.width = controlWidth
                // Reassigning the params makes the view lay out again with the new width.
                fragment.binding.layoutSeekbar1.layoutParams = fragment.binding.layoutSeekbar1.layoutParams
            }
            else ->{
                fragment.bleManager?.startBroadcast(getSxStopCommand(fragment.deviceId))
                fragment.binding.sbStrength1.setThumbText("暂停")
            }
        }
    }
}
