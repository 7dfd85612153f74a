/*
 * Shows a two-column grid of shop products for one category and opens a product's detail screen
 * when it is tapped. onCreate reads the category from the "type" argument. initView wires the
 * adapter helper and the state layout, then starts the first load. The trailing load adapter calls
 * loadData again when the list nears its end or when the user retries. loadData builds the paged
 * request path and runs the request inside the fragment's lifecycle scope.
 */
package com.cs.cachito.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentMallBinding
import com.cs.cachito.ui.activity.ShoppingDetailProductActivity
import com.cs.cachito.ui.adapter.ShopListAdapter
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MallFragment : BaseViewBindingFragment<FragmentMallBinding>() {
    val shopAdapter by lazy { ShopListAdapter() }

    lateinit var helper: QuickAdapterHelper

    var page = 1
    val pageSize = 30

    // 分类类型
    var categoryType = 1

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but have no "type" key, categoryType becomes 0 instead of keeping
            // its initial 1; with no arguments at all it stays 1.
            categoryType = it.getInt("type", 0)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMallBinding = FragmentMallBinding.inflate(inflater, container, false)

    override fun initListener() {
        shopAdapter.setOnItemClickListener { _, _, position ->
            val product = shopAdapter.getItem(position)
            // getItem returns null for a position with no data, so navigation only happens for a
            // real product.
            if (product != null) {
                mContext.startActivity(Intent(mContext, ShoppingDetailProductActivity::class.java).apply {
                    putExtra("productId", product.productId)
                })
            }
        }
    }

    override fun initView() {
        helper = QuickAdapterHelper.Builder(shopAdapter).apply {
            setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    Logger.e("onLoad")
                    loadData()
                }

                override fun onFailRetry() {
                    Logger.e("onFailRetry")
                    loadData()
                }
            })
        }.build()
        // Makes onLoad fire when scrolling comes within one item of the end of the list.
        helper.trailingLoadStateAdapter?.preloadSize = 1

        binding.rvProduct.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvProduct.adapter = helper.adapter

        binding.stateLayout.onError {
        }
        binding.stateLayout.showLoading()

        loadData()
    }

    // 获取商品列表
    fun loadData() {
        // The first page shows progress through stateLayout.showLoading in initView, so only later
        // pages switch the trailing footer to Loading.
        if (page != 1) {
            helper.trailingLoadState = LoadState.Loading
        }
        // With page 1 and categoryType 1 this gives
        // /product/list?pageInfo.pageSize=30&pageInfo.currentPage=1&version=2&categoryId=1.
        val path =
            "/product/list?pageInfo.pageSize=$pageSize&pageInfo.currentPage=$page&version=2&categoryId=$categoryType"
        val callback = MallFragmentLoadDataClosure(this@MallFragment)
        // The request runs on the IO dispatcher within lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = MallFragmentLoadDataInlinedShopStartGETClosure(path, callback)
        )
    }
}
