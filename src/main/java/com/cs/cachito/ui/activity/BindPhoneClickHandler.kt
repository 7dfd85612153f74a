/*
 * Acts as a click handler for the phone binding screen, where the constructor's type picks one
 * action: leave the screen, request a verification code, submit the binding, or go straight to the
 * main screen. Both network actions read text fields from the activity's binding and encrypt
 * values with the public key from BindPhoneActivity. They then show a loading indicator and hand
 * the reply to a separate callback.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.shopStartPOST
import com.hjq.toast.Toaster

class BindPhoneClickHandler(
    private val activity: BindPhoneActivity,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            // With bindType 1, leaving goes to the main screen instead of just closing this one.
            0 -> if (activity.bindType == 1) activity.jumpMain() else activity.finish()
            // Requests are skipped while isBinding is set, and an empty phone field only shows a
            // message.
            1 -> if (!activity.isBinding) {
                val phone = activity.binding.etPhone.text.toString()
                if (phone.isEmpty()) Toaster.show("请输入手机号")
                else {
                    showLoading()
                    val encryptedPhone = BindPhoneActivity.rsaEncrypt(BindPhoneActivity.loadPublicKey(), phone)
                    activity.lifecycleScope.shopStartPOST("/cachito/api/user/phone/verification", mapOf("phone" to encryptedPhone), BindPhoneSendCallback(activity))
                }
            }
            2 -> run {
                with(activity.binding) {
                    val phone = etPhone.text.toString()
                    val code = etCode.text.toString()
                    val inviteCode = etIncode.text.toString()
                    // Only the code is checked for emptiness here, so the phone is sent as typed.
                    if (code.isEmpty()) Toaster.show("验证码不能为空")
                    else {
                        showLoading()
                        // The key is loaded once and reused for both phone and code, while the
                        // invite code is sent unencrypted.
                        val key = BindPhoneActivity.loadPublicKey()
                        val enPhone = BindPhoneActivity.rsaEncrypt(key, phone)
                        val enCode = BindPhoneActivity.rsaEncrypt(key, code)
                        activity.lifecycleScope.shopStartPOST("/cachito/api/user/bind/mobile",
                            mutableMapOf("mobile" to enPhone, "verification" to enCode, "inviteCode" to inviteCode),
                            BindPhoneActivityBindClosure(activity))
                    }
                }
            }
            else -> activity.jumpMain()
        }
    }
}
