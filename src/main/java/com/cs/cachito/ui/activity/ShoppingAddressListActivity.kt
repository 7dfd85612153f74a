package com.cs.cachito.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.ItemClickUtilsKt
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.Address
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.databinding.ActivityShoppingAddressListBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.AddressListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingAddressListActivity : BaseViewBindingActivity<ActivityShoppingAddressListBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val adapter: AddressListAdapter by lazy {
        AddressListAdapter()
    }

    override fun getViewBinding(): ActivityShoppingAddressListBinding =
        ActivityShoppingAddressListBinding.inflate(layoutInflater)

    override fun initListener() {
        (binding as ActivityShoppingAddressListBinding).ivBack.setOnDebouncedClick {
            finish()
        }

        (binding as ActivityShoppingAddressListBinding).btnAdd.setOnDebouncedClick {
            val intent = Intent(this@ShoppingAddressListActivity, AddAddressActivity::class.java)
            startActivity(intent)
        }

        ItemClickUtilsKt.b(adapter, BaseQuickAdapter.OnItemClickListener<ShippingAddress> { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@OnItemClickListener
            val intent = Intent(this, UpdateAddressActivity::class.java)
            intent.putExtra(UpdateAddressActivity.SHIPPING_ADDRESS_ID_FLAG, item.id)

            startActivity(intent)
        })

        ItemClickUtilsKt.a(adapter, R.id.editAddress, BaseQuickAdapter.OnItemChildClickListener<ShippingAddress> { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@OnItemChildClickListener
            val intent = Intent(this, UpdateAddressActivity::class.java)
            intent.putExtra(UpdateAddressActivity.SHIPPING_ADDRESS_ID_FLAG, item.id)

            startActivity(intent)
        })

        adapter.d = BaseQuickAdapter.OnItemClickListener<ShippingAddress> { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@OnItemClickListener
            val intent = Intent(this, UpdateAddressActivity::class.java)
            intent.putExtra(UpdateAddressActivity.SHIPPING_ADDRESS_ID_FLAG, item.id)

            startActivity(intent)
        }
    }

    override fun initView() {
        (binding as ActivityShoppingAddressListBinding).rvAddress.run {
            layoutManager = LinearLayoutManager(this@ShoppingAddressListActivity)
            adapter = this@ShoppingAddressListActivity.adapter
        }
        adapter.apply {
            isStateViewEnable = true
            isUseStateViewSize = true
        }

        loadList()
    }

    fun loadList() {
        adapter.q(this, R.layout.view_loading)
        val response = object : Response<Address>() {
            override fun success(t: Address) {
                val shippingAddresss = t.data?.shippingAddresss.orEmpty()
                if (shippingAddresss.isEmpty()) {
                    adapter.q(this@ShoppingAddressListActivity, R.layout.view_empty)
                    return
                }
                adapter.r(shippingAddresss)
            }

            override fun fail(msg: String) {
                adapter.q(this@ShoppingAddressListActivity, R.layout.view_error)
            }

        }
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingAddressListActivityLoadListInlinedShopStartGETClosure(
                "/cachito/api/user/shippingAddress/list",
                response
            )
        )
    }
}
