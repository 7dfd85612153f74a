/*
 * A login screen that fills the account field with the stored history account and attaches a
 * LoginClickListener to each of five views. Each listener is built with this activity and its own
 * index.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityLoginBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.MMKVUtil

class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun getViewBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)

    /**
     * The five views get indexes 0 to 4 in this order: register, forgot password, login, user
     * agreement, privacy.
     */
    override fun initListener() {
        binding.btnToRegister.setOnDebouncedClick(callback = LoginClickListener(this, 0))
        binding.btnForgetPwd.setOnDebouncedClick(callback = LoginClickListener(this, 1))
        binding.btnLogin.setOnDebouncedClick(callback = LoginClickListener(this, 2))
        binding.tvUserAgreement.setOnDebouncedClick(callback = LoginClickListener(this, 3))
        binding.tvUserPrivacy.setOnDebouncedClick(callback = LoginClickListener(this, 4))
    }

    override fun initView() {
        val account = MMKVUtil.historyAccount
        binding.etAccount.setText(account)
    }
}
