package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeDxFragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    private var deviceId = 0

    private val viewModelLazy:FreeConfigControlViewModel by activityViewModels()

    private val commandList1 = ArrayList<Command>()
    private val commandList2 = ArrayList<Command>()
    private val commandList3 = ArrayList<Command>()
    private val commandList4 = ArrayList<Command>()

    private val bleAdvertiserLazy = lazy {
        BleAdvertiserManager.instance(requireContext())
    }
    val bleAdvertiser get() = bleAdvertiserLazy.value

    private val dxFragmentLazy = lazy { getParentFragment() as FreeConfigDxFragment }
    val dxFragment get() = dxFragmentLazy.value

    fun clearModeSelection() {
        binding.modeTs2.isSelected = false
        binding.modeMr2.isSelected = false
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFreeConfigModesBinding.inflate(inflater, container, false)


    override fun initListener() {
        viewModelLazy.modeViewWidth.observe(this) {
            binding.apply {
                layoutReduce1.layoutParams = layoutReduce1.layoutParams.apply {
                    width = it
                }
                layoutReduce2.layoutParams = layoutReduce2.layoutParams.apply {
                    width = it
                }
            }
        }
        viewModelLazy.randomModeData.observe(this) {
            if (dxFragment == null) return@observe
            binding.modeTs1.isSelected = false
            binding.modeMr1.isSelected = false

            dxFragment.apply {
                binding1.sbStrength1.setProgress(0, true)
                binding2.sbStrength1.setProgress(0, true)
            }
        }
        binding.modeTs1.setOnDebouncedClick {
            dxFragment.binding1.sbStrength1.setProgress(0, true)
            dxFragment.controlMode(
                FreeConfigControlActivity.DEVICE_DX,
                FreeConfigControlActivity.MODE_CLASSIC_TIAO_XUN,
                true,
                commandList1
            )
        }

        binding.modeMr1.setOnDebouncedClick {
            dxFragment.binding1.sbStrength1.setProgress(0, true)
            dxFragment.controlMode(
                FreeConfigControlActivity.DEVICE_DX,
                FreeConfigControlActivity.MODE_CLASSIC_MI_LIE,
                true,
                commandList2
            )
        }

        binding.modeTs2.setOnDebouncedClick {
            dxFragment.binding2.sbStrength1.setProgress(0, true)
            dxFragment.controlMode(
                FreeConfigControlActivity.DEVICE_DX,
                FreeConfigControlActivity.MODE_CLASSIC_TIAO_XUN,
                false,
                commandList3
            )
        }

        binding.modeMr2.setOnDebouncedClick {
            dxFragment.binding2.sbStrength1.setProgress(0, true)
            dxFragment.controlMode(
                FreeConfigControlActivity.DEVICE_DX,
                FreeConfigControlActivity.MODE_CLASSIC_MI_LIE,
                false,
                commandList4
            )
        }
    }

    override fun initView() {
        binding.content2.visible()
        binding.tvName1.text = "大秀(入体端)"
        binding.tvName2.text = "大秀(伸缩)"
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeDxFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }
}
