/*
 * Builds a shopping screen with two tabbed pages backed by the same fragment class, told apart
 * only by a "type" argument. initView creates the pages, the pager adapter and the tab titles;
 * initListener wires the back and cart buttons. Cart count updates from the view model go to a
 * listener built with argument 0, while cart clicks use one built with 1.
 */
package com.cs.cachito.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityShoppingMallBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.MyPager2Adapter
import com.cs.cachito.ui.fragment.MallFragment
import com.cs.cachito.viewmodels.ShoppingViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ShoppingMallActivity : BaseViewBindingActivity<ActivityShoppingMallBinding>() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private val viewModel: ShoppingViewModel by viewModels()

    override fun getViewBinding(): ActivityShoppingMallBinding {
        return ActivityShoppingMallBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 创建Fragment数组，有几个Tab就创建几个Fragment
        val fragments = arrayOf(
            MallFragment(),
            MallFragment()
        )
        
        // 设置Fragment参数
        fragments[0].arguments = Bundle().apply {
            // Page 0 carries type 1 and page 1 carries type 2, so the two otherwise identical
            // fragments differ only by this value.
            putInt("type", 1)
        }
        
        fragments[1].arguments = Bundle().apply {
            putInt("type", 2)
        }
        
        // Spreading the array into a list keeps its order, which sets each fragment's page
        // position.
        val fragmentArrayList = arrayListOf(*fragments)
        
        // 创建适配器
        val adapter = MyPager2Adapter(this, fragmentArrayList)
        
        // 设置适配器和默认选中项
        binding.mallPage.adapter = adapter
        binding.mallPage.currentItem = DEFAULT_TAB_INDEX  // 默认选中第一个tab
        // With two tabs, a limit of 1 keeps the unshown page alive beside the current one.
        binding.mallPage.offscreenPageLimit = 1
        
        // 关联TabLayout与ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.mallPage) { tab, position ->
            tab.text = if (position == 0) "商品" else "积分兑换"
        }.attach()
    }

    override fun initListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }

        // 添加购物车点击监听
        binding.flShoppingCart.setOnDebouncedClick(callback = ShoppingMallCartListener(this, 1))
    }

    /**
     * Each resume registers an observer that passes every cart count to a new listener made with
     * argument 0.
     */
    override fun onResume() {
        super.onResume()
        
        // 监听购物车数量变化
        viewModel.getCartCount().observe(this) { ShoppingMallCartListener(this, 0).invoke(it) }
    }
}
