package com.cs.cachito.home

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tapping a device records it on the server and opens its control screen. */
@RunWith(RobolectricTestRunner::class)
class DeviceTapTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun tapADeviceToControlIt() {
        val account = Screens.signIn(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The wait needs the view holder as well as the item, because the tap below needs a
        // laid-out row view.
        Screens.waitUntil("the device list") {
            main.deviceListAdapter.itemCount > 1 && main.binding.deviceListView.findViewHolderForAdapterPosition(1) != null
        }
        val device = main.deviceListAdapter.items[1]

        Screens.tap(main.binding.deviceListView.findViewHolderForAdapterPosition(1)!!.itemView)
        // nextStartedActivity removes the recorded intent, so a second read would not see it
        // again.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DeviceControlActivity::class.java.name, next.component!!.className)
        // The default is 0, so a missing extra fails unless the device id is 0.
        assertEquals(device.id, next.getIntExtra("deviceId", 0))
        assertEquals(device.name, next.getStringExtra("name"))
        // The server records the tap asynchronously, so this waits even though the control screen
        // has already been started.
        Screens.waitUntil("the tap to be recorded") { backend.server().home.userDevices[account]?.contains(device.id) == true }
    }
}
