package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.databinding.FragmentFreeConfigSkBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visible
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeSkFragment :
    BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater, viewGroup: ViewGroup?
    ) = FragmentFreeConfigModesBinding.inflate(inflater, viewGroup, false)

    private val viewModel: FreeConfigControlViewModel by activityViewModels()

    var deviceId: Int = 0

    private val content2Hidden: Boolean by lazy {
        when (deviceId) {
            22, 38, 34 -> false
            35 -> true
            else -> true
        }
    }

    private val commandsTs = ArrayList<Command>()
    private val commandsMr = ArrayList<Command>()
    private val commandsTs2 = ArrayList<Command>()
    private val commandsMr2 = ArrayList<Command>()

    private val bleManager: BleAdvertiserManager? by lazy {
        (activity as FreeConfigControlActivity).bleManager
    }
    private val skFragment by lazy {
        parentFragment as FreeConfigSkFragment
    }

    override fun initListener() {
        viewModel.modeViewWidth.observe(this) {}

        viewModel.randomModeData.observe(this) {
            val isBroadcast =
                (skFragment.binding as? FragmentFreeConfigSkBinding)?.swBroadcast?.isChecked
            if (isBroadcast == true) {
                toggleModeBroadcast(binding.modeTs1, binding.modeMr1, commandsTs)
            }
        }

        binding.modeTs1.setOnDebouncedClick {
            toggleModeBroadcast(binding.modeTs1, binding.modeMr1, commandsTs)
        }

        binding.modeMr1.setOnDebouncedClick {
            toggleModeBroadcast(binding.modeMr1, binding.modeTs1, commandsMr)
        }

        binding.modeTs2.setOnDebouncedClick {
            toggleModeBroadcast(binding.modeTs2, binding.modeMr2, commandsTs2)
        }

        binding.modeMr2.setOnDebouncedClick {
            toggleModeBroadcast(binding.modeMr2, binding.modeTs2, commandsMr2)
        }
    }

    private fun toggleModeBroadcast(
        activeView: CardView,
        inactiveView: CardView,
        commands: ArrayList<Command>,
    ) {
        (skFragment.binding as? FragmentFreeConfigSkBinding)?.sbStrength1?.thumbText = "暂停"
        inactiveView.isSelected = false
        activeView.isSelected = !activeView.isSelected

        if (activeView.isSelected) {
            bleManager?.startLoopBroadcast(commands, false)
        } else {
            when (deviceId) {
                22 -> "710004**-0400-####-0302-0000000000"
                34 -> "71000A**-0F00-####-0100-0000000000"
                38 -> "71000C**-0F00-####-0100-0000000000"
                else -> ""
            }.let {
                bleManager?.startBroadcast(it, false, false)
            }
        }
    }

    override fun initView() {
        binding.content2.visible()
        if (content2Hidden) binding.content2.gone()
        when (deviceId) {
            38 -> {
                binding.tvName1.text = "失控4(吮吸)"
                binding.tvName2.text = "失控4(入体端)"
            }

            34 -> {
                binding.tvName1.text = "失控2.5(吮吸)"
                binding.tvName2.text = "失控2.5(炮机)"
            }

            22 -> {
                binding.tvName1.text = "失控2(吮吸)"
                binding.tvName2.text = "失控2(炮机)"
            }

            35 -> {
                binding.tvName1.text = "失控3(吮吸)"
                binding.tvName2.text = "失控3(炮机)"
            }

            else -> {
                binding.tvName1.text = ""
                binding.tvName2.text = ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeSkFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

}
