/*
 * For caseIndex 0, returns the system SensorManager taken from the fragment's context. For any
 * other value, returns the fragment's default accelerometer, or null when the fragment's
 * sensorManager is null.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class SensorManagerProvider(
    val fragment: ControlCommonFragment,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            else -> fragment.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
    }
}
