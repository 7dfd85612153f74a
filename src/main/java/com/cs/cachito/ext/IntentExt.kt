/*
 * Collects navigation helpers. jumpLogin and jumpMain start a screen as the root of a fresh task,
 * and jumpWxCustomerService opens a WeChat customer service chat through the WeChat open SDK. The
 * Intent flag helpers each add one flag and return the same Intent, so calls can be chained. The
 * reified startActivity variants build an explicit Intent for the given Activity type, can let a
 * lambda fill in extras, then launch it.
 */
package com.cs.cachito.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cs.cachito.ui.activity.LoginActivity
import com.cs.cachito.ui.activity.MainActivity
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun Context.jumpLogin() {
    val intent = Intent(this, LoginActivity::class.java)
    // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK drops every activity already
    // in that task, so back cannot return to earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
    startActivity(intent)
}

fun Context.jumpMain() {
    val intent = Intent(this, MainActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
    startActivity(intent)
}

/**
 * 调起微信客服界面
 * @param url 微信后台配置生成的接入链接
 */
fun Context.jumpWxCustomerService(url: String) {
    val APP_ID = "YOUR_WX_APP_ID" // 微信开放平台申请的APPID
    val CORP_ID = "YOUR_CORP_ID" // 企业微信的corpId

    val api = WXAPIFactory.createWXAPI(this, APP_ID)
    // The request is sent only when the installed WeChat reports an API level at or above this
    // threshold. Otherwise a toast says the feature is unsupported.
    if (api.wxAppSupportAPI >= 0x2800073A) {
        // 微信版本支持客服功能
        val req = WXOpenCustomerServiceChat.Req().apply {
            this.corpId = CORP_ID
            this.url = url
        }
        api.sendReq(req)
    } else {
        Toaster.show("当前微信版本不支持客服功能")
    }
}

/**
 * 不记录到历史栈中
 * Flag_activity_no_history
 */
fun Intent.noHistory(): Intent {
    // addFlags ORs into the existing flags instead of replacing them, so chained helpers such as
    // intent.newTask().clearTop() accumulate.
    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    return this
}

/**
 * 排除在 Recents 之外
 * Flag_activity_exclude_from_recents
 */
fun Intent.excludeFromRecents(): Intent {
    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    return this
}

/**
 * 添加新文档
 * Flag_activity_new_document
 */
fun Intent.newDocument(): Intent {
    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    return this
}

/**
 * 不显示切换动画
 * Flag_activity_no_animation
 */
fun Intent.noAnimation(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }


/**
 * 允许启动多个任务实例
 * Flag_activity_multiple_task
 */
fun Intent.multipleTask(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK) }

/**
 * 清除任务栈中原有的activity
 * Flag_activity_clear_task
 */
fun Intent.clearTask(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }

/**
 * 清除目标activity之上的所有activity
 * Flag_activity_clear_top
 */
fun Intent.clearTop(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }


/**
 * 请求在新任务中启动活动
 * Intent.FLAG_ACTIVITY_NEW_TASK
 */
fun Intent.newTask(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }


/**
 * 当activity已在栈顶时，不重新创建实例
 *  Intent.FLAG_ACTIVITY_SINGLE_TOP
 */
fun Intent.singleTop(): Intent =
    apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }


/**
 * 常用扩展方法
 */
inline fun <reified T : Activity> Context.startActivity() {
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

/**
 * putExtra方式传递数据
 */
inline fun <reified T : Activity> Context.startActivityData(data: (Intent) -> Unit) {
    val intent = Intent(this, T::class.java)
    // The lambda runs before launch, so extras it puts on the Intent reach the started Activity.
    data(intent)
    startActivity(intent)
}

/**
 * 启动activity并等待返回结果
 */
inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int) {
    val intent = Intent(this, T::class.java)
    startActivityForResult(intent, requestCode)
}

/**
 * putExtra方式传递数据
 */
inline fun <reified T : Activity> Activity.startActivityDataForResult(requestCode: Int, data: (Intent) -> Unit) {
    val intent = Intent(this, T::class.java)
    data(intent)
    startActivityForResult(intent, requestCode)
}
