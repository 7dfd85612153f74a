/*
 * Click handler made by delegating Function1 to a lambda labeled new, where return@new ends the
 * click early; a valid submission posts to the feedback endpoint, passing
 * FeedbackActivitySubmitFeedbackClosure along.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.shopStartPOST
import com.hjq.toast.Toaster
import dev.utils.common.validator.ValiToPhoneUtils
import dev.utils.common.validator.ValidatorUtils

// action 为 0 时关闭页面，否则校验输入并提交反馈
class FeedbackClickListener(private val activity: FeedbackActivity, private val action: Int) :
    Function1<View, Unit> by new@ {
    when (action) {
        0 -> {
            activity.finish()
        }
        else -> {
            val detail = activity.binding.etDetail.text.toString()
            val contact = activity.binding.etContact.text.toString()
            // Empty checks run first, detail before contact, so only one toast appears per click.
            if (detail.isEmpty()) {
                Toaster.show("请输入投诉详情")
                return@new
            }
            if (contact.isEmpty()) {
                Toaster.show("请输入联系方式")
                return@new
            }
            val param = mutableMapOf<String, Any>()
            param["account"] = userAccount
            param["content"] = detail
            // The contact must match a phone or email format; each match adds its own key, so a
            // value passing both checks sends phone and mailbox.
            if (ValiToPhoneUtils.isPhone(contact) || ValidatorUtils.isEmail(contact)) {
                if (ValiToPhoneUtils.isPhone(contact)) {
                    param["phone"] = contact
                }
                if (ValidatorUtils.isEmail(contact)) {
                    param["mailbox"] = contact
                }
                // Loading shows only after validation passes.
                showLoading("提交中…")
                activity.lifecycleScope.shopStartPOST("/common/addFeedback", param, FeedbackActivitySubmitFeedbackClosure(activity))
            } else {
                Toaster.show("手机号码或邮箱格式有误")
            }
        }
    }
}
