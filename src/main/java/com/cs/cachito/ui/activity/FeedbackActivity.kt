package com.cs.cachito.ui.activity

import androidx.core.widget.doAfterTextChanged
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityFeedbackBinding
import com.cs.cachito.ext.setOnDebouncedClick

/**
 * 意见反馈
 */
class FeedbackActivity : BaseViewBindingActivity<ActivityFeedbackBinding>() {

    override fun getViewBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick(callback = FeedbackClickListener(this, 0))
        binding.btnSubmit.setOnDebouncedClick(callback = FeedbackClickListener(this, 1))
        // 投诉详情字数
        binding.etDetail.doAfterTextChanged {
            binding.tvCount.text = "${it?.length ?: 0}/200"
        }
    }
}
