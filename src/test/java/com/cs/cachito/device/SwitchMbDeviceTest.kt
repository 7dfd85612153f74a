package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.BleListConnectActivity
import com.cs.cachito.ui.fragment.control.ControlManbuFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** 切换设备 on the Manbu screen opens the MB device list, which lists what it is connected to. */
@RunWith(RobolectricTestRunner::class)
class SwitchMbDeviceTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun opensDeviceList() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val activity = DeviceScreen.open(26, "漫步PRO")
        val screen = DeviceScreen.fragment<ControlManbuFragment>(activity)

        // The button must start the list activity synchronously, or nextStarted returns null.
        screen.binding.toChangeDeviceBtn.performClick()
        val next = DeviceScreen.nextStarted(activity)!!
        assertEquals(BleListConnectActivity::class.java.name, next.component!!.className)

        val list = Robolectric.buildActivity(BleListConnectActivity::class.java, next).setup().get()
        DeviceScreen.idle()
        // No MB device is connected in the test, so the list must be empty.
        assertEquals(0, list.adapter.itemCount)
    }
}
