/*
 * Manual strength control for one device: a custom seek bar records each progress value and
 * relabels its thumb, and only when the user releases it does it send a command over the shared
 * BLEConnect singleton. Releasing also deselects both cards in the mode fragment, which is looked
 * up once in the activity-scoped view model's list. The device id arrives through newInstance
 * arguments and is read in onCreate. When the fragment is destroyed, a stop command is sent only
 * if a connection exists and the view model is not in remote mode.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.databinding.FragmentFreeConfigMbBinding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.orhanobut.logger.Logger

class FreeConfigMbFragment : BaseViewBindingFragment<FragmentFreeConfigMbBinding>() {
    /**
     * Activity scope means the mode and strength fragments share this instance, its fragment lists
     * and its LiveData.
     */
    private val viewModel by activityViewModels<FreeConfigControlViewModel>()
    /**
     * Bundle.getInt returns 0 when "device_id" is absent, so a fragment built without newInstance
     * sends commands for device 0.
     */
    var deviceId = 0
    /**
     * Written on every change and read on release, so the command carries the final dragged value.
     */
    private var progress = 0

    //模式组件
    private val modeFragment by lazy {
        // Resolved once on first access; if no matching fragment is in the list, it stays null and
        // the deselect calls are skipped.
        viewModel.modeFragments.firstOrNull { it is FreeConfigModeMbFragment } as FreeConfigModeMbFragment?
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFreeConfigMbBinding = FragmentFreeConfigMbBinding.inflate(inflater, container, false)

    override fun initView() {
        binding?.sbStrength1?.setThumbText("暂停")
    }

    override fun initListener() {
        //蓝牙权限状态
        viewModel.isHasBlePermission.observe(this) { }
        //stop指令广播发送成功或失败的感知
        viewModel.stopDevice.observe(this, FreeConfigMbCallback(this, 0))
        // Each observer gets its own FreeConfigMbCallback, and the integer tells the two apart.
        viewModel.controlViewWidth.observe(this, FreeConfigMbCallback(this, 1))
        binding?.sbStrength1?.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: CustomSeekBar, p: Int, fromUser: Boolean) {
                progress = p
                // Values 0 and 1 show the pause label, which matches the stop branch in
                // updateStrength.
                binding?.sbStrength1?.setThumbText(if (p < 2) "暂停" else progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                //拖动结束后发送新的强度指令
                modeFragment?.binding?.modeTs1?.isSelected = false
                modeFragment?.binding?.modeMr1?.isSelected = false
                updateStrength(progress)
            }

        })
    }

    private fun updateStrength(progress: Int) {
        // For example, progress 1 sends the stop command, and progress 5 sends
        // getSxCommandByProgress(deviceId, 5).
        val command = if (progress < 2) { getSxStopCommand(deviceId) } else {
            getSxCommandByProgress(deviceId, progress)
        }
        BLEConnect.getInstance().sendConnectCommand(command)
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigMbFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("发送漫步停止指令。。。")
        // This runs on destroy, so leaving the screen while connected locally sends a stop
        // command.
        if (BLEConnect.getInstance().isConnected() && !viewModel.isRemote) {
            BLEConnect.getInstance().sendConnectCommand(getSxStopCommand(deviceId))
        }
    }
}
