package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.util.a
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.data.ShoppingCartItem
import com.cs.cachito.databinding.ActivityShoppingCartBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.cs.cachito.ui.adapter.ShoppingCartGoodsAdapter
import com.cs.cachito.viewmodels.ShoppingViewModel
import com.cs.cachito.viewmodels.ShoppingViewModelDeleteCartGoodsClosure
import com.cs.cachito.viewmodels.ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingCartActivity : BaseViewBindingActivity<ActivityShoppingCartBinding>() {

    val viewModel: ShoppingViewModel by viewModels()
    var coupons: List<CouponInfo> = emptyList()

    val adapter: ShoppingCartGoodsAdapter by lazy {
        ShoppingCartGoodsAdapter()
    }


    override fun getViewBinding(): ViewBinding {
        return ActivityShoppingCartBinding.inflate(layoutInflater)
    }


    override fun initListener() {
        binding.ivBack.setOnDebouncedClick {
            finish()
        }
        adapter.a(R.id.tv_goods_spec) { _, _, position ->
            val item = adapter.items[position]
            Toaster.show(getString(R.string.spec_title) + " " + item.spec)
        }

        adapter.a(R.id.iv_quantity_minus) { _, view, position ->
            val item = adapter.items[position]
            val newQuantity = item.quantity - 1
            updateQuantity(item, newQuantity, view)
        }

        adapter.a(R.id.iv_quantity_plus) { _, view, position ->
            val item = adapter.items[position]
            val newQuantity = item.quantity + 1
            updateQuantity(item, newQuantity, view)
        }

        adapter.a(R.id.iv_check) { _, _, position ->
            val updateItems = ArrayList(adapter.items)
            val item = updateItems[position]
            updateItems[position] = item.copy(checked = !item.checked)
            adapter.submitList(updateItems)
            refreshTotals()
        }

        adapter.a(R.id.iv_delete) { _, _, position ->
            val item = adapter.items[position]
            deleteItem(position, item.itemId ?: -1)
        }
        binding.btnSubmit.setOnDebouncedClick {
            if (coupons.isEmpty()) {
                Toaster.show(R.string.no_coupons_available)
                return@setOnDebouncedClick
            }
            viewModel.checkoutAll()
            Toaster.show(R.string.demo_submitted)
            refreshTotals()
        }
    }

    override fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
    }


    override fun onResume() {
        super.onResume()
        binding.stateLayout.showLoading()
        viewModel.cachedRequests.observe(this) {
            binding.stateLayout.showContent()
            refreshTotals()
        }

    }

    @SuppressLint("SetTextI18n")
    fun refreshTotals() {
        val subtotal = adapter.items.sumOf { if (it.checked) it.unitPrice * it.quantity else 0.0 }
        val discount = if (coupons.isEmpty() || subtotal <= 0.0) 0.0 else {
            coupons.filter { subtotal >= it.threshold }.maxOfOrNull { it.discount } ?: 0.0
        }
        val total = maxOf(0.0, subtotal - discount)
        binding.tvSubtotal.text = "\uffe5" + formatPrice(subtotal)
        if (discount > 0.0) {
            binding.tvCouponTitle.visible()
            binding.tvCouponDiscount.visible()
            binding.tvCouponDiscount.text = "-\uffe5" + formatPrice(discount)
        } else {
            binding.tvCouponTitle.gone()
            binding.tvCouponDiscount.gone()
        }
        binding.tvTotal.text = "\uffe5" + formatPrice(total)
    }

    fun deleteItem(
        position: Int,
        itemId: Long,
    ) {
        // Posts the delete request on the view model's scope and watches its result
        val model = viewModel
        val result = MutableLiveData<Any?>()
        val params = mutableMapOf("itemIds" to arrayOf(itemId))
        val callback = ShoppingViewModelDeleteCartGoodsClosure(result)
        model.viewModelScope.launch(
            Dispatchers.IO,
            block = ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure(
                "/cachito/api/shoppingcart/delete",
                params,
                callback
            )
        )
        result.observe(this, CartResultHandler(this, position))
    }

    fun updateQuantity(item: ShoppingCartItem, newQuantity: Int, view: View) {
        viewModel.editCartGoods(
            item.id,
            item.modelId,
            newQuantity
        )
            .observe(this, CartQuantityCallback(view, item, newQuantity, this))
    }
}
