package com.cs.cachito.ota

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cs.cachito.ui.activity.CameraDetectionActivity
import com.cs.cachito.ui.activity.CameraDetectionGuideStartActivity
import com.cs.cachito.ui.activity.CameraDetectionResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Issue 16 job 1: the hidden-camera check, from the guide through the four areas to the result. */
@RunWith(AndroidJUnit4::class)
class CameraDetectionTest {

    @Test
    fun guideThenFourAreasThenResult() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val guide = Robolectric.buildActivity(CameraDetectionGuideStartActivity::class.java).setup().get()
        Devices.tap(guide.binding.btnStart)
        val start = shadowOf(guide).nextStartedActivity
        assertEquals(CameraDetectionActivity::class.java.name, start.component!!.className)

        val detection = Robolectric.buildActivity(CameraDetectionActivity::class.java, start).setup().get()
        Devices.idle()
        val next = detection.binding.btnNext
        repeat(3) {
            Devices.tap(next)
            assertEquals("点击提示下一区域检查", next.text.toString())
        }
        Devices.tap(next)
        assertEquals(4, detection.mode)
        assertEquals("点击提示下一步", next.text.toString())

        Devices.tap(next)
        assertEquals(CameraDetectionResultActivity::class.java.name, shadowOf(detection).nextStartedActivity.component!!.className)
        assertTrue(detection.isFinishing)
        assertTrue(guide.isFinishing)
    }
}
