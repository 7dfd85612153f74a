/*
 * Shows recommended modes of one type as a paged list with a trailing load-more footer. lazyInit
 * resets page to 1 and calls loadData, which marks the footer as loading and observes the view
 * model's request for that page. The footer's listener calls loadData again for more pages or for
 * a retry, and each call uses the current page. When the fragment becomes invisible, the playing
 * row is cleared.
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
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentRecommendModeBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.DiscoverModeListAdapter
import com.cs.cachito.viewmodels.DiscoveryModeViewModel

/**
 * 推荐模式
 */
class RecommendModeFragment : BaseViewBindingFragment<FragmentRecommendModeBinding>() {

    companion object

    /**
     * Stays 1 when the fragment has no arguments, but becomes 0 when arguments exist without a
     * "type" key.
     */
    var modeType = 1


    val viewModel: DiscoveryModeViewModel by activityViewModels()

    var page = 1
    val pageSize = 20

    val adapter by lazy { DiscoverModeListAdapter() }

    /**
     * The list must be bound to helper.adapter rather than adapter; otherwise the trailing footer
     * and its load callbacks never appear.
     */
    val helper by lazy { QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(RecommendModeFragmentHelperClosure2x1(this)).build() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { modeType = it.getInt("type", 0) }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecommendModeBinding =
        FragmentRecommendModeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.modeStateLayout.showContent()
        binding.rvModes.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = helper.adapter
        }
    }

    fun loadData() {
        helper.trailingLoadState = LoadState.Loading
        // Observation is tied to this fragment's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel.getRecommendModeData(page, pageSize, modeType).observe(this, RecommendCallbackHandler(this, 2))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        viewModel.refreshCollectionModeData.observe(this, RecommendCallbackHandler(this, 0))
        adapter.addOnDebouncedChildClick(R.id.iv_play, block = ItemChildClickHandler(this, 0))
        adapter.addOnDebouncedChildClick(R.id.ll_like, block = ItemChildClickHandler(this, 1))
        binding.btnCreate.setOnDebouncedClick(callback = RecommendCallbackHandler(this, 1))
    }

    override fun lazyInit() {
        page = 1
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInvisible() {
        super.onInvisible()
        // -1 means no row is playing; the whole list is redrawn so that no row still shows as
        // playing.
        adapter.currentPlayIndex = -1
        adapter.notifyDataSetChanged()
        DiscoveryModeViewModel.postDelayedEvent()
    }
}
