/*
 * Shows a list of coupons and, when the caller passes coupons in the intent, lets the user pick
 * one and sends it back. initView chooses the mode. A non-empty passed list turns on selection and
 * fills the adapter directly. An empty list shows a loading view and starts shopStartGET on the
 * coupon list path with a CouponsResponse handler. The item click set in initListener checks
 * couponSelected, so picking a coupon only returns a result while that flag is true.
 */
package com.cs.cachito.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.databinding.ActivityShoppingYouhuiBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.ui.adapter.CouponListAdapter

class ShoppingQuanActivity : BaseViewBindingActivity<ActivityShoppingYouhuiBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val couponList by lazy {
        // A missing extra falls back to an empty list, which sends initView down the loading path.
        intent.getParcelableArrayListExtra<CouponInfo>("PreComputeDataCouponList") ?: emptyList<CouponInfo>()
    }
    /**
     * This flag decides whether an item click returns a result; initView sets it only for a
     * passed-in list.
     */
    var couponSelected = false

    val adapter by lazy {
        CouponListAdapter()
    }

    override fun getViewBinding(): ActivityShoppingYouhuiBinding {
        return ActivityShoppingYouhuiBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        with(binding) {
            ivBack.setOnDebouncedClick {
                finish()
            }
        }
        // 选择优惠券时把选中的券带回
        adapter.setOnDebouncedItemClick { _, _, position ->
            val coupon = adapter.getItem(position) ?: return@setOnDebouncedItemClick
            // While the flag is false, a click sets no result and the screen stays open.
            if (couponSelected) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("result_coupon", coupon)
                })
                finish()
            }
        }
    }

    override fun initView() {
        with(binding) {
            rvCoupon.apply {
                layoutManager = LinearLayoutManager(this@ShoppingQuanActivity)
                this.adapter = this@ShoppingQuanActivity.adapter
            }
        }
        with(adapter) {
            // The state view must be enabled before the loading layout set below can show in the
            // list.
            isStateViewEnable = true
        }
        if (couponList.isEmpty()) {
            adapter.setStateViewLayout(this, R.layout.view_loading)
            lifecycleScope.shopStartGET("/cachito/api/user/coupon/list", CouponsResponse(this))
        } else {
            couponSelected = true
            adapter.isSelectCoupon = couponSelected
            adapter.submitList(couponList)
        }
    }

}
