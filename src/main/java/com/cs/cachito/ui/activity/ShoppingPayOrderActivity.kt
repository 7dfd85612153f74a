package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.databinding.ActivityPayOrderBinding
import com.cs.cachito.ext.showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingPayOrderActivity : BaseActivity<ActivityPayOrderBinding>(ActivityPayOrderBinding::inflate) {
    internal var payType: Int = 1

    /*0=等级卡 1=加速卡 2=双旦道具*/
    internal val productType: Int by lazy {
        if (intent.getStringExtra("categroyId") != null) {/*判断是否为双旦道具类型*/
            if ("RANK" in (intent.getStringExtra("type") ?: "0").uppercase()) /*判断是否为等级类型*/ 0 else 1
        }
        else {
            2/*道具类型*/
        }
    }

    internal fun prePay(orderNo: String, payType: Int) {
        showLoading("调起支付中...")
        val params = mutableMapOf<String, Any>("orderNo" to orderNo, "payType" to payType)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure(
                "/cachito/api/pay/preOrder",
                params,
                ShoppingPayOrderActivityPrePayClosure(payType, this)
            )
        )
    }
}
