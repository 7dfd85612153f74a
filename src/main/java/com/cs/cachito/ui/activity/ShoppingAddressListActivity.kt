/*
 * Shows the user's shipping addresses in a RecyclerView and reloads them from the shop API every
 * time the screen resumes. loadList moves the adapter's state view from loading to either empty or
 * error, and submits the fetched list. The request runs on Dispatchers.IO inside lifecycleScope,
 * while the Response callbacks update the adapter.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.Address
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

    /**
     * Lazy, so the RecyclerView and every listener share one adapter instance.
     */
    val adapter: AddressListAdapter by lazy {
        AddressListAdapter()
    }

    override fun getViewBinding(): ActivityShoppingAddressListBinding =
        ActivityShoppingAddressListBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick(callback = ShoppingAddressListClickAction(this, 0))

        binding.btnAdd.setOnDebouncedClick(callback = ShoppingAddressListClickAction(this, 1))

        val itemClickListener = ShoppingAddressItemClickListener(this)
        // One listener object handles both debounced taps and long presses on a row.
        adapter.setOnDebouncedItemClick(block = itemClickListener)
        adapter.setOnItemLongClickListener(itemClickListener)

        adapter.addOnDebouncedChildClick(R.id.editAddress, block = ShoppingItemChildClickListener(this, 5))
    }

    override fun initView() {
        binding.rvAddress.run {
            layoutManager = LinearLayoutManager(this@ShoppingAddressListActivity)
            // The qualified this is needed because inside run, adapter would mean the
            // RecyclerView's own property.
            adapter = this@ShoppingAddressListActivity.adapter
        }
        adapter.apply {
            isStateViewEnable = true
        }
    }

    override fun onResume() {
        super.onResume()
        // 新增、编辑地址返回后刷新
        loadList()
    }

    fun loadList() {
        adapter.setStateViewLayout(this, R.layout.view_loading)
        val response = object : Response<Address>() {
            override fun success(t: Address) {
                // A missing data object or a missing list both become an empty list, so either
                // case shows the empty layout.
                val shippingAddresss = t.data?.shippingAddresss.orEmpty()
                if (shippingAddresss.isEmpty()) {
                    adapter.setStateViewLayout(this@ShoppingAddressListActivity, R.layout.view_empty)
                }
                adapter.submitList(shippingAddresss)
            }

            // Only the state layout changes here; items already submitted stay in the adapter.
            override fun fail(msg: String) {
                adapter.setStateViewLayout(this@ShoppingAddressListActivity, R.layout.view_error)
            }

        }
        // lifecycleScope cancels this request if the activity is destroyed before it finishes.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingAddressListActivityLoadListInlinedShopStartGETClosure(
                "/cachito/api/user/shippingAddress/list",
                response
            )
        )
    }
}
