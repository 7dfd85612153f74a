/*
 * Handles taps on the find-password screen, with the action code given at construction choosing
 * what happens: 0 closes the activity, 1 checks the two password fields and posts the account and
 * new password, and any other value reads the phone field and starts a GET query. Requests run on
 * the activity's lifecycleScope with Dispatchers.IO, so they are cancelled with the activity, and
 * each request block is given a callback object built around the activity.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.R
import com.cs.cachito.net.CsGO
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FindPwdClickListener(
    private val activity: FindPwdActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                FindPwdActivity.Companion.defaultCode
                activity.finish()
            }
            1 -> {
                FindPwdActivity.Companion.defaultCode
                val pwdOne = activity.binding.etPwdOne.text.toString()
                val pwdTwo = activity.binding.etPwdTwo.text.toString()
                // Both fields must be non-empty before they are compared, and an empty one stops
                // here with a toast and sends nothing.
                if (pwdOne.isEmpty() || pwdTwo.isEmpty()) {
                    Toaster.show(activity.resources.getString(R.string.activity_register_yis_text_9))
                    return
                }
                // A mismatch such as "abc1" against "abc2" shows a different message and also
                // returns without a request.
                if (pwdOne != pwdTwo) {
                    Toaster.show(activity.resources.getString(R.string.activity_register_yis_text_10))
                    return
                }
                // The account comes from the activity rather than an input here, and pwdOne is
                // sent because it equals pwdTwo at this point.
                val params = mutableMapOf("account" to activity.account, "password" to pwdOne)
                val callback = FindPwdActivityRegisterClosure(activity)
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = FindPwdActivityRegisterInlinedStartPostClosure(CsGO.main_host + "/user/app_register", params, callback)
                )
            }
            else -> {
                FindPwdActivity.Companion.defaultCode
                val phone = activity.binding.etPhone.text.toString()
                // An empty phone field returns early with a toast, so no query is started.
                if (phone.isEmpty()) {
                    Toaster.show("手机号不能为空")
                    return
                }
                val callback = FindPwdActivityLoadRandomAccountClosure(activity)
                activity.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = FindPwdActivityLoadRandomAccountInlinedStartGETClosure("/user/cachito?phone=$phone", callback)
                )
            }
        }
    }
}
