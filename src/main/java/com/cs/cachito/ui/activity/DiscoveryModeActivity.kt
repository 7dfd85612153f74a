package com.cs.cachito.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDiscoveryModeBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.MyPager2Adapter
import com.cs.cachito.ui.fragment.discover.CollectionModeFragment
import com.cs.cachito.ui.fragment.discover.MineModeFragment
import com.cs.cachito.ui.fragment.discover.RecommendModeFragment
import com.cs.cachito.viewmodels.DiscoveryModeViewModel
import com.google.android.material.tabs.TabLayoutMediator

class DiscoveryModeActivity : BaseViewBindingActivity<ActivityDiscoveryModeBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
        private const val EVENT_CLOUD_MODE = 100
    }

    val viewModel by viewModels<DiscoveryModeViewModel>()
    private var deviceId = DEFAULT_TAB

    override fun getViewBinding() = ActivityDiscoveryModeBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick(callback = ViewClickHandler(this, 2)::invoke)
    }

    override fun initView() {
        deviceId = intent.getIntExtra("deviceId", DEFAULT_TAB)
        viewModel.deviceId = deviceId
        val fragment1 = RecommendModeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        }
        val fragment2 = RecommendModeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 2)
            }
        }
        val fragment3 = MineModeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 3)
            }
        }
        val fragment4 = CollectionModeFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 4)
            }
        }
        val list = arrayListOf(fragment1, fragment2, fragment3, fragment4)
        val adapter = MyPager2Adapter(fa = this, fragments = list)
        binding.viewPage.adapter = adapter
        binding.viewPage.isUserInputEnabled = false
        binding.viewPage.currentItem = 2
        binding.viewPage.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPage, false, false) { tab, position ->

        }.attach()
        viewModel.loadDiyData()
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            if (event.eventId == EVENT_CLOUD_MODE) {
                val select = event.obj ?: true
                if (select is Boolean) {
                    if (select) {
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(2), true)
                    }
                }
                viewModel.loadDiyData()
            }
        }
    }
}
