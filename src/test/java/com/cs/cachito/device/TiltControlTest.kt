package com.cs.cachito.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** With tilt control on, the accelerometer's z change sets the strength command. */
@RunWith(RobolectricTestRunner::class)
class TiltControlTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun tiltSendsStrength() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val sensors = DeviceScreen.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Robolectric has no accelerometer by default; the tilt listener can only register on one
        // that was added.
        shadowOf(sensors).addSensor(accelerometer)
        val screen = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))

        // Tilt control must be switched on before the events, or they are ignored.
        screen.binding.hfOpenBtn.performClick()
        DeviceScreen.idle()
        // Between the two events z rises by 10, which the screen shows as 50° and sends as
        // progress 50.
        for (z in floatArrayOf(1f, 11f)) {
            val event = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build()
            shadowOf(sensors).sendSensorEventToListeners(event)
        }
        DeviceScreen.idle()
        assertEquals("50°", screen.binding.hfValueTv.text.toString())
        assertTrue(DeviceScreen.waitForAdvertised(getSxCommandByProgress(13, 50)))
    }
}
