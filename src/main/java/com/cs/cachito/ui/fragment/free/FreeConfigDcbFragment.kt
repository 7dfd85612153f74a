/*
 * Drives one device over BLE advertising from a single strength slider. deviceId is read from the
 * arguments in onCreate, so the lazy bleManager must not be used before then. Width and stop
 * events from the activity-scoped view model go to FreeConfigDcbCallback. Lifting the slider
 * broadcasts a command for the last progress value, and destroying the fragment sends a stop
 * unless the view model is remote.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentFreeConfigDcbBinding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.orhanobut.logger.Logger

class FreeConfigDcbFragment: BaseViewBindingFragment<FragmentFreeConfigDcbBinding>() {

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigDcbFragment().apply { arguments = bundleOf("device_id" to deviceId) }

    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFreeConfigDcbBinding {
        return FragmentFreeConfigDcbBinding.inflate(inflater,container,false)
    }

    private val viewModel: FreeConfigControlViewModel by activityViewModels()
    /**
     * Captures deviceId at first access, so later changes to deviceId are not seen.
     */
    val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }
    /**
     * Cached on first access, so it stays null if no matching child fragment exists at that
     * moment.
     */
    private val modeFragment by lazy {
        childFragmentManager.fragments.firstOrNull() as? FreeConfigModeDcbFragment
    }
    var deviceId = 0
    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
    }

    override fun initListener() {
        viewModel.controlViewWidth.observe(this, FreeConfigDcbCallback(this,0))
        viewModel.stopDevice.observe(this, FreeConfigDcbCallback(this,1))

        binding.sbStrength1.setOnSeekBarChangeListener(
            object : CustomSeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: CustomSeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Stored for onStopTrackingTouch, which sends the command. Values below 2
                    // count as paused: progress 1 shows 暂停, and progress 5 shows 5.
                    this@FreeConfigDcbFragment.progress = progress
                    binding.sbStrength1.setThumbText(
                        if (progress < 2) "暂停"
                        else this@FreeConfigDcbFragment.progress.toString()
                    )
                }

                override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                    // Inside run, binding resolves against the mode fragment first, so this clears
                    // its two mode buttons after a manual setting.
                    modeFragment?.run {
                        binding.modeTs1.isSelected = false
                        binding.modeMr1.isSelected =false
                    }
                    // Progress 0 or 1 sends the stop command, while progress 7 sends
                    // getSxCommandByProgress(deviceId, 7).
                    val cmd = if (progress < 2) getSxStopCommand(deviceId) else {
                        getSxCommandByProgress(deviceId, progress)
                    }
                    bleManager?.startBroadcast(cmd, false)
                }
            }
        )
    }

    private var progress = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the id at 0.
        deviceId = arguments?.getInt("device_id",0) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("发送点潮笔停止指令。。。")
        if(!viewModel.isRemote) bleManager?.startBroadcast(getSxStopCommand(deviceId))
    }
}
