package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.Wuliu
import com.cs.cachito.databinding.ActivityShoppingWuliuBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.Api
import com.cs.cachito.net.Response
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.ui.adapter.WuliuListAdapter
import com.hjq.toast.Toaster

/**
 * 物流信息
 */
class WuliuInfoActivity : BaseViewBindingActivity<ActivityShoppingWuliuBinding>() {

    private val orderNo by lazy { intent.getStringExtra("orderNo") ?: "" }

    // 快递单号
    var expressNo = ""

    private val adapter by lazy { WuliuListAdapter() }

    override fun getViewBinding(): ActivityShoppingWuliuBinding {
        return ActivityShoppingWuliuBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.wuliuList.layoutManager = LinearLayoutManager(this)
        binding.wuliuList.adapter = adapter
        loadShipping()
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = WuliuInfoClickListener(this, 0))
        binding.tvExpressNo.setOnDebouncedClick(callback = WuliuInfoClickListener(this, 1))
    }

    private fun loadShipping() {
        lifecycleScope.shopStartGET("${Api.orderShipping}?orderNo=$orderNo", object : Response<Wuliu>() {
            override fun success(t: Wuliu) {
                val shipping = t.data?.shipping ?: return
                expressNo = shipping.shippingNo
                binding.shippingState.text = shipping.shippingStatusDesc
                binding.tvExpressNo.text = "${shipping.shippingCompany}  ${shipping.shippingNo}"
                adapter.submitList(shipping.tracks ?: emptyList())
            }

            override fun fail(msg: String) {
                Toaster.show(msg)
            }
        })
    }
}
