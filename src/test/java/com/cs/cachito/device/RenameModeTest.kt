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

/**
 * Long-pressing a mode renames it through /mode/diyModeName; names isValidInputString refuses are not sent.
 * DialogX draws the input dialog in the activity's decor view, where ViewFinder looks.
 */
@RunWith(RobolectricTestRunner::class)
class RenameModeTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun renameAcceptedAndRefused() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        val activity = DeviceScreen.open(13, "毛抓2.0")
        val screen = DeviceScreen.fragment<ControlCommonFragment>(activity)
        assertTrue(DeviceScreen.waitUntil { screen.binding.selectModeList.childCount > 0 })
        // Read the id before renaming; the server stores the new name under "user/modeId".
        val modeId = screen.modeAdapter.items[0].id // the first row (心跳: the list leaves out the first two modes)

        screen.binding.selectModeList.getChildAt(0).performLongClick()
        // The dialog is drawn in the decor view, so ViewFinder can find its input only once it is
        // shown.
        assertTrue("rename dialog not shown", DeviceScreen.waitUntil { ViewFinder.input(activity) != null })
        // "a-b!" fails isValidInputString because of the hyphen and the exclamation mark.
        ViewFinder.input(activity)!!.setText("a-b!")
        ViewFinder.text(activity, "确定")!!.performClick()
        DeviceScreen.idle()
        assertEquals("输入不合法", ShadowToast.getTextOfLatestToast())
        // A refused name must not reach /mode/diyModeName at all.
        assertTrue(DeviceScreen.requests(backend, "/mode/diyModeName").isEmpty())
        // the OK listener answers false either way, so the dialog closes; the user long-presses the mode again
        assertTrue("rename dialog still shown", DeviceScreen.waitUntil { ViewFinder.input(activity) == null })

        // Lets the debounce window pass so the second long press is not dropped.
        DeviceScreen.afterDebounce()
        screen.binding.selectModeList.getChildAt(0).performLongClick()
        assertTrue("rename dialog not shown again", DeviceScreen.waitUntil { ViewFinder.input(activity) != null })
        ViewFinder.input(activity)!!.setText("晚安")
        ViewFinder.text(activity, "确定")!!.performClick()
        // The row shows the new name only after the server answers.
        assertTrue(DeviceScreen.waitUntil { screen.modeAdapter.items[0].name == "晚安" })
        assertEquals("晚安", backend.server().device.modeNames["${DeviceScreen.USER}/$modeId"])
    }
}
