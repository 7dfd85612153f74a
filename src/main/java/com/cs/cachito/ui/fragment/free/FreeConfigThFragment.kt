/*
 * Single-slider version of the strength screen: the released slider value becomes an Sx command
 * broadcast through the BLE manager for the device id from the arguments. deviceId is set in
 * onCreate, and bleManager and modeFragment are lazy, so they should first be read after that.
 * Releasing the slider deselects channel-1 mode buttons in the shared view model's
 * FreeConfigModeThFragment, and onDestroy sends the Sx stop unless in remote mode.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentFreeConfigThBinding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigThFragment : BaseViewBindingFragment<FragmentFreeConfigThBinding>() {

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigThFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    /**
     * Zero until onCreate copies the "device_id" argument.
     */
    var deviceId = 0

    private val viewModel by activityViewModels<FreeConfigControlViewModel>()

    private var strength1 = 0

    /**
     * Cached on first read and built from deviceId, so it must not be touched before onCreate.
     * When it is null, broadcasts are skipped.
     */
    val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }

    /**
     * Null if the view model holds no FreeConfigModeThFragment at first read, and it stays null
     * afterwards.
     */
    private val modeFragment: FreeConfigModeThFragment? by lazy {
        viewModel.modeFragments.firstOrNull { it is FreeConfigModeThFragment } as FreeConfigModeThFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = arguments?.getInt("device_id", 0) ?: 0
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigThBinding {
        return FragmentFreeConfigThBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
    }

    override fun initListener() {
        viewModel.controlViewWidth.observe(this, FreeConfigThCallback(this, 0))
        viewModel.stopDevice.observe(this, FreeConfigThCallback(this, 1))

        binding.sbStrength1.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {

            }

            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength1 = progress
                // Below 2 counts as paused: progress 1 shows the pause label, and progress 4 shows
                // "4".
                binding.sbStrength1.setThumbText(if (progress < 2) "暂停" else strength1.toString())
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.let {
                    it.binding.modeTs1.isSelected = false
                    it.binding.modeMr1.isSelected = false
                }

                // Releasing at 0 or 1 sends the stop command; releasing at 6 sends
                // getSxCommandByProgress(deviceId, 6). Unlike the two-slider screen, only two
                // arguments go to startBroadcast.
                val command = if (strength1 < 2) getSxStopCommand(deviceId) else getSxCommandByProgress(deviceId, strength1)
                bleManager?.startBroadcast(command, false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Remote mode skips the exit stop; otherwise the Sx stop is sent for any device id.
        if (viewModel.isRemote) return
        // 在离开界面时发送失控停止指令
        bleManager?.startBroadcast(getSxStopCommand(deviceId))
    }

}
