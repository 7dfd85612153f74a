/*
 * Shows a one-group mode screen for the device whose id comes in the "device_id" argument;
 * newInstance sets it and onCreate reads it. That id then picks the BleAdvertiserManager through
 * FreeConfigControlViewModel.getManager. The view model is scoped to the activity, so its LiveData
 * and its control fragment list are shared with sibling screens. initListener hands both LiveData
 * streams and both mode cards to FreeConfigModeMzHandler instances. toggleMode switches between
 * looping a command list and a single broadcast of advertiseUuid.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeMzFragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    val viewModel by activityViewModels<FreeConfigControlViewModel>()

    /**
     * Stays 0 until onCreate reads the argument, and 0 is also the fallback when the key is
     * missing.
     */
    var deviceId = 0

    val isPaused by lazy { false } // 控制暂停

    val advertiseUuid = "710001**-0400-####-0601-0200000000"

    val commandsA = arrayListOf<Command>()
    val commandsB = arrayListOf<Command>()
    /**
     * The lazy value is fixed on first read, so reading it before onCreate would keep device 0's
     * manager. A null manager turns both broadcast calls in toggleMode into no-ops.
     */
    val bleManager: BleAdvertiserManager? by lazy { FreeConfigControlViewModel.getManager(deviceId) }

    // 本页面对应的Fragment
    val mzFragment by lazy {
        // Picks the first matching entry of the shared list, or null when there is none, and
        // caches that result.
        viewModel.controlFragments.firstOrNull { it is FreeConfigMzFragment } as FreeConfigMzFragment?
    }

    fun toggleMode(
        selected: CardView,
        unselect: CardView,
        commandModeCircle: ArrayList<Command>
    ) {
        // 当前选中就取消选中，当前没有选中就选中
        (mzFragment)?.binding?.sbStrength1?.setThumbText("暂停")
        // Only one card may be selected: the other is cleared first, then this one flips, so
        // tapping a selected card again deselects it.
        unselect.isSelected = false
        selected.isSelected = !selected.isSelected
        if (selected.isSelected) {
            // 循环广播
            bleManager?.startLoopBroadcast(commandModeCircle)
        } else {
            // Deselecting falls back to the single fixed broadcast rather than the loop.
            bleManager?.startBroadcast(advertiseUuid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        binding.content2.gone()
        binding.tvName1.text = "猫爪"
    }

    override fun initListener() {
        // Each source gets its own handler instance with a distinct index from 0 to 3.
        viewModel.modeViewWidth.observe(this, FreeConfigModeMzHandler(this, 0))
        viewModel.randomModeData.observe(this, FreeConfigModeMzHandler(this, 1))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeMzHandler(this, 2))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeMzHandler(this, 3))
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeMzFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
