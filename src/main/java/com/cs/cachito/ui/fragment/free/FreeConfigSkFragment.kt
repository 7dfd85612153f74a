/*
 * Drives one device, chosen by id, through two strength sliders, and broadcasts each setting over
 * BLE when the user lets go of a slider. A slider value below 2 counts as a pause: the thumb shows
 * the pause label and the stop command is sent. On release, the matching mode selections are also
 * cleared in the mode fragment held by the shared activity view model. `onCreate` must set
 * `deviceId` before `bleManager` or `singleChannel` is first read, because both lazy values
 * capture it on first access. When the fragment is destroyed, stop commands go out unless the
 * session is remote.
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
import com.cs.cachito.databinding.FragmentFreeConfigSkBinding
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.gone
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.orhanobut.logger.Logger

class FreeConfigSkFragment : BaseViewBindingFragment<FragmentFreeConfigSkBinding>() {

    companion object {
        /**
         * Stores the id under "device_id", the key that onCreate reads back.
         */
        fun newInstance(deviceId: Int) = FreeConfigSkFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    var deviceId = 0

    val viewModel by activityViewModels<FreeConfigControlViewModel>()

    /**
     * Holds the latest progress of each slider, which is read only when the drag ends to build the
     * command.
     */
    private var strength1 = 0
    private var strength2 = 0

    /**
     * Resolved once, with whatever deviceId holds at first access; if it is null, every send and
     * stop below silently does nothing.
     */
    val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }

    /**
     * For ids 34 and 17, initView hides the second slider.
     */
    private val singleChannel by lazy {
        deviceId == 34 || deviceId == 17
    }

    private val modeFragment: FreeConfigModeSkFragment? by lazy {
        // Takes the first matching fragment in the view model's list; if none is found, the
        // deselection on slider release is skipped.
        viewModel.modeFragments.firstOrNull { it is FreeConfigModeSkFragment } as FreeConfigModeSkFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = arguments?.getInt("device_id", 0) ?: 0
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigSkBinding {
        return FragmentFreeConfigSkBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
        binding.sbStrength2.setThumbText("暂停")

        if (singleChannel) {
            binding.layoutSeekbar2.gone()
        }
    }

    override fun initListener() {
        viewModel.controlViewWidth.observe(this, FreeConfigSkCallback(this, 0))
        viewModel.stopDevice.observe(this, FreeConfigSkCallback(this, 1))

        binding.sbStrength1.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {

            }

            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength1 = progress
                // Progress 0 or 1 shows the pause label, while 5 shows "5".
                binding.sbStrength1.setThumbText(if (progress < 2) "暂停" else strength1.toString())
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.let {
                    it.binding.modeTs1.isSelected = false
                    it.binding.modeMr1.isSelected = false
                }

                // The command is built only on release, so dragging alone sends nothing; for
                // example, releasing at 1 sends the stop command and releasing at 7 sends the
                // progress-7 command.
                val command = if (strength1 < 2) getSxStopCommand(deviceId) else getSxCommandByProgress(deviceId, strength1)
                bleManager?.startBroadcast(command, false, true)
            }
        })

        binding.sbStrength2.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {

            }

            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength2 = progress
                binding.sbStrength2.setThumbText(if (progress < 2) "暂停" else strength2.toString())
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.let {
                    it.binding.modeTs2.isSelected = false
                    it.binding.modeMr2.isSelected = false
                }

                val command = if (strength2 < 2) getPjStopCommand(deviceId) else getPjCommandByProgress(deviceId, strength2)
                // This mirrors the first slider but passes true as the second argument.
                bleManager?.startBroadcast(command, true, true)
            }
        })
    }

    /**
     * Changes only the label; strength1 and the device are left as they are.
     */
    fun setStrength1Paused() {
        binding.sbStrength1.setThumbText("暂停")
    }

    fun setStrength2Paused() {
        binding.sbStrength2.setThumbText("暂停")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("发送失控停止指令。。。")

        // The log line above runs every time, but remote sessions return here without sending
        // anything.
        if (viewModel.isRemote) return
        // 在离开界面时发送失控停止指令
        if (deviceId == 34 || deviceId == 35) {
            // Ids 34 and 35 each get one stopAllControl call with a fixed string per id; every
            // other id gets both channel stop broadcasts, the second with flag true.
            bleManager?.stopAllControl(
                when(deviceId) {
                    35 -> "71000B**-0F00-####-0100-6400000002"
                    34 -> "710007**-0F00-####-0100-6400000002"
                    else -> ""
                }
            )
        } else {
            bleManager?.startBroadcast(getSxStopCommand(deviceId))
            bleManager?.startBroadcast(getPjStopCommand(deviceId), true)
        }
    }
}
