package com.cs.cachito.ui.activity

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.widget.SeekBar
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityCameraDetectionBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists

/**
 * 摄像头检测：后置摄像头预览，可缩放；按提示逐个区域检查，四步后进入检测结果
 */
class CameraDetectionActivity : BaseViewBindingActivity<ActivityCameraDetectionBinding>() {

    // 当前检查步骤（0 为未开始，1~4 为各区域）
    var mode = 0

    var camera: Camera? = null
    var cameraInfo: CameraInfo? = null
    var cameraControl: CameraControl? = null

    override fun getViewBinding(): ActivityCameraDetectionBinding =
        ActivityCameraDetectionBinding.inflate(layoutInflater)

    override fun initView() {
        updateZoomVisibility()
        val permissions = XXPermissions.with(this)
        permissions.permission(PermissionLists.getCameraPermission())
        permissions.description(PermissionDescription())
        permissions.request(ActivityActionHandler(this, 0))
    }

    override fun initListener() {
        binding.btnNext.setOnDebouncedClick(callback = CameraGuideHandler(this, 0))
        binding.ivArrow.setOnDebouncedClick(callback = CameraGuideHandler(this, 1))
        binding.ivZoomAdd.setOnDebouncedClick(callback = CameraAdjustListener(this, 0f, 0f, 0))
        binding.ivZoomReduce.setOnDebouncedClick(callback = CameraAdjustListener(this, 0f, 0f, 1))
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            DeferredUiTask(0, cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    fun setupZoom() {
        cameraInfo?.zoomState?.observe(this) { CameraGuideHandler(this, 2).invoke(it) }
        binding.seekBarZoom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) cameraControl?.setLinearZoom(progress.toFloat() / seekBar.max)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun adjustZoom(pivotX: Float, pivotY: Float, delta: Float) {
        val zoomState = cameraInfo?.zoomState?.value ?: return
        val ratio = (zoomState.zoomRatio + delta).coerceIn(zoomState.minZoomRatio, zoomState.maxZoomRatio)
        cameraControl?.setZoomRatio(ratio)
    }

    fun updateZoomVisibility() {
        binding.layoutZoom.isVisible = binding.ivArrow.isSelected
    }
}
