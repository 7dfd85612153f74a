/*
 * Shows one strength seekbar for a device whose id comes from the fragment arguments. Dragging
 * updates the thumb label as the value changes, while releasing the bar broadcasts either a stop
 * or a progress command and clears the mode fragment's selections. Width and stop events from the
 * shared view model go to callbacks of type 0 and 1. Destroying the fragment broadcasts a stop
 * unless the view model is remote.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentFreeConfigXgBinding
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigXgFragment : BaseViewBindingFragment<FragmentFreeConfigXgBinding>() {

    companion object{
        fun newInstance(deviceId: Int) = FreeConfigXgFragment().apply { arguments = bundleOf("device_id" to deviceId) }
        const val DEVICE_ID = "device_id"
    }

    /**
     * Lazy, so it resolves the manager with whatever deviceId holds on first access; it must not
     * be read before onCreate has loaded deviceId.
     */
    val bleManager: BleAdvertiserManager? by lazy { FreeConfigControlViewModel.getManager(deviceId) }
    private val viewModel by activityViewModels<FreeConfigControlViewModel>()

    /**
     * First mode fragment of this type in the view model's list, or null if there is none.
     */
    private val modeFragment by lazy { viewModel.modeFragments.firstOrNull { it is FreeConfigModeXgFragment } as FreeConfigModeXgFragment? }

    var deviceId:Int = 0

    var progress = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigXgBinding {
        return FragmentFreeConfigXgBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
    }

    override fun initListener() {
        viewModel.controlViewWidth.observe(this, FreeConfigXgCallback(this, 0))
        viewModel.stopDevice.observe(this, FreeConfigXgCallback(this, 1))
        binding.sbStrength1.setOnSeekBarChangeListener(object:CustomSeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: CustomSeekBar,
                pjProgress: Int,
                fromUser: Boolean
            ) {
                progress = pjProgress
                // Values below 2 count as stopped: progress 1 shows the pause label, progress 5
                // shows "5".
                binding.sbStrength1.setThumbText(
                    if (progress < 2) "暂停" else progress.toString()
                )
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.run {
                    binding.modeTs1.isSelected = false
                    binding.modeMr1.isSelected = false
                }
                // Commands go out only on release, not on each change; the same below-2 threshold
                // picks the stop command.
                val command = if (progress < 2){
                    getPjStopCommand(deviceId)
                }else{
                    getPjCommandByProgress(deviceId, progress)
                }
                bleManager?.startBroadcast(command, false)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
           deviceId =  getInt(DEVICE_ID,0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!viewModel.isRemote){
            bleManager?.startBroadcast(getPjStopCommand(deviceId))
        }
    }
}
