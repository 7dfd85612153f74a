package com.cs.cachito.ui.activity

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityShoppingOrderListBinding
import com.cs.cachito.ui.adapter.MyPager2Adapter
import com.cs.cachito.ui.fragment.OrderFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 我的订单：按订单状态分页
 */
class ShoppingOrderListActivity : BaseViewBindingActivity<ActivityShoppingOrderListBinding>() {

    companion object {
        const val defaultValue = 0

        // 订单状态（-1 全部）与页签
        private val orderStatus = listOf(-1, 1, 2, 3, 4)
        private val tabTitles = listOf("全部", "待付款", "待发货", "待收货", "售后")
    }

    override fun getViewBinding(): ActivityShoppingOrderListBinding {
        return ActivityShoppingOrderListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val fragments = orderStatus.map { OrderFragment.newInstance(it) }
        binding.orderTabPager.adapter = MyPager2Adapter(this, fragments)
        binding.orderTabPager.currentItem = defaultValue
        TabLayoutMediator(binding.tabLayout, binding.orderTabPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun initListener() {
        binding.backBtn.setOnClickListener(FinishClickListener(this, 8))
    }
}
