package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityCameraDetectionGuideStartBinding
import com.cs.cachito.ext.setOnDebouncedClick

/**
 * 摄像头检测引导：说明检查方法，开始后进入检测页
 */
class CameraDetectionGuideStartActivity : BaseViewBindingActivity<ActivityCameraDetectionGuideStartBinding>() {

    override fun getViewBinding(): ActivityCameraDetectionGuideStartBinding =
        ActivityCameraDetectionGuideStartBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick { finish() }
        binding.btnStart.setOnDebouncedClick {
            startActivity(Intent(this, CameraDetectionActivity::class.java))
        }
    }
}
