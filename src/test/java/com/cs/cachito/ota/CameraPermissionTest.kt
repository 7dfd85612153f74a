package com.cs.cachito.ota

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.ui.activity.CameraDetectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Refusing the camera sends the user to the settings through the code's dialog, without a preview. */
@RunWith(RobolectricTestRunner::class)
class CameraPermissionTest {

    @Test
    fun refusedCameraShowsTheSettingsDialog() {
        // No permission is granted here, so setup requests the camera.
        val detection = Robolectric.buildActivity(CameraDetectionActivity::class.java).setup().get()
        Devices.idle()
        val request = shadowOf(detection).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests, so the refusal is delivered by hand.
        detection.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        Devices.idle()

        val title = detection.window.decorView.findViewById<TextView>(com.kongzue.dialogx.R.id.txt_dialog_title)
        assertEquals("权限申请", title?.takeIf { it.isShown && it.visibility == View.VISIBLE }?.text?.toString())
        val message = detection.window.decorView.findViewById<TextView>(com.kongzue.dialogx.R.id.txt_dialog_tip)
        assertEquals("请前往设置开启相机权限，用于摄像头检测功能的正常使用", message.text.toString())
        // After the refusal, no camera may be bound.
        assertNull(detection.camera)
    }
}
