/*
 * Drives a free-control screen for one device: two custom seek bars choose strengths, and
 * releasing a bar sends a command through the BleAdvertiserManager found by deviceId. onCreate
 * must read deviceId from the arguments before any lazy value is first read, because the manager
 * lookup and the hide-second-bar flag each capture it once. updatePulseMode keeps the sent pulse
 * type and the shown mode name in step. When the fragment is destroyed, it stops all control
 * unless the shared view model reports remote mode.
 */
package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigSk4Binding
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.setSk4PulseType
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.orhanobut.logger.Logger

class FreeConfigSk4Fragment : BaseViewBindingFragment<FragmentFreeConfigSk4Binding>() {

    private val viewModelLazy = activityViewModels<FreeConfigControlViewModel>()

    fun getControlViewModel() = viewModelLazy.value

    val controlUuid = "710017**-0F00-####-0100-6400000002"

    var deviceId = 0 //设备的id

    private var strength1Progress = 0 //强度一进度

    var strength2Progress = 0 //强度二进度

    var pulseMode = 0 //震动模式

    /**
     * Resolved once on first use, so it stays bound to whatever deviceId held at that moment; it
     * is null when the view model has no manager for the id.
     */
    val bleManagerLazy =
        lazy<BleAdvertiserManager?> { FreeConfigControlViewModel.getManager(deviceId) }

    /**
     * Devices 1 and 3 show only the first strength bar; initView reads this once.
     */
    private val hideSecondSeekbarLazy = lazy { deviceId == 1 || deviceId == 3 }

    //已添加的模式选择页面
    val modeFragmentLazy =
        lazy<FreeConfigModeSk4Fragment?> {
            // Takes the first Sk4 mode page in the shared list, or null when there is none; the
            // result is cached, so a page added later is not seen.
            getControlViewModel().modeFragments.filterIsInstance<FreeConfigModeSk4Fragment>().firstOrNull()
        }

    /**
     * Positions outside 0..5 fall back to small pulse for both the type and the label, e.g.
     * position 9 sends 0x34 and shows 小脉冲, while pulseMode still stores 9.
     */
    fun updatePulseMode(position: Int) {
        this.pulseMode = position
        // 设置脉冲类型
        setSk4PulseType(
            when (position) {
                0 -> 0x34  //小脉冲
                1 -> 0x35  //震动
                2 -> 0x36  //拍打
                3 -> 0x37  //抠动
                4 -> 0x38  //蠕动
                5 -> 0x39  //大脉冲
                else -> 0x34
            }
        )
        //设置震动模式名称
        binding.tvMotorName.text = when (pulseMode) {
            0 -> "小脉冲"
            1 -> "震动"
            2 -> "拍打"
            3 -> "抠动"
            4 -> "蠕动"
            5 -> "大脉冲"
            else -> "小脉冲"
        }
    }

    fun resetStrength2Thumb() {
        binding.sbStrength2.thumbText = "暂停"
    }

    fun resetStrength1Thumb() {
        binding.sbStrength1.thumbText = "暂停"
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentFreeConfigSk4Binding {
        return FragmentFreeConfigSk4Binding.inflate(inflater, parent, false)
    }

    override fun initListener() {
        // Both observers and the title click use one callback class, told apart by the tags 0, 1
        // and 2.
        getControlViewModel().controlViewWidth.observe(this, FreeConfigSk4Callback(this, 0))
        getControlViewModel().stopDevice.observe(this, FreeConfigSk4Callback(this, 1))
        binding.sbStrength1.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength1Progress = progress
                // Values 0 and 1 count as paused, e.g. progress 1 shows 暂停 and progress 2 shows 2.
                binding.sbStrength1.thumbText =
                    if (progress < 2) "暂停" else strength1Progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                // Dragging by hand clears channel one's preset selections on the mode page, if
                // that page exists.
                modeFragmentLazy.value?.also {
                    //重置所有选择按钮
                    it.binding.modeTs1.isSelected = false
                    it.binding.modeMr1.isSelected = false
                }
                (if (strength1Progress < 2) getSxStopCommand(deviceId)
                else getSxCommandByProgress(deviceId,
                    strength1Progress)).let {
                    // Progress below 2 sends the stop command instead of a strength command;
                    // channel one broadcasts with the flags false, true, while channel two passes
                    // true, true.
                    bleManagerLazy.value?.startBroadcast(Command(it, 1000),
                        false,
                        true)
                }
            }
        })
        binding.sbStrength2.setOnSeekBarChangeListener(object :
            CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                strength2Progress = progress
                binding.sbStrength2.thumbText =
                    if (progress < 2) "暂停" else strength2Progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragmentLazy.value?.also {
                    //重置所有选择按钮
                    it.binding.modeTs2.isSelected = false
                    it.binding.modeMr2.isSelected = false
                }
                (if (strength2Progress < 2) 0 else strength2Progress).let {
                    bleManagerLazy.value?.startBroadcast(Command(sk4PjCommandByProgress(it),
                        1000,
                        it), true, true)
                }
            }
        })
        binding.sbTitle2.setOnDebouncedClick(callback = FreeConfigSk4Callback(this, 2))
    }

    override fun initView() {
        //默认显示暂停
        binding.sbStrength1.thumbText = "暂停"
        //默认显示暂停
        binding.sbStrength2.thumbText = "暂停"
        //默认震动模式：小脉冲
        updatePulseMode(0)
        //是否隐藏第二个seekBarLayout
        if (hideSecondSeekbarLazy.value) {
            binding.layoutSeekbar2.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key leaves deviceId at 0.
        arguments?.let { deviceId = it.getInt("device_id", 0) }
    }

    //退出页面后停止控制
    override fun onDestroy() {
        super.onDestroy()
        Logger.d("发送失控停止指令。。。")
        // Remote sessions skip the local stop broadcast.
        if (!getControlViewModel().isRemote) {
            bleManagerLazy.value?.stopAllControl(controlUuid)
        }
    }

    companion object {
        /**
         * Stores deviceId under the same key that onCreate reads back.
         */
        fun newInstance(deviceId: Int) = FreeConfigSk4Fragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
