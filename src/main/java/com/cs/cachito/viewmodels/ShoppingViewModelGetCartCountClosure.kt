/*
 * Turns a cart-list response into a count posted to the given LiveData: a failure posts 0, and
 * missing cart data also yields 0.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData

import com.cs.cachito.data.CartListResult
import com.cs.cachito.net.Response

class ShoppingViewModelGetCartCountClosure constructor(private val liveData: MutableLiveData<Int>) : Response<CartListResult>() {
    override fun fail(msg: String) {
        liveData.postValue(0)
    }

    override fun success(t: CartListResult) {
        // Only items that are on sale and in stock are counted
        (t.data?.shoppingCartVo?.shoppingCartItems ?: emptyList()).filter {
            // An item whose onSale is null is not counted.
            it.onSale == true && it.inventory > 0
        }.let {
            liveData.postValue(it.size)
        }
    }
}
