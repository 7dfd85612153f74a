package com.cs.cachito.device

import android.content.Intent
import com.cs.cachito.ui.activity.DiliangActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The battery page shows the level it is given. */
@RunWith(RobolectricTestRunner::class)
class BatteryPageTest {
    @Test
    fun showsLevel() {
        // The page reads "isPro" and "dianliang"; a level of 66 must appear as the plain text
        // "66".
        val intent = Intent(DeviceScreen.app, DiliangActivity::class.java).putExtra("isPro", true).putExtra("dianliang", 66)
        val activity = Robolectric.buildActivity(DiliangActivity::class.java, intent).setup().get()
        assertEquals("66", activity.binding.dlText.text.toString())
        activity.binding.backBtn.performClick()
        // Back must finish the page.
        assertEquals(true, activity.isFinishing)
    }
}
