package com.cs.cachito.ui.activity

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityCameraDetectionResultBinding
import com.cs.cachito.ext.setOnDebouncedClick

/**
 * 摄像头检测结果：检查要点与处理建议
 */
class CameraDetectionResultActivity : BaseViewBindingActivity<ActivityCameraDetectionResultBinding>() {

    override fun getViewBinding(): ActivityCameraDetectionResultBinding =
        ActivityCameraDetectionResultBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick(callback = CameraResultCloseListener(this, 0))
        binding.btnClose.setOnDebouncedClick(callback = CameraResultCloseListener(this, 1))
    }
}
