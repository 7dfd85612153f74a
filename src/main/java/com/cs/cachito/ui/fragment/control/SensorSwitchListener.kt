/*
 * Responds to the tilt sensor switch of two control fragments. Turning the switch on registers the
 * fragment's sxHfSensor listener at the UI delay rate, then resets that fragment's play, mode and
 * DIY state. Turning it off zeroes the stored tilt values, unregisters the listener and starts a
 * single BLE broadcast. A voiTable of 0 selects ControlCommonFragment, and any other value selects
 * ControlTouHuanFragment.
 */
package com.cs.cachito.ui.fragment.control

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.CompoundButton
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.utils.ble.BleAdvertiserHelper

// Turns tilt sensor control on or off; voiTable tells which control fragment type the fragment is.
class SensorSwitchListener(val fragment: BaseViewBindingFragment<*>, val voiTable: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * This is the only code with its own branch; every other voiTable value takes the else path.
     */
    private val VOI_TABLE = 0


    /**
     * sensorManager is force-unwrapped, so it must be set before the switch changes. The cast
     * throws if voiTable does not match the fragment's class.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        when(voiTable){


            VOI_TABLE ->{

                val fragment = fragment as ControlCommonFragment

                if (isChecked) {
                    // The sensor comes from simulationSensor.value, cast to a nullable Sensor.
                    fragment.sensorManager!!.registerListener(
                        fragment.sxHfSensor,
                        fragment.simulationSensor.value as Sensor?,
                        SensorManager.SENSOR_DELAY_UI
                    )
                    fragment.resetPlayButtons()
                    fragment.refreshAdapters()
                    fragment.resetPlayViews()
                    fragment.resetDiyModeButtons()
                } else {
                    // These are zeroed before unregistering, so the next time the switch is
                    // checked they start at 0 instead of keeping the last values.
                    fragment.temp_dw = 0f
                    fragment.baseTilt = 0f
                    fragment.sensorManager!!.unregisterListener(fragment.sxHfSensor)
                    // This broadcasts sxCode once through startBroadcast, the same command a click
                    // mode sends in CommonModeClickListener.
                    BleAdvertiserHelper.startBroadcast(fragment.sxCode)
                }
            }


            else ->{

                val fragment = fragment as ControlTouHuanFragment

                if (isChecked) {
                    // This branch registers on accelerometerSensor directly, not on a wrapped
                    // value.
                    fragment.sensorManager!!.registerListener(
                        fragment.sxHfSensor,
                        fragment.accelerometerSensor,
                        SensorManager.SENSOR_DELAY_UI
                    )
                    fragment.resetHeaderPlayState()
                    fragment.clearModes()
                    fragment.resetPlayState()
                    fragment.resetDiyModeSelection()

                } else {
                    // Here lastSensorValue is zeroed instead of baseTilt, and the off broadcast is
                    // the command that getSxStopCommand builds from deviceId.
                    fragment.temp_dw = 0f
                    fragment.lastSensorValue = 0f
                    fragment.sensorManager!!.unregisterListener(fragment.sxHfSensor)
                    val command = getSxStopCommand(fragment.deviceId)
                    BleAdvertiserHelper.startBroadcast(command)
                }

            }
        }
    }
}
