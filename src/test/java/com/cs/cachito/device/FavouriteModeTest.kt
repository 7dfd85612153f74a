package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Favouriting 每日一试 posts /user/addLoveBaseCommands; a second time the server's "already" is shown. */
@RunWith(RobolectricTestRunner::class)
class FavouriteModeTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun favouriteThenAlreadyFavourite() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val screen = DeviceScreen.fragment<ControlCommonFragment>(DeviceScreen.open(13, "毛抓2.0"))
        val header = screen.binding.cachitoModeHeader
        assertTrue(DeviceScreen.waitUntil { header.root.isShown })

        header.tab2.performClick()
        // Without the debounce wait, the favourite tap would fall within 500 ms of the tab tap and
        // be dropped.
        DeviceScreen.afterDebounce()
        header.ivCollectMeiri.performClick()
        assertTrue(DeviceScreen.waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" })
        val loves = backend.server().device.loves
        assertEquals(1, loves.size)
        // The mode id is the device id times 100 plus the mode: 13*100 + 8 = 1308.
        assertEquals(13 * 100 + 8, loves[0].get("mode_id").asInt)
        assertTrue(header.ivCollectMeiri.isSelected)

        DeviceScreen.afterDebounce()
        header.ivCollectMeiri.performClick()
        assertTrue(DeviceScreen.waitUntil { ShadowToast.getTextOfLatestToast() == "已经收藏过了" })
        // A second favourite adds no row; only the server's message is shown.
        assertEquals(1, loves.size)
    }
}
