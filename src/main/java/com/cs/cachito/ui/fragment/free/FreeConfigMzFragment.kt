/*
 * Drives one device's strength slider and sends the matching BLE command when the user lets go of
 * it. onProgressChanged only records the value and updates the thumb label. onStopTrackingTouch
 * chooses the command, broadcasts it and clears both mode cards in the shared mode fragment, so
 * neither card stays marked as selected. deviceId comes from the arguments in onCreate and feeds
 * the lazily resolved manager. A stop command is sent on destroy unless the view model is remote.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentFreeConfigMzBinding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.orhanobut.logger.Logger

class FreeConfigMzFragment : BaseViewBindingFragment<FragmentFreeConfigMzBinding>() {

    var deviceId = 0

    val viewModel: FreeConfigControlViewModel by activityViewModels()

    val bleAdvertiserManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }

    /**
     * Cached after the first lookup, so if the mode fragment is not yet in the shared list, it
     * stays null for this fragment's lifetime.
     */
    private val modeFragment: FreeConfigModeMzFragment? by lazy {
        viewModel.modeFragments.filterIsInstance<FreeConfigModeMzFragment>().firstOrNull()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigMzBinding = FragmentFreeConfigMzBinding.inflate(inflater, container, false)

    /**
     * Last value reported by the slider, read when tracking stops.
     */
    private var progress = 0

    override fun initListener() {

        viewModel.controlViewWidth.observe(this, FreeConfigMzCallback(this, 0))
        viewModel.stopDevice.observe(this, FreeConfigMzCallback(this, 1))

        binding.sbStrength1.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(customSeekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {

                this@FreeConfigMzFragment.progress = progress
                binding.sbStrength1.setThumbText(if (progress < 2) "暂停" else "$progress")
            }

            override fun onStartTrackingTouch(customSeekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(customSeekBar: CustomSeekBar) {
                modeFragment?.let {
                    it.binding.modeTs1.isSelected = false
                    it.binding.modeMr1.isSelected = false
                }

                // Values below 2 mean stop. For example, progress 1 sends the stop command and
                // shows the pause label, while progress 5 sends the command built for 5 and shows
                // "5".
                val command = if (progress < 2) {
                    getSxStopCommand(deviceId)
                } else {
                    getSxCommandByProgress(deviceId, progress)
                }
                bleAdvertiserManager?.startBroadcast(command, false)
            }
        })
    }

    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("发送猫爪停止指令。。。")
        // Skipped for remote sessions; otherwise leaving the screen stops the device.
        if (!viewModel.isRemote)
            bleAdvertiserManager?.startBroadcast(getSxStopCommand(deviceId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigMzFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
