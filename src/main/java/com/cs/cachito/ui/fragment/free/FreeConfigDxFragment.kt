package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.App
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigDxBinding
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import kotlin.math.roundToInt

class FreeConfigDxFragment : BaseViewBindingFragment<FragmentFreeConfigDxBinding>() {

    private val viewModel: FreeConfigControlViewModel by activityViewModels()
    val serviceUuid = "710003**-1F00-####-0000-0000000000"

    val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }
    val modeFragment by lazy {
        viewModel.modeFragments.firstOrNull { it is FreeConfigModeDxFragment } as FreeConfigModeDxFragment?
    }

    var deviceId: Int = 0
    var strength1 = 0
    private var strength2 = 0
    private var strength3 = 0
    private var strength4 = 0

    @JvmField var rtdType = 0

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigDxFragment().apply { arguments = bundleOf("device_id" to deviceId) }
        private fun broadcastStrengths(fragment: FreeConfigDxFragment) {
            val strength2 = fragment.strength2
            val strength3 = fragment.strength3
            val strength4 = fragment.strength4
            Log.d("onSsSliderChange", "距离:${strength2},伸出速度: ${strength3},缩回速度:${strength4}")
            val scaledStrength2 = ((fragment.strength2 - 1) * 58 / 99f + 14).roundToInt()
            val cqStrengthHex = (if (fragment.strength2 <= 0) 0 else scaledStrength2).toTwoHexString()
            val scaledStrength3 = (fragment.strength3 * 0.15f).roundToInt()
            val dxStrengthLow = (if (scaledStrength3 <= 0) 2 else scaledStrength3).toTwoHexString()
            val scaledStrength4 = (fragment.strength4 * 0.15f).roundToInt()
            val sxStrengthLow = (if (scaledStrength4 > 0) scaledStrength4 else 2).toTwoHexString()

            val dataPart3 = "$cqStrengthHex$dxStrengthLow$sxStrengthLow"
            val command = "710003**-8800-####-0000-${dataPart3}0000"
            val commandModel = Command(command, 1000)
            fragment.bleManager?.startBroadcast(commandModel, false, true)
        }
    }

    fun currentModeFragment() = modeFragment

    fun setRtdType(type: Int) {
        rtdType = type
        App.instance.dxRtdType = type
        binding.tvMotorName.text = when (rtdType) {
            0 -> "震动31"
            1 -> "震动35"
            2 -> "抠动"
            3 -> "蠕动"
            4 -> "拍打"
            else -> "震动"
        }
    }

    fun pauseStrength1() {
        binding.sbStrength1.setThumbText("暂停")
    }

    fun pauseStrength2() {
        binding.sbStrength2.setThumbText("暂停")
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFreeConfigDxBinding {
        return FragmentFreeConfigDxBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        viewModel.controlViewWidth.observe(this, FreeConfigDxCallback(this, 0))
        viewModel.stopDevice.observe(this, FreeConfigDxCallback(this, 1))
        binding.sbStrength1.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength1 = progress
                binding.sbStrength1.setThumbText(strength1.toString())
                if (strength1 < 2){
                    binding.sbStrength1.setThumbText("暂停")
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.let {
                    it.binding.modeTs1.isSelected = false
                    it.binding.modeMr1.isSelected = false
                }

                val realStrength = if (strength1 < 2) 0 else strength1

                // 编码
                val cmd1 = dxRtdCommandByProgress(realStrength)
                val commandModel = Command(cmd1, 1000, realStrength)
                bleManager?.startBroadcast(commandModel, true, true)
            }
        })
        binding.sbStrength2.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength2 = progress
                binding.sbStrength2.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.clearModeSelection()
                broadcastStrengths(this@FreeConfigDxFragment)
            }
        })
        binding.sbStrength3.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength3 = progress
                binding.sbStrength3.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.clearModeSelection()
                broadcastStrengths(this@FreeConfigDxFragment)
            }
        })
        binding.sbStrength4.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                strength4 = progress
                binding.sbStrength4.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                modeFragment?.clearModeSelection()
                broadcastStrengths(this@FreeConfigDxFragment)
            }
        })

        binding.sbTitle1.setOnDebouncedClick(callback = FreeConfigDxCallback(this, 2))

    }

    override fun initView() {
        binding.sbStrength1.setThumbText("暂停")
        binding.sbStrength2.setThumbText("暂停")
        setRtdType(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!viewModel.isRemote) {
            bleManager?.stopAllControl(serviceUuid)
        }
    }
}
