/*
 * Type 0 sends the device's stop command through the shared BLEConnect instance and shows the
 * pause label; any other type resizes the first seekbar layout to an Int width, refreshing its
 * params to relayout.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.utils.ble.BLEConnect

class FreeConfigMbCallback(val fragment:FreeConfigMbFragment,private val type:Int):Function1<Any?,Unit>{

    override fun invoke(p: Any?) {
        when(type){
            0 -> {
                BLEConnect.getInstance().sendConnectCommand(getSxStopCommand(fragment.deviceId))
                fragment.binding.sbStrength1.setThumbText("暂停")
            }
            else ->{
                val controlWidth = p as Int
                fragment.binding.layoutSeekbar1.layoutParams.width = controlWidth
                fragment.binding.layoutSeekbar1.layoutParams = fragment.binding.layoutSeekbar1.layoutParams
            }
        }
    }


}
