/*
 * Shows the mode cards for one device and turns their selection into BLE broadcasts. onCreate
 * reads the device id from the arguments built by newInstance. The advertiser manager and the
 * control fragment are lazy and are resolved on first use, so they should not be touched before
 * onCreate has run. toggleMode leaves at most one of the two cards selected. It loops the card's
 * command list while the card is on, and broadcasts the fixed pattern once the card is switched
 * off.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeXgFragment(
) : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {

    val viewModel: FreeConfigControlViewModel by activityViewModels()


    private val uuidPattern = "710000**-0400-####-0601-0000000000"

    var deviceId = 0


    private val modeMzFragment by lazy {
        FreeConfigModeMzFragment()
    }

    /** 命令列表 */
    val commandList = ArrayList<Command>()

    val pendingCommands = ArrayList<Command>()

    /** 蓝牙广播管理类 */
    private val bleAdvertiserManager: BleAdvertiserManager? by lazy {
        // Resolved only once, with whatever deviceId holds at first access; without arguments that
        // value is 0.
        FreeConfigControlViewModel.getManager(deviceId)
    }

    private val xgFragment: FreeConfigXgFragment? by lazy {
        // Looked up once among the shared control fragments; if none is present at that moment,
        // null is cached and the slider label is never reset.
        viewModel.controlFragments.filterIsInstance<FreeConfigXgFragment>().firstOrNull()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigModesBinding {
        return FragmentFreeConfigModesBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        viewModel.modeViewWidth.observe(this, FreeConfigModeXgCallback(0, this))
        viewModel.randomModeData.observe(this, FreeConfigModeXgCallback(1, this))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeXgCallback(2, this))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeXgCallback(3, this))
    }

    fun toggleMode(mode: CardView, lastMode: CardView, commandList: ArrayList<Command>) {
        xgFragment?.let { it.binding.sbStrength1.setThumbText("暂停") }
        lastMode.isSelected = false
        // lastMode is cleared before mode is flipped, so tapping the already selected card turns
        // it off, while tapping the other card moves the selection to it.
        mode.isSelected = !mode.isSelected

        if (mode.isSelected) {
            bleAdvertiserManager?.startLoopBroadcast(commandList)
        } else {
            bleAdvertiserManager?.startBroadcast(uuidPattern)
        }
    }

    override fun initView() {
        binding.content2.gone()
        binding.tvName1.text = "雪糕2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeXgFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
