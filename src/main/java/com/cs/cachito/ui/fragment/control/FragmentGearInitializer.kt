/*
 * Zero-argument factory for one of four control pages, chosen by initType. Type 0 resets the
 * temperature duration controls of a DaXiu page and calls its stopTemperature. The other types
 * each build an AccelerometerGearManager for their page, with levels from 0 to 100 and a
 * page-specific minEmitInterval. The result is typed Any, so the caller must know which type it
 * asked for and cast the result.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.ext.gone
import com.cs.cachito.utils.AccelerometerGearManager

/**
 * 0=DaXiu temperature duration reset (returns Unit);
 * 1=Manbu, 2=ShiKong, else=Shikong4 (each returns a new AccelerometerGearManager)
 */
class FragmentGearInitializer(
    private val fragment: BaseViewBindingFragment<*>,
    private val initType: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (initType) {
            0 -> {
                // The fragment passed in must be the page class that matches initType, or this
                // cast throws ClassCastException.
                val f = fragment as ControlDaXiuFragment
                f.binding.sbTemperatureDuration.progress = 0
                f.binding.sbTemperatureDuration.setThumbText("0")
                f.binding.tvTemperatureCountdown.gone()
                f.stopTemperature()
                Unit
            }
            1 -> {
                val f = fragment as ControlManbuFragment
                val manager = AccelerometerGearManager(f.mContext, ControlManbuCallback(9, f))
                manager.minLevel = 0
                manager.maxLevel = 100
                // Only this page sets minEmitInterval to 200L, while the ShiKong and Shikong4
                // managers use 300L.
                manager.minEmitInterval = 200L
                manager
            }
            2 -> {
                val f = fragment as ControlShiKongFragment
                val manager = AccelerometerGearManager(f.mContext, ControlShiKongCallback(f, 4))
                manager.minLevel = 0
                manager.maxLevel = 100
                manager.minEmitInterval = 300L
                manager
            }
            else -> {
                val f = fragment as ControlShikong4Fragment
                val manager = AccelerometerGearManager(f.mContext, ControlShikong4Callback(f, 5))
                manager.minLevel = 0
                manager.maxLevel = 100
                manager.minEmitInterval = 300L
                manager
            }
        }
    }
}
