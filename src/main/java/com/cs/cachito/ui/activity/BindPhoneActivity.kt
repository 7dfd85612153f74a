/*
 * Runs a phone-binding screen whose back and skip behaviour depends on the "type" extra read in
 * initView. Type 1 shows the skip button and sends every back press to the main screen, while any
 * other type hides the skip button and closes the screen normally. Each button's click goes
 * through a BindPhoneClickHandler built with its own index. initView also tags crash reports with
 * the user account and starts a POST to "/common/bind" on the IO dispatcher. The companion object
 * holds RSA helpers that build a fixed public key and encrypt text with it to Base64.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityBindPhoneBinding
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ext.setOnDebouncedClick
import com.tencent.bugly.crashreport.CrashReport
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BindPhoneActivity : BaseViewBindingActivity<ActivityBindPhoneBinding>() {

    /**
     * Holds 0 until initView reads the extra, so a back press before then finishes the screen.
     */
    var bindType = DEFAULT_TYPE

    var countdownTask: Any? = null
    var isBinding = false

    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(
            callback = BindPhoneClickHandler(this, 0)::invoke
        )
        // Applies the same type-1 rule as onBackPressedSupport, so system back on this path also
        // leaves through jumpMain.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                if (bindType == 1) {
                    jumpMain()
                } else {
                    finish()
                }
            }
        })
        binding.sendVercodeBtn.setOnDebouncedClick(
            callback = BindPhoneClickHandler(this, 1)::invoke
        )
        binding.okVersonBtn.setOnDebouncedClick(
            callback = BindPhoneClickHandler(this, 2)::invoke
        )
        binding.tiaoGuo.setOnDebouncedClick(
            callback = BindPhoneClickHandler(this, 3)::invoke
        )
    }

    override fun initView() {
        // A missing extra falls back to DEFAULT_TYPE, which takes the non-skip path.
        bindType = intent.getIntExtra("type", DEFAULT_TYPE)
        if (bindType == 1) {
            binding.tiaoGuo.visibility = View.VISIBLE
        } else {
            binding.tiaoGuo.visibility = View.GONE
        }
        val userAccount = getUserAccount()
        CrashReport.setUserId(userAccount)
        val headers = mutableMapOf("cachitoCode" to userAccount)

        val callback = BindPhoneActivityBindTokenClosure()
        // Runs the request off the main thread, and lifecycleScope cancels it if the activity is
        // destroyed.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = BindPhoneActivityBindTokenInlinedShopStartPOSTClosure("/common/bind", headers, callback)
        )
    }

    override fun onBackPressedSupport() {
        if (bindType == 1) {
            jumpMain()
        } else {
            super.onBackPressedSupport()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun loadPublicKey(): PublicKey {
            val str =
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXoKvmd+RXE+Tj+1ucWlmwt6o3pA5tKRrcWD7t8+m82IZ9Gka1ruU3F4Rh7dG5qEh8dP/raVSx72+HCRlctUGWn7E8m6upZsCN4e9yQbXIuEY5BHdNPv+9J3P6OfsYWPHIjP7+S7XvbcMfyxrxf8ZEU0pU/B9xqk+kp6bysXNUtQIDAQAB"
            val keyBytes = Base64.getDecoder().decode(str)
            val keySpec = X509EncodedKeySpec(keyBytes)
            return KeyFactory.getInstance("RSA").generatePublic(keySpec)
        }

        @JvmStatic
        fun rsaEncrypt(key: PublicKey, plainText: String): String {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val cipherText = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            return Base64.getEncoder().encodeToString(cipherText)
        }
    }
}
