/*
 * Posts the product detail from a ShopDetail response to the given LiveData, or posts null when
 * the request fails or the response carries no product detail.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData

import com.cs.cachito.data.ProductDetail
import com.cs.cachito.data.ShopDetail
import com.cs.cachito.net.Response

class ShoppingViewModelGetProductModelsClosure1x1 constructor(
    private val liveData: MutableLiveData<ProductDetail>
) : Response<ShopDetail>() {

    override fun fail(msg: String) {
        liveData.postValue(null)
    }

    override fun success(t: ShopDetail) {
        t.data?.productDetail?.apply {
            liveData.postValue(this)
        } ?: liveData.postValue(null)
    }
}
