/*
 * Response callback for the integral request, which stores the returned integral as the activity's
 * totalPrice and shows it in jifenTv in one of two formats chosen by productType.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.Response

class ShoppingPayOrderActivityGetIntegralClosure(val activity: ShoppingPayOrderActivity) : Response<Integral>() {
    override fun success(integral: Integral) {
        activity.totalPrice = integral.data.integral
        val productType = activity.productType
        // Type 2 shows only the formatted number; any other type adds the deductible label and a
        // debounced click handler.
        if(productType == 2){
            activity.binding.jifenTv.text = activity.totalPrice.formatPrice()
        }else{
            activity.binding.jifenTv.text = "可抵扣积分数${activity.totalPrice.formatPrice()}"
            activity.binding.jifenTv.setOnDebouncedClick(
                callback = ShoppingPayOrderClickHandler(1, activity)
            )
        }

    }
}
