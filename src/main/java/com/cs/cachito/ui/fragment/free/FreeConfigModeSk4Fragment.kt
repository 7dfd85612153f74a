/*
 * Shows a mode screen with up to two groups of two cards for the device whose id comes in the
 * "device_id" argument. onCreate reads that id. The lazy fields derived from it, isContent2Hidden
 * and bleManager, keep whatever they see on first read, so reading them before onCreate would lock
 * in the default 0. initListener sends two shared LiveData streams and four debounced cards to
 * FreeConfigModeSk4Handler instances with indexes 0 to 5.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeSk4Fragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    val viewModel by activityViewModels<FreeConfigControlViewModel>()

    var deviceId = 0


    // 为 true 时 content2 及其子元素不可见
    val isContent2Hidden by lazy {
        // For example, device id 8 gives true and hides the second group; every other id,
        // including the fallback 0, keeps it shown.
        deviceId == 8
    }

    // 存储 A\B\C\D四模式的指令序列
    val commandsA = arrayListOf<Command>()
    val commandsB = arrayListOf<Command>()
    val commandsC = arrayListOf<Command>()
    val commandsD = arrayListOf<Command>()


    val advertiseUuid = "710017**-0100-####-0100-6400000002"

    // BLE 广播管理类
    val bleManager: BleAdvertiserManager? by lazy { FreeConfigControlViewModel.getManager(deviceId) }

    val sk4Fragment by lazy {
        // Takes the first matching entry of the shared list, or null if none, and caches it from
        // first access on.
        viewModel.controlFragments.firstOrNull { it is FreeConfigSk4Fragment } as FreeConfigSk4Fragment?
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取传递的参数
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFreeConfigModesBinding {
        return FragmentFreeConfigModesBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Made visible first so the result does not depend on the layout default, then hidden
        // again only when the device id is 8.
        binding.content2.visible()
        // 隐藏第二组模式
        if (isContent2Hidden) {
            binding.content2.gone()
        }
        // 设置模式按钮的标题文字
        binding.tvName1.text = "失控4(吮吸)"
        binding.tvName2.text = "失控4(入体端)"
    }

    override fun initListener() {
        // Observers take indexes 0 and 1, and the four card clicks take 2 to 5, each with its own
        // handler instance.
        viewModel.modeViewWidth.observe(this, FreeConfigModeSk4Handler(this, 0))
        viewModel.randomModeData.observe(this, FreeConfigModeSk4Handler(this, 1))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeSk4Handler(this, 2))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeSk4Handler(this, 3))
        binding.modeTs2.setOnDebouncedClick(callback = FreeConfigModeSk4Handler(this, 4))
        binding.modeMr2.setOnDebouncedClick(callback = FreeConfigModeSk4Handler(this, 5))
    }


    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeSk4Fragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
