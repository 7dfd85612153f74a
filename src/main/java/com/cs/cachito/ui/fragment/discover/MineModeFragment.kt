/*
 * Shows two lists in this fragment: the user's own modes in rvCustom through customAdapter, and a
 * paged list in rvShare through discoverAdapter, which is wrapped by a QuickAdapterHelper with a
 * trailing load-state footer. onCreate reads the mode type, initView attaches both adapters, and
 * lazyInit resets the page and calls loadData. loadData asks the activity-scoped
 * DiscoveryModeViewModel for one page and observes the result. The footer's listener calls
 * loadData again for both load-more and retry. When the fragment is hidden, onInvisible clears
 * both adapters' current-item indices and posts the view model's delayed event.
 */
package com.cs.cachito.ui.fragment.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentMineModeBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.AdapterFactory2
import com.cs.cachito.ui.adapter.CustomModeListAdapter
import com.cs.cachito.ui.adapter.DiscoverModeListAdapter
import com.cs.cachito.viewmodels.DiscoveryModeViewModel

class MineModeFragment : BaseViewBindingFragment<FragmentMineModeBinding>() {

    companion object {}

    /**
     * The default of 1 survives only when the fragment has no arguments at all; onCreate otherwise
     * overwrites it.
     */
    private var type = 1
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * DiscoveryModeViewModel gets the same instance and the same LiveData.
     */
    val viewModel by activityViewModels<DiscoveryModeViewModel>()

    val customAdapter: CustomModeListAdapter by lazy { AdapterFactory2(10).invoke() as CustomModeListAdapter }

    val discoverAdapter: DiscoverModeListAdapter by lazy { AdapterFactory2(11).invoke() as DiscoverModeListAdapter }

    /**
     * Built lazily on first access, which happens in initView; its footer listener sends both
     * load-more and retry to loadData.
     */
    val trailingHelper by lazy {
        QuickAdapterHelper.Builder(discoverAdapter).setTrailingLoadStateAdapter(
            MineModeFragmentHelperClosure2x1(this)
        ).build()
    }

    /**
     * loadData reads this value, and lazyInit resets it to 1; nothing in this class increments it.
     */
    var page = 1
    private val pageSize = 20




    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        //创建的自己模式列表
        viewModel.customModeData.observe(
            this,
            MineModeFragmentCallback(this, 3)
        )
        customAdapter.setOnDebouncedItemClick(block = MineItemClickListener(this, 1))
        customAdapter.addOnDebouncedChildClick(
            R.id.tv_share,
            block = MineItemChildClickListener(this, 0)
        )
        customAdapter.setOnItemLongClickListener(MineItemClickListener(this, 2))

        discoverAdapter.addOnDebouncedChildClick(
            R.id.iv_play,
            block = MineItemChildClickListener(this, 1)
        )
        //自己创建的模式点赞时无效
        discoverAdapter.addOnDebouncedChildClick(R.id.ll_like, block = SelfCreatedFavoriteBlocker())
        discoverAdapter.setOnItemLongClickListener(MineItemClickListener(this, 0))
        binding.btnCreate.setOnDebouncedClick(callback = MineModeFragmentCallback(this, 0))
    }

    override fun initView() {
        binding.shareStateLayout.showContent()

        binding.rvCustom.layoutManager = LinearLayoutManager(mContext)
        binding.rvCustom.adapter = customAdapter
        // Turns on the adapter's state view, which the library shows in place of rows when the
        // list is empty.
        customAdapter.isStateViewEnable = true
        binding.rvShare.layoutManager = LinearLayoutManager(mContext)
        // rvShare gets the helper's combined adapter instead of discoverAdapter itself, so the
        // trailing footer is drawn after the rows.
        binding.rvShare.adapter = trailingHelper.adapter

    }

    override fun lazyInit() {
        page = 1
        loadData()
    }

    fun loadData() {
        // The state is set before the request so that the footer shows loading while the page is
        // pending.
        trailingHelper.trailingLoadState = LoadState.Loading
        // Requests one page of pageSize items for the current type; the first call from lazyInit
        // asks for page 1 with 20 items.
        val liveData = viewModel.getRecommendModeData(page, pageSize, type)
        liveData.observe(this, MineModeFragmentCallback(this, 2))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but have no "type" key, getInt returns 0, not the field's initial 1.
        arguments?.let { type = it.getInt("type", 0) }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineModeBinding {
        return FragmentMineModeBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInvisible() {
        super.onInvisible()
        // -1 means no row is current; the full refresh redraws every row so no item is left marked
        // as current or playing after the fragment is hidden.
        customAdapter.currentIndex = -1
        customAdapter.notifyDataSetChanged()
        discoverAdapter.currentPlayIndex = -1
        discoverAdapter.notifyDataSetChanged()
        DiscoveryModeViewModel.postDelayedEvent()
    }

}
