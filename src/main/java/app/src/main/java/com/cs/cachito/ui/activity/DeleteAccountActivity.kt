package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDeleteAccountBinding
import com.cs.cachito.ext.setOnDebouncedClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 注销
 */
class DeleteAccountActivity : BaseViewBindingActivity<ActivityDeleteAccountBinding>() {

    override fun getViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        (binding as ActivityDeleteAccountBinding).cbAgree.setOnCheckedChangeListener { _, isChecked ->
            (binding as ActivityDeleteAccountBinding).btnSubmit.isSelected = isChecked
        }
        (binding as ActivityDeleteAccountBinding).ivBack.setOnDebouncedClick {
            finish()
        }
        (binding as ActivityDeleteAccountBinding).btnSubmit.setOnDebouncedClick {
            if ((binding as ActivityDeleteAccountBinding).btnSubmit.isSelected) {
                deleteAccount()
            }
        }
    }

    private fun deleteAccount() {
        showLoading()
        lifecycleScope.launch(
            Dispatchers.IO,
            block = DeleteAccountActivityDeleteAccountInlinedShopStartGETClosure(
                HttpConstant.DELETE_ACCOUNT,
                DeleteAccountActivityDeleteAccountClosure(this)
            )
        )
    }

    override fun initView() {
        (binding as ActivityDeleteAccountBinding).btnSubmit.isSelected = false
    }
}
