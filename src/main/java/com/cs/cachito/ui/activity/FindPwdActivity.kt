/*
 * Inflates ActivityFindpwdBinding as the screen's view and attaches three FindPwdClickListener
 * instances to btnToLogin, btnRegister and refreshAccount, each holding this activity and a
 * distinct index 0, 1 or 2.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityFindpwdBinding

class FindPwdActivity : BaseViewBindingActivity<ActivityFindpwdBinding>() {

    companion object {
        @JvmField
        val defaultCode: Int = 0
    }

    /**
     * Starts empty; FindPwdActivityLoadRandomAccountClosure overwrites it with the same cachitoNo
     * it shows in etAccount.
     */
    var account: String = ""

    override fun getViewBinding(): ActivityFindpwdBinding = ActivityFindpwdBinding.inflate(layoutInflater)

    override fun initView() {

    }


    override fun initListener() {
        // The second argument selects the action of the shared click listener
        binding.btnToLogin.setOnClickListener(
            FindPwdClickListener(
                this,
                0
            )
        )
        binding.btnRegister.setOnClickListener(
            FindPwdClickListener(
                this,
                1
            )
        )

        binding.refreshAccount.setOnClickListener(
            FindPwdClickListener(
                this,
                2
            )
        )
    }
}
