/*
 * Cart screen that reloads the cart from the view model on every resume and renders it through a
 * RecyclerView adapter. Clicks on child views of each row go to ShoppingItemChildClickListener,
 * which tells them apart by an integer code. refreshTotals recomputes the totals from the
 * adapter's items and the coupon list. Deleting a row and changing a quantity both go through the
 * view model and report back through LiveData observed on this activity.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingCartActivity : BaseViewBindingActivity<ActivityShoppingCartBinding>() {

    val viewModel: ShoppingViewModel by viewModels()
    /**
     * Read only by refreshTotals; while it is empty, no discount is applied.
     */
    var coupons: List<CouponInfo> = emptyList()

    /**
     * Lazy, so initListener and initView work on the same adapter instance.
     */
    val adapter: ShoppingCartGoodsAdapter by lazy {
        ShoppingCartGoodsAdapter()
    }


    override fun getViewBinding(): ActivityShoppingCartBinding {
        return ActivityShoppingCartBinding.inflate(layoutInflater)
    }


    override fun initListener() {
        binding.ivBack.setOnDebouncedClick {
            finish()
        }
        // Codes 0 to 4 tell the listener which child view was tapped: spec, check, minus, plus or
        // delete.
        adapter.addOnDebouncedChildClick(R.id.tv_goods_spec, block = ShoppingItemChildClickListener(this, 0))
        adapter.addOnDebouncedChildClick(R.id.iv_check, block = ShoppingItemChildClickListener(this, 1))
        adapter.addOnDebouncedChildClick(R.id.iv_quantity_minus, block = ShoppingItemChildClickListener(this, 2))
        adapter.addOnDebouncedChildClick(R.id.iv_quantity_plus, block = ShoppingItemChildClickListener(this, 3))
        adapter.addOnDebouncedChildClick(R.id.iv_delete, block = ShoppingItemChildClickListener(this, 4))
        binding.btnSubmit.setOnDebouncedClick { ShoppingCartCallback(this, 2).invoke(it) }
    }

    override fun initView() {
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = adapter
    }


    override fun onResume() {
        super.onResume()
        binding.stateLayout.showLoading()
        // Runs on every resume, so the loading state shows until the callback with code 3 handles
        // the cart list.
        viewModel.carList().observe(this, ShoppingCartObserver(ShoppingCartCallback(this, 3)))

    }

    @SuppressLint("SetTextI18n")
    fun refreshTotals() {
        // Only checked rows count; for example, a checked row at 10.0 × 2 and an unchecked row at
        // 5.0 × 1 give 20.0.
        val subtotal = adapter.items.sumOf { if (it.checked) it.unitPrice * it.quantity else 0.0 }
        val discount = if (coupons.isEmpty() || subtotal <= 0.0) 0.0 else {
            // Picks the largest discount among the coupons whose threshold is met; with coupons
            // (threshold 15, discount 3) and (25, 8), a subtotal of 20 gives 3.
            coupons.filter { subtotal >= it.threshold }.maxOfOrNull { it.discount } ?: 0.0
        }
        // Clamped so the total never goes below zero when the discount is larger than the
        // subtotal.
        val total = maxOf(0.0, subtotal - discount)
        binding.tvSubtotal.text = "\uffe5" + subtotal.formatPrice()
        // The coupon rows are shown only when a discount actually applies.
        if (discount > 0.0) {
            binding.tvCouponTitle.visible()
            binding.tvCouponDiscount.visible()
            binding.tvCouponDiscount.text = "-\uffe5" + discount.formatPrice()
        } else {
            binding.tvCouponTitle.gone()
            binding.tvCouponDiscount.gone()
        }
        binding.tvTotal.text = "\uffe5" + total.formatPrice()
    }

    fun deleteItem(
        position: Int,
        itemId: Long,
    ) {
        // Posts the delete request on the view model's scope and watches its result
        val model = viewModel
        // A fresh LiveData for each call; the delete callback posts its success flag and message
        // into it.
        val result = MutableLiveData<Pair<Boolean, String>>()
        // The single id is wrapped in an array because the request sends itemIds as a list.
        val params = mutableMapOf("itemIds" to arrayOf(itemId))
        val callback = ShoppingViewModelDeleteCartGoodsClosure(result)
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
        // cleared.
        model.viewModelScope.launch(
            Dispatchers.IO,
            block = ShoppingViewModelDeleteCartGoodsInlinedShopStartPOSTClosure(
                "/cachito/api/shoppingcart/delete",
                params,
                callback
            )
        )
        // The observer is tied to this activity's lifecycle; the position tells the handler which
        // row the result is for.
        result.observe(this) { CartResultHandler(this, position).invoke(it) }
    }

    fun updateQuantity(item: ShoppingCartItem, newQuantity: Int, view: View) {
        // The LiveData returned by editCartGoods is observed here; the callback gets the tapped
        // view, the item and the requested quantity to apply the result.
        viewModel.editCartGoods(
            item.id,
            item.modelId,
            newQuantity
        )
            .observe(this) { CartQuantityCallback(view, item, newQuantity, this).invoke(it) }
    }
}
