package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The control screen's remote and DIY buttons open their screens for this device. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun remoteAndDiyList() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val activity = DeviceScreen.open(13, "毛抓2.0")
        val screen = DeviceScreen.fragment<ControlCommonFragment>(activity)

        screen.binding.layoutRemote.performClick()
        // The remote button must start an activity synchronously; nextStarted returns null
        // otherwise and the !! fails here.
        val remote = DeviceScreen.nextStarted(activity)!!
        assertEquals(RemoteActivity::class.java.name, remote.component!!.className)
        // The device id must travel as the "deviceId" extra; 0 is the default when it is missing.
        assertEquals(13, remote.getIntExtra("deviceId", 0))

        // Lets the click debounce window pass, so the second tap is not swallowed as a repeat of
        // the first.
        DeviceScreen.afterDebounce()
        screen.binding.intentDiyBtn.performClick()
        val diy = DeviceScreen.nextStarted(activity)!!
        assertEquals(DiyListActivity::class.java.name, diy.component!!.className)
        assertEquals(13, diy.getIntExtra("deviceId", 0))
    }
}
