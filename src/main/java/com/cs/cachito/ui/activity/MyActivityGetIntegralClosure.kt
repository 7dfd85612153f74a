package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.cs.cachito.net.Response

// 显示当前积分
class MyActivityGetIntegralClosure(private val activity: MyActivity) : Response<Integral>() {
    override fun success(t: Integral) {
        activity.binding.txJifen.text = t.data.integral.toInt().toString()
    }
}
