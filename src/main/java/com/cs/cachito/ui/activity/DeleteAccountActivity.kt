/*
 * Screen that inflates its view binding, starts the submit button unselected, and gives the agree
 * checkbox, back icon and submit button their listener objects, each built with this activity and
 * an index.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDeleteAccountBinding
import com.cs.cachito.ext.setOnDebouncedClick

/**
 * 注销
 */
class DeleteAccountActivity : BaseViewBindingActivity<ActivityDeleteAccountBinding>() {

    override fun getViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.cbAgree.setOnCheckedChangeListener(CompoundCheckListener(this, 0))
        binding.ivBack.setOnDebouncedClick(callback = DeleteAccountClickHandler(this, 0))
        // The back icon and submit button use the same handler class and are told apart only by
        // index 0 and 1.
        binding.btnSubmit.setOnDebouncedClick(callback = DeleteAccountClickHandler(this, 1))
    }

    override fun initView() {
        binding.btnSubmit.isSelected = false
    }
}
