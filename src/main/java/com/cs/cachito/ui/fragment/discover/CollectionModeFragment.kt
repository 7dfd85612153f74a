package com.cs.cachito.ui.fragment.discover

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.util.a
import com.chad.library.adapter4.util.b
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.FragmentCollectionModeBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.CustomModeListAdapter
import com.cs.cachito.ui.adapter.DiscoverModeListAdapter
import com.cs.cachito.viewmodels.DiscoveryModeViewModel
import com.google.gson.Gson

class CollectionModeFragment : BaseViewBindingFragment<FragmentCollectionModeBinding>() {

    private var type = 1

    val viewModel: DiscoveryModeViewModel by activityViewModels()
    val customAdapter: CustomModeListAdapter by lazy {
        CustomModeListAdapter()
    }
    var page = 1
    private val pageSize = 20
    val discoverAdapter: DiscoverModeListAdapter by lazy { DiscoverModeListAdapter() }
    private val helper: QuickAdapterHelper by lazy {
        QuickAdapterHelper.Builder(discoverAdapter)
            .setTrailingLoadStateAdapter(CollectionModeFragmentHelperClosure2x1(this))
            .build()
    }

    internal fun loadData() {
        helper.trailingLoadState = LoadState.Loading
        viewModel.getRecommendModeData(type, page, pageSize)
            .observe(this@CollectionModeFragment) {
                when (it) {
                    is RequestResult.FAiL -> {
                        helper.trailingLoadState = LoadState.Error(it.throwable)
                        binding.collectStateLayout.showContent()
                    }

                    is RequestResult.Loading -> {

                    }

                    is RequestResult.Success -> {
                        if (page == 1) {
                            discoverAdapter.submitList(it.data)
                        } else {
                            discoverAdapter.addAll(it.data)
                        }

                        helper.trailingLoadState = if (it.data.size < pageSize) {
                            LoadState.NotLoading(true)
                        } else {
                            LoadState.NotLoading(false)
                        }
                        if (discoverAdapter.items.isEmpty()) {
                            binding.collectStateLayout.showEmpty(R.string.no_data)
                        } else {
                            binding.collectStateLayout.showContent()
                        }
                        page++
                    }
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectionModeBinding? {
        return FragmentCollectionModeBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        viewModel.mrysModeData.observe(this@CollectionModeFragment) {
            if (it.isNotEmpty()) {
                customAdapter.submitList(it)
            }
        }
        viewModel.refreshCollectionModeData.observe(this@CollectionModeFragment) {
            if (it) {
                loadData()
            }
        }
        customAdapter.b { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@b
            if (item.isVip) {
                if (IS_VIP) {
                    viewModel.setModeData(item)
                } else {
                    ActivityUtils.getTopActivity().checkVipToOpenPage(1) {
                        viewModel.setModeData(item)

                    }
                }
            } else {
                viewModel.setModeData(item)

            }
        }
        customAdapter.setOnItemLongClickListener(CollectionItemClickListener(this@CollectionModeFragment))
        discoverAdapter.a(
            R.id.iv_play
        ) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@a
            if (ActivityUtils.getTopActivity() is SoundDetailActivity) {
                EventBusUtils.sendEvent(DiyEvent(EVENT_PLAY_AURORA_DETAIL_AUDIO, item))
                return@a
            }

            if (EVENT_MODE_FULL_AURORA_PLAY_TAG == P.eventTag) {
                EventBusUtils.sendEvent(DiyEvent(EVENT_MODE_FULL_AURORA_PLAY_TAG, item))
                return@a
            }
            Intent(ActivityUtils.getTopActivity(), SoundDetailActivity::class.java).apply {
                putExtra("data", Gson().toJson(item))
            }.start()
        }
        discoverAdapter.a(
            R.id.ll_like
        ) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@a
            ViewModelProvider(
                ActivityUtils.getTopActivity() as AppCompatActivity,
                AdapterFactory(ApplicationUtils.getApplication())
            ).vm<MainViewModel>()
                .updateLikeState(item.id, !item.is_like)
                .observe(this@CollectionModeFragment) {
                    when (it) {
                        is RequestResult.FAiL -> {
                        }

                        is RequestResult.Loading -> {
                        }

                        is RequestResult.Success -> {
                            item.is_like = !item.is_like
                            if (item.is_like) {
                                item.likes += 1
                            } else {
                                item.likes -= 1
                            }
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
        }
        binding.btnCreate.setOnDebouncedClick {
            MyEasyChangeBgDialog(ActivityUtils.getTopActivity()) {
                val bean = DiyItem().apply {
                    is_diy = true
                    url = it
                }
                if (IS_VIP) {
                    viewModel.setModeData(bean)
                } else {
                    ActivityUtils.getTopActivity().checkVipToOpenPage(1) {
                        viewModel.setModeData(bean)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.collectStateLayout.showContent()

        binding.rvMr.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = customAdapter
            customAdapter.apply {
                isStateViewEnable = true
                isUseStateViewSize = true
            }
        }
        binding.rvCollect.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = helper.adapter
        }
    }

    override fun lazyInit() {
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInvisible() {
        super.onInvisible()
        customAdapter.items.forEach {
            it.click = false
        }
        customAdapter.notifyDataSetChanged()
        discoverAdapter.setCurrentPlayIndex(-1)
        discoverAdapter.notifyDataSetChanged()
        viewModel.postDelayedEvent()
    }

    companion object
}
