package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.viewmodels.CheckCartGoodsCallback
import com.cs.cachito.viewmodels.ProductDetailCallback
import com.kongzue.dialogx.dialogs.MessageDialog

class ShoppingItemChildClickListener(
    private val activity: BaseViewBindingActivity<*>,
    private val type: Int,
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.i(position) ?: return
                    val productId = item.productId
                    // product details are requested once per product and reused afterwards
                    val cachedLiveData = viewModel.cachedRequests.getOrPut(productId) {
                        val liveData = MutableLiveData<ProductDetail>()
                        viewModel.viewModelScope.shopStartGET("/product/detail?productId=${productId}&onSale=true", ProductDetailCallback(liveData))
                        liveData
                    } as MutableLiveData<ProductDetail>
                    cachedLiveData.observe(this, ShoppingCartObserver(androidx.lifecycle.i(item, this, view, 3)))
                }
            }
            1 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.i(position) ?: return
                    val checked = item.checked
                    val liveData = MutableLiveData<Any>()
                    viewModel.viewModelScope.shopStartPOST("/cachito/api/shoppingcart/check", mutableMapOf("itemIds" to arrayOf(item.id), "isCheck" to !checked), CheckCartGoodsCallback(liveData))
                    liveData.observe(this, ShoppingCartObserver(androidx.work.impl.h(item, checked, view, this, 1)))
                }
            }
            2 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.i(position) ?: return
                    if (item.quantity <= 1) MessageDialog.show("提示", "确定删除该商品吗？", "确定", "取消").setOkButton(CartDeleteClickListener(this, item, position))
                    else updateQuantity(item, item.quantity - 1, view)
                }
            }
            3 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.i(position) ?: return
                    updateQuantity(item, item.quantity + 1, view)
                }
            }
            4 -> run {
                with(activity as ShoppingCartActivity) {
                    val item = this.adapter.i(position) ?: return
                    deleteItem(position, item.id)
                }
            }
            else -> run {
                with(activity as ShoppingAddressListActivity) {
                    val item = this.adapter.i(position) as ShippingAddress? ?: return
                    startActivity(Intent(this, ShoppingAddAddressActivity::class.java).apply {
                        putExtra("addType", 2)
                        putExtra("address", item)
                    })
                }
            }
        }
    }
}
