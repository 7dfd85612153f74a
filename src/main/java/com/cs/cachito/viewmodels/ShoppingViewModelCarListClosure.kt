/*
 * Loads the shopping cart for the current user and posts its items and usable coupons to LiveData,
 * with sellable items first.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.CartListResult
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.ApiServiceShopStartGETInlinedShopGetDefaultClosure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

internal class ShoppingViewModelCarListClosure(
    private val liveData: MutableLiveData<ShoppingViewModel.CartListData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = CartListTypeToken().type
        val requestFlow = flow(
            ApiServiceShopStartGETInlinedShopGetDefaultClosure("/cachito/api/shoppingcart/list", userToken, userAccount)
        )
        // Any request, status or parse failure becomes a null emission, so vo ends up null and the
        // cart posts as empty lists; firstOrNull takes only the first result.
        val vo = CartListFlow(requestFlow, type).catch<CartListResult?> {
            handleCartListError(it)
        }.firstOrNull()?.data?.shoppingCartVo
        val shoppingCartItems = vo?.shoppingCartItems ?: emptyList()
        val usableCoupons = vo?.usableCoupons ?: emptyList()
        // Items that are off sale or out of stock go last and are unchecked
        liveData.postValue(ShoppingViewModel.CartListData(shoppingCartItems.partition {
            // Partition keeps relative order, so [B off sale, A on sale with stock 2, C on sale
            // with stock 0] becomes [A, B, C], and B and C are unchecked in place.
            it.onSale && it.inventory > 0
        }.let {
            it.first + it.second.onEach { item ->
                item.checked = false
            }
        }, usableCoupons))
    }
}
