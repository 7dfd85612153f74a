/*
 * Handles clicks on child views inside list rows, with the constructor type choosing both the
 * action and the activity it expects. Types 0 to 4 act on shopping cart rows, and any other value
 * opens the address screen from the address list. Cart actions use the activity's view model and
 * update the row only once a LiveData reports the result. Each branch casts the activity, so
 * pairing a type with the other activity class throws a ClassCastException.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.net.shopStartPOST
import com.cs.cachito.ui.adapter.dialog.SelectGoodsSpecBindingView
import com.cs.cachito.viewmodels.ShoppingViewModelCheckCartGoodsClosure
import com.cs.cachito.viewmodels.ShoppingViewModelGetProductModelsClosure1x1
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.ResourceUtils

class ShoppingItemChildClickListener<T : Any>(
    private val activity: BaseViewBindingActivity<*>,
    private val type: Int,
) : BaseQuickAdapter.OnItemChildClickListener<T> {

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> run {
                with(activity as ShoppingCartActivity) {
                    // A position without an item ends the click with no effect.
                    val item = this.adapter.getItem(position) ?: return
                    val productId = item.productId
                    // product details are requested per product and reused once they have loaded
                    if ((viewModel.cachedRequests[productId] as? MutableLiveData<*>)?.value == null) viewModel.cachedRequests.remove(productId)
                    @Suppress("UNCHECKED_CAST")
                    val cachedLiveData = viewModel.cachedRequests.getOrPut(productId) {
                        val liveData = MutableLiveData<ProductDetail>()
                        viewModel.viewModelScope.shopStartGET("/product/detail?productId=${productId}&onSale=true", ShoppingViewModelGetProductModelsClosure1x1(liveData))
                        liveData
                    } as MutableLiveData<ProductDetail>
                    cachedLiveData.observe(this, ShoppingCartObserver { detail ->
                        detail as ProductDetail
                        val models = detail.models
                        // When no model matches the row's modelId, index is -1 and is passed to
                        // the dialog and callback unchanged.
                        val index = models.indexOfFirst { it.modelId == item.modelId }
                        CustomDialog.show(
                            SelectGoodsSpecBindingView(
                                detail,
                                index,
                                item.quantity,
                                "确定",
                                CartItemChangeCallback(models, index, this, item, view)
                            )
                        ).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(ResourceUtils.getColor(R.color.translucent))
                    })
                }
            }
            1 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.getItem(position) ?: return
                    val checked = item.checked
                    val liveData = MutableLiveData<Pair<Boolean, String>>()
                    // The request sends the opposite of the current checked state for this single
                    // item id, but the item itself stays unchanged until the reply arrives.
                    viewModel.viewModelScope.shopStartPOST("/cachito/api/shoppingcart/check", mutableMapOf("itemIds" to arrayOf(item.id), "isCheck" to !checked), ShoppingViewModelCheckCartGoodsClosure(liveData))
                    liveData.observe(this, ShoppingCartObserver { result ->
                        if ((result as Pair<*, *>).first == true) {
                            item.checked = !checked
                            view.isSelected = item.checked
                            refreshTotals()
                        }
                    })
                }
            }
            2 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.getItem(position) ?: return
                    // At quantity 1 or below, the minus button asks for confirmation and deletes
                    // through the dialog listener instead of going to 0. At quantity 3 it requests
                    // quantity 2.
                    if (item.quantity <= 1) MessageDialog.show("提示", "确定删除该商品吗？", "确定", "取消").setOkButton(CartDeleteClickListener(this, item, position))
                    else updateQuantity(item, item.quantity - 1, view)
                }
            }
            3 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.getItem(position) ?: return
                    updateQuantity(item, item.quantity + 1, view)
                }
            }
            4 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.getItem(position) ?: return
                    // Deletion here happens at once, without the confirmation that the minus
                    // button shows.
                    deleteItem(position, item.id)
                }
            }
            else -> run {
                with(activity as ShoppingAddressListActivity) {
                    val item = this.adapter.getItem(position) ?: return
                    startActivity(Intent(this, ShoppingAddAddressActivity::class.java).apply {
                        putExtra("addType", 2)
                        putExtra("address", item)
                    })
                }
            }
        }
    }
}
