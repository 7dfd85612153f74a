/*
 * Offers shopping-cart actions (listing the cart, adding an item, editing an item, reading the
 * cart count) as methods that each return a new MutableLiveData at once. A coroutine launched on
 * Dispatchers.IO in viewModelScope fills that LiveData later. Callers must observe the returned
 * LiveData, because it holds no value when the method returns. Adding and editing hand a request
 * path, a parameter map and a callback closure wrapping the LiveData to a POST closure. The count
 * hands its path and callback to a GET closure. The work belongs to viewModelScope, so it is
 * cancelled when the ViewModel is cleared, and the LiveData may then never get a value.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cs.cachito.base.BaseViewModel
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.data.ShoppingCartItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingViewModel : BaseViewModel() {
      val cachedRequests = LinkedHashMap<Any, Any>()
      /**
       * Value type of the LiveData from carList, holding the cart items together with the coupons
       * that can be applied to them.
       */
      data class CartListData(val items: List<ShoppingCartItem>, val usableCoupons: List<CouponInfo>)

      fun carList(): MutableLiveData<CartListData> {
            val result = MutableLiveData<CartListData>()
            // launch returns without waiting, so the closure receives the LiveData and posts into
            // it after the fetch finishes.
            viewModelScope.launch(Dispatchers.IO, block = ShoppingViewModelCarListClosure(result))
            return result
      }

      /**
       * The caller names the product and its model, along with the quantity to store.
       */
      fun addToCart(productId: Long, productModelId: Long, count: Int): MutableLiveData<Pair<Boolean, String>> {
            val result = MutableLiveData<Pair<Boolean, String>>()
            // The map keys are the request field names. They must match what the save endpoint
            // expects.
            val params = mutableMapOf<String, Any>(
                  "productId" to productId,
                  "productModelId" to productModelId,
                  "count" to count,
            )
            val callback = ShoppingViewModelAddToCartClosure(result)
            viewModelScope.launch(
                  Dispatchers.IO,
                  block = ShoppingViewModelAddToCartInlinedShopStartPOSTClosure(
                        "/cachito/api/shoppingcart/save",
                        params,
                        callback
                  )
            )
            return result
      }

      /**
       * The existing cart line is identified by itemId, not by productId as in addToCart.
       */
      fun editCartGoods(itemId: Long, productModelId: Long, count: Int): MutableLiveData<Pair<Boolean, String>> {
            val result = MutableLiveData<Pair<Boolean, String>>()
            val params = mutableMapOf<String, Any>(
                  "itemId" to itemId,
                  "productModelId" to productModelId,
                  "count" to count,
            )
            val callback = ShoppingViewModelEditCartGoodsClosure(result)
            viewModelScope.launch(
                  Dispatchers.IO,
                  block = ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure(
                        "/cachito/api/shoppingcart/edit",
                        params,
                        callback
                  )
            )
            return result
      }

      /**
       * The count is fetched from the list endpoint; the callback closure derives the number from
       * that response.
       */
      fun getCartCount(): MutableLiveData<Int> {
            val result = MutableLiveData<Int>()
            val callback = ShoppingViewModelGetCartCountClosure(result)
            viewModelScope.launch(
                  Dispatchers.IO,
                  block = ShoppingViewModelGetCartCountInlinedShopStartGETClosure(
                        "/cachito/api/shoppingcart/list",
                        callback
                  )
            )
            return result
      }
}
