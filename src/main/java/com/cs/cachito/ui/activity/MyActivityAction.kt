package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.SelfInfo
import com.cs.cachito.ext.getIsBindMobile
import com.cs.cachito.ext.jumpWxCustomerService
import com.cs.cachito.utils.MMKVUtil

/**
 * “我的”页面的回调：[action] 0 个人信息到达，其余为各行的点击
 */
class MyActivityAction(private val activity: MyActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val selfInfo = p1 as SelfInfo? ?: return
                activity.binding.txCachito.text = selfInfo.account
                MMKVUtil.teachUrl = selfInfo.teach_url
                MMKVUtil.wxCustomerServiceUrl = selfInfo.client_service_url
            }
            1 -> activity.startActivity(Intent(activity, OtaBleListActivity::class.java))
            2 -> activity.jumpWxCustomerService(MMKVUtil.wxCustomerServiceUrl)
            3 -> activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("webview_url", MMKVUtil.teachUrl)
                    .putExtra("webview_title", "使用教程")
            )
            4 -> activity.startActivity(Intent(activity, SettingActivity::class.java))
            5 -> activity.startActivity(Intent(activity, ShoppingQuanActivity::class.java))
            6 -> activity.finish()
            7 -> activity.startActivity(Intent(activity, ShoppingOrderListActivity::class.java))
            8 -> Unit
            9 -> if (!getIsBindMobile()) {
                activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, JifenActivity::class.java))
            }
            10 -> activity.startActivity(Intent(activity, JifenActivity::class.java))
            11 -> activity.startActivity(Intent(activity, GiftActivity::class.java))
            else -> activity.startActivity(Intent(activity, DakaActivity::class.java))
        }
    }
}
