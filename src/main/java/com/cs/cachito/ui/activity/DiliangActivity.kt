/*
 * Shows the dianliang integer from the intent as text. isPro chooses between the dl_pro and
 * dl_mini images, and the back button is handed to FinishClickListener.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDiliangBinding

class DiliangActivity : BaseViewBindingActivity<ActivityDiliangBinding>() {

    companion object {
        /**
         * Used when the intent has no dianliang extra, so the screen then shows 0.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getViewBinding() = ActivityDiliangBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.backBtn.setOnClickListener(FinishClickListener(this, 1))
    }

    override fun initView() {
        val isPro = intent.getBooleanExtra("isPro", false)
        val dianliang = intent.getIntExtra("dianliang", DEFAULT_VALUE)
        if (isPro) {
            binding.iconbgDianL.setImageResource(R.mipmap.dl_pro)
        } else {
            binding.iconbgDianL.setImageResource(R.mipmap.dl_mini)
        }
        binding.dlText.text = "${dianliang}"
    }
}
