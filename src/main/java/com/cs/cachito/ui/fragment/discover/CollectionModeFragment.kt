/*
 * Shows two lists in one fragment: a custom-mode list bound directly to CustomModeListAdapter, and
 * a discover list wrapped by a QuickAdapterHelper whose trailing load-state footer calls back into
 * loadData. Each request goes to the activity-scoped DiscoveryModeViewModel with the current page,
 * pageSize and the type read from arguments in onCreate, and the returned LiveData is observed
 * with a callback. lazyInit resets page to 1 before the first request. When the fragment becomes
 * invisible, the click flags and play index are reset and both adapters are fully refreshed.
 */
package com.cs.cachito.ui.fragment.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentCollectionModeBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.CustomModeListAdapter
import com.cs.cachito.ui.adapter.DiscoverModeListAdapter
import com.cs.cachito.viewmodels.DiscoveryModeViewModel

class CollectionModeFragment : BaseViewBindingFragment<FragmentCollectionModeBinding>() {

    /**
     * Defaults to 1 and keeps that value unless the "type" argument is present; it is sent as the
     * third argument of every getRecommendModeData call.
     */
    private var type = 1

    val viewModel: DiscoveryModeViewModel by activityViewModels()
    val customAdapter: CustomModeListAdapter by lazy {
        CustomModeListAdapter()
    }
    var page = 1
    private val pageSize = 20
    val discoverAdapter: DiscoverModeListAdapter by lazy { DiscoverModeListAdapter() }
    /**
     * The footer listener holds this fragment, so the footer's load and retry events reach
     * loadData.
     */
    val helper: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(discoverAdapter)
            .setTrailingLoadStateAdapter(CollectionModeFragmentHelperClosure2x1(this))
            .build()
    }

    internal fun loadData() {
        // The footer is set to Loading before the request starts, and each call registers a new
        // observer on the returned LiveData, with this fragment as lifecycle owner.
        helper.trailingLoadState = LoadState.Loading
        viewModel.getRecommendModeData(page, pageSize, type)
            .observe(this@CollectionModeFragment, CollectionModeCallback(this, 1))
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectionModeBinding {
        return FragmentCollectionModeBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        viewModel.mrysModeData.observe(this@CollectionModeFragment, CollectionModeCallback(this, 2))
        viewModel.refreshCollectionModeData.observe(this@CollectionModeFragment, CollectionModeCallback(this, 3))
        customAdapter.setOnDebouncedItemClick(block = CollectionItemClickListener(this@CollectionModeFragment))
        // The same listener class handles both the debounced tap and the long press.
        customAdapter.setOnItemLongClickListener(CollectionItemClickListener(this@CollectionModeFragment))
        discoverAdapter.addOnDebouncedChildClick(R.id.iv_play, block = CollectionModeClickListener(this, 0))
        discoverAdapter.addOnDebouncedChildClick(R.id.ll_like, block = CollectionModeClickListener(this, 1))
        binding.btnCreate.setOnDebouncedClick(callback = CollectionModeCallback(this, 0))
    }

    override fun initView() {
        binding.collectStateLayout.showContent()

        binding.rvMr.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = customAdapter
            customAdapter.apply {
                isStateViewEnable = true
            }
        }
        binding.rvCollect.apply {
            layoutManager = LinearLayoutManager(mContext)
            // rvCollect gets helper.adapter rather than discoverAdapter, so the trailing
            // load-state footer is shown below the items.
            adapter = helper.adapter
        }
    }

    override fun lazyInit() {
        // The page is reset before loading, so every lazy initialisation requests the first page
        // again.
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, type stays 1.
        arguments?.let {
            type = it.getInt("type", 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInvisible() {
        super.onInvisible()
        // Every item's isClick flag is cleared before the single full refresh below.
        customAdapter.items.forEach {
            it.isClick = false
        }
        customAdapter.notifyDataSetChanged()
        discoverAdapter.currentPlayIndex = -1
        discoverAdapter.notifyDataSetChanged()
        DiscoveryModeViewModel.postDelayedEvent()
    }

    companion object
}
