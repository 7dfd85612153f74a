/*
 * Supplies sensor objects on demand: index 0 returns the system SensorManager, and any other index
 * returns the accelerometer from the fragment's stored manager, or null.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class SensorProvider(
    private val fragment: ControlTouHuanFragment,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        else -> fragment.sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
}
