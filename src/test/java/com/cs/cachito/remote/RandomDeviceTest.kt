package com.cs.cachito.remote

import com.cs.cachito.TestBackend
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.remote.RemoteTestSupport.findText
import com.cs.cachito.remote.RemoteTestSupport.lastToast
import com.cs.cachito.remote.RemoteTestSupport.nextStarted
import com.cs.cachito.remote.RemoteTestSupport.tap
import com.cs.cachito.ui.activity.FreeConfigControlActivity
import com.cs.cachito.ui.activity.RandomDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pick 2-4 devices for a combined session and open the multi-device control. */
@RunWith(RobolectricTestRunner::class)
class RandomDeviceTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        RemoteTestSupport.setUp(backend)
        RemoteTestSupport.devices(
            DeviceItem(id = 14, name = "大秀"), DeviceItem(id = 15, name = "偷欢"), DeviceItem(id = 33, name = "偷欢Mini"),
            DeviceItem(id = 22, name = "失控2"), DeviceItem(id = 111, name = "随心陪"),
        )
    }

    @Test
    fun pickDevicesChecksTheCombinationAndOpensTheMultiDeviceControl() {
        // the home page opens it for device 111, without extras
        val activity = Robolectric.buildActivity(RandomDeviceActivity::class.java).setup().get()
        // Device 111 is the combo entry itself, so it must not be offered as a pick.
        assertNull("the combo entry itself is no device to pick", findText(activity, "随心陪"))

        tap(findText(activity, "偷欢")!!)
        tap(activity.binding.btnStart)
        // A single pick is rejected with a message and opens nothing.
        assertEquals("组合最少2个", lastToast())

        tap(findText(activity, "偷欢Mini")!!)
        tap(activity.binding.btnStart)
        // 15 and 33 together are rejected; at most one of that series may be picked.
        assertEquals("偷欢系列只能选择其中一个哦", lastToast())
        assertNull(nextStarted(activity))

        // Tapping 偷欢Mini again deselects it, leaving 15 to pair with 22.
        tap(findText(activity, "偷欢Mini")!!)
        tap(findText(activity, "失控2")!!)
        tap(activity.binding.btnStart)
        val started = nextStarted(activity)!!
        assertEquals(FreeConfigControlActivity::class.java.name, started.component!!.className)
        // The ids are passed in list order (15 before 22), not in the order they were tapped.
        assertEquals(arrayListOf(15, 22), started.getIntegerArrayListExtra("deviceIds"))
    }
}
