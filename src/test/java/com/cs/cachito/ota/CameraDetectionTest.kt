package com.cs.cachito.ota

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.ui.activity.CameraDetectionActivity
import com.cs.cachito.ui.activity.CameraDetectionGuideStartActivity
import com.cs.cachito.ui.activity.CameraDetectionResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The hidden-camera check, from the guide through the four areas to the result. */
@RunWith(RobolectricTestRunner::class)
class CameraDetectionTest {

    /**
     * The phone's back camera. CameraX finds its Camera2 implementation through camera-camera2's manifest entry,
     * which the app's built manifest gets by merging; the test runs on the unmerged manifest, so it names the same
     * default configuration itself.
     */
    private fun backCamera() {
        // This is set before any activity obtains the provider, so CameraX uses Camera2 rather
        // than finding no implementation.
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = shadowOf(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // CameraX only uses cameras that report a hardware level and the BACKWARD_COMPATIBLE
        // capability, so both are declared here.
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // The stream configuration map lists the output sizes CameraX can pick from when it binds
        // surfaces.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.PRIVATE, Size(1920, 1080))
            .addOutputSize(ImageFormat.PRIVATE, Size(320, 240))
            .addOutputSize(ImageFormat.YUV_420_888, Size(1920, 1080))
            .addOutputSize(0x21, Size(1920, 1080)) // JPEG, under its internal (BLOB) format
            .build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Camera id "0" is registered with the camera manager, so the back-facing selector finds
        // this camera.
        shadowOf(manager).addCamera("0", characteristics)
    }

    @Test
    fun guideThenFourAreasThenResult() {
        // The permission is granted before the activity starts, so the refusal dialog path is not
        // taken; CameraPermissionTest covers refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        backCamera()
        val guide = Robolectric.buildActivity(CameraDetectionGuideStartActivity::class.java).setup().get()
        Devices.tap(guide.binding.btnStart)
        val start = shadowOf(guide).nextStartedActivity
        assertEquals(CameraDetectionActivity::class.java.name, start.component!!.className)

        val detection = Robolectric.buildActivity(CameraDetectionActivity::class.java, start).setup().get()
        // The camera opens through executors off the main looper, so this waits in real time
        // without advancing the looper clock.
        Devices.waitRealTime("the back camera to open for the preview") {
            detection.cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN
        }
        assertEquals(CameraSelector.LENS_FACING_BACK, detection.cameraInfo!!.lensFacing)

        val next = detection.binding.btnNext
        // The first three taps move between areas and keep the same label.
        repeat(3) {
            Devices.tap(next)
            assertEquals("点击提示下一区域检查", next.text.toString())
        }
        // The fourth tap reaches mode 4 and changes the label; the fifth opens the result screen.
        Devices.tap(next)
        assertEquals(4, detection.mode)
        assertEquals("点击提示下一步", next.text.toString())

        Devices.tap(next)
        assertEquals(CameraDetectionResultActivity::class.java.name, shadowOf(detection).nextStartedActivity.component!!.className)
        // Both the check screen and the guide must finish when the result screen opens.
        assertTrue(detection.isFinishing)
        assertTrue(guide.isFinishing)
    }
}
