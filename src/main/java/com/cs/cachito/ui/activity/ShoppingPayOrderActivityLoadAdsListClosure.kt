/*
 * Fills the pay-order screen's address area from a fetched address list: it picks one entry,
 * stores its id on the activity's buy request and shows its address and receiver. An empty or
 * missing list shows an add-address prompt and clears the name line.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Address
import com.cs.cachito.net.Response

//收货地址列表回调
class ShoppingPayOrderActivityLoadAdsListClosure(private val activity: ShoppingPayOrderActivity): Response<Address>() {
    override fun success(result: Address) {
        val shippingAddress = result.data?.shippingAddresss?: emptyList()
        if(shippingAddress.isNotEmpty()){
            // The entry flagged isDefault wins, otherwise the first one: with [A, B(default)] B is
            // used; with [A, B] and no default, A is used.
            val shippingAddress1 = shippingAddress.firstOrNull { it.isDefault } ?: shippingAddress.first()
            activity.buyReq.let {
                it.shippingAddressId = shippingAddress1.id
            }
            activity.binding.userAddress.text = shippingAddress1.provinceName + shippingAddress1.cityName + shippingAddress1.districtName + shippingAddress1.addressDetail
            activity.binding.userPhoneAndName.text = shippingAddress1.receiverName+"  "+shippingAddress1.receiverPhone
        }else{
            activity.binding.userAddress.text = "请添加收货地址"
            activity.binding.userPhoneAndName.text = ""
        }
    }
}
