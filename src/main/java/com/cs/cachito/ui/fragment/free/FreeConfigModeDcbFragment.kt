/*
 * Two mode cards each switch a looped BLE broadcast for one device. Tapping a card deselects the
 * other and flips its own selection, then either starts looping a command list or broadcasts a
 * single stop command. Click and LiveData handlers are FreeConfigModeDcbActions instances, told
 * apart by an index. The advertiser comes from a per-device lookup keyed by the id read in
 * onCreate.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeDcbFragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    val commands: ArrayList<Command> = ArrayList()
    val randomCommands: ArrayList<Command> = ArrayList()
    private val viewModel by activityViewModels<FreeConfigControlViewModel>()
    var deviceId = 0
    /**
     * Lazy, so the lookup happens on first use, after onCreate has set deviceId; the first access
     * before onCreate would fix the lookup on 0.
     */
    private val bleManager: BleAdvertiserManager? by lazy { FreeConfigControlViewModel.getManager(deviceId) }

    //强度组件
    private val dcbFragment by lazy {
        // Found once in the shared list; null if absent, so the thumb reset in updateModeView is
        // skipped.
        viewModel.controlFragments.firstOrNull { it is FreeConfigDcbFragment } as FreeConfigDcbFragment?
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFreeConfigModesBinding = FragmentFreeConfigModesBinding.inflate(inflater, container, false)

    override fun initView() {
        // Only the first pair of cards stays visible.
        binding?.content2?.gone()
        binding?.tvName1?.text = "探春"
    }

    override fun initListener() {
        viewModel.modeViewWidth.observe(this, FreeConfigModeDcbActions(this, 0))
        viewModel.randomModeData.observe(this, FreeConfigModeDcbActions(this, 1))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeDcbActions(this, 2))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeDcbActions(this, 3))
    }

    /**
     * Only one card can be selected at a time: tapping an unselected card clears the other card
     * and starts its loop, and tapping the selected card clears it and broadcasts stop.
     */
    fun updateModeView(view: CardView, otherView: CardView, commandList: ArrayList<Command>){
        // The strength thumb shows the pause label after any mode toggle, whether the card was
        // switched on or off.
        dcbFragment?.binding?.sbStrength1?.setThumbText("暂停")


        otherView.isSelected = false
        view.isSelected = !view.isSelected


        if (view.isSelected){
            bleManager?.startLoopBroadcast(commandList)
        } else {
            //停止发送扫描
            bleManager?.startBroadcast(getSxStopCommand(deviceId))
        }



    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeDcbFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to 0 when the argument is missing.
            deviceId = it.getInt("device_id")

        }
    }
}
