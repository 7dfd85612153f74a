/*
 * Shows a paged list of orders filtered by the status given to newInstance, loading 20 at a time
 * from the order list endpoint as the user scrolls. newInstance stores the status in arguments,
 * onCreate reads it, and initView builds the load-state helper and fetches the first page. Every
 * later load, retry or refresh goes through getOrderData. The page field is shared state:
 * getOrderData requests it, a full page advances it, and a MessageEvent with id 1000 resets it to
 * 1. Row taps open the detail screen and button taps go to OrderChildClickListener.
 */
package com.cs.cachito.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Order
import com.cs.cachito.databinding.FragmentOrderBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.net.Response
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.cs.cachito.ui.adapter.ShopOrderAdapter
import com.orhanobut.logger.Logger
import order.listener.OrderChildClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderFragment : BaseViewBindingFragment<FragmentOrderBinding>() {

    /**
     * Stays -1 when no argument is given, and is sent as is in the orderStatus query parameter.
     */
    private var orderStatus = -1

    /**
     * Next page to request: raised only after a full page arrives, and reset to 1 on a refresh
     * event.
     */
    var page = 1

    private val pageSize = 20

    val adapter: ShopOrderAdapter by lazy { ShopOrderAdapter() }

    /**
     * Assigned in initView, and getOrderData reads it, so no load may start before initView has
     * run.
     */
    private lateinit var helper: QuickAdapterHelper

    override fun onCreate(savedInstanceState: Bundle?, ) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderStatus = it.getInt("orderStatus", -1)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    Logger.e("onFailRetry")
                    getOrderData()
                }

                override fun onLoad() {
                    Logger.e("onLoad")
                    getOrderData()
                }
            })
            .build()
        helper.trailingLoadStateAdapter?.preloadSize = 1

        val recyclerView = binding.rvOrder
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Uses helper.adapter rather than adapter, so the trailing load-state footer is shown
        // below the orders.
        recyclerView.adapter = helper.adapter
        getOrderData()
    }

    override fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val order = adapter.getItem(position)
            if (order != null) {
                mContext.startActivity(Intent(mContext, ShoppingOrderDetailActivity::class.java).apply {
                    putExtra("orderNo", order.orderNo)
                })
            }
        }

        // Each button id gets its own code, 0 to 3, passed to OrderChildClickListener together
        // with this fragment.
        adapter.addOnItemChildClickListener(R.id.btn_pay, OrderChildClickListener(this, 0))

        adapter.addOnItemChildClickListener(R.id.btn_cancel, OrderChildClickListener(this, 1))

        adapter.addOnItemChildClickListener(R.id.btn_confirm, OrderChildClickListener(this, 2))

        adapter.addOnItemChildClickListener(R.id.btn_cancel_aftersale, OrderChildClickListener(this, 3))
    }

    fun getOrderData() {
        helper.trailingLoadState = LoadState.Loading

        val orderUrl = "/cachito/api/user/order/list?pageInfo.currentPage=$page&pageInfo.pageSize=$pageSize&orderStatus=$orderStatus"

        val cb = object : Response<Order>() {
            override fun success(t: Order) {
                // A missing data or userOrders is treated as an empty page.
                val list = t.data?.userOrders ?: ArrayList()

                // 第一页替换数据，避免添加重复
                if (page == 1) {
                    adapter.submitList(list)
                } else {
                    adapter.addAll(list)
                }

                // A short page ends paging and leaves page unchanged. Example: 20 orders on page 1
                // set page to 2; then 7 orders on page 2 are appended and mark the end.
                if (list.size < pageSize) {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(false)
                    page++
                }
            }

            override fun fail(msg: String) {
                // page is left unchanged, so onFailRetry requests the same page again; msg is not
                // used.
                helper.trailingLoadState = LoadState.Error(Throwable("fail"))
            }
        }

        lifecycleScope.launch(Dispatchers.IO, block = OrderFragmentGetOrderDataInlinedShopStartGETClosure(orderUrl, cb))
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)

        if (event !is MessageEvent) {
            return
        }

        val eventId = event.eventId
        if (eventId != 1000) {
            return
        }

        // The reload then takes the submitList path and replaces the list instead of appending to
        // it.
        page = 1

        getOrderData()
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int) =
            OrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("orderStatus", status)
                }
            }
    }

}
