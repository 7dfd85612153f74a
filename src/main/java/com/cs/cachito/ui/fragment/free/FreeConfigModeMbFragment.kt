/*
 * Shows the mode picker for device id 25 or 26 with only the first card row. Observers and clicks
 * on the two cards go to FreeConfigModeMbActions objects. applyModeSelection keeps at most one of
 * its two cards selected and, through the BLEConnect singleton, either starts a looping command
 * list or sends a stop command for the device. onCreate reads the device id from the arguments
 * before initView uses it to choose the label.
 */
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
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeMbFragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    var deviceId = 0
    private val viewModelLazy:FreeConfigControlViewModel by activityViewModels()

    private val bleConnectLazy = lazy {
        BLEConnect.getInstance()
    }

    val commandList1 = ArrayList<Command>()
    val commandList2 = ArrayList<Command>()

    /**
     * This is the first FreeConfigMbFragment in controlFragments, or null if there is none. It is
     * looked up once and then cached.
     */
    private val mbFragmentLazy = lazy {
        viewModelLazy.controlFragments.firstOrNull { it is FreeConfigMbFragment } as FreeConfigMbFragment?
    }
    val mbFragment get() = mbFragmentLazy.value

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFreeConfigModesBinding.inflate(inflater, container, false)

    /**
     * Indexes 0 and 1 go to the observers, and 2 and 3 go to the two cards.
     */
    override fun initListener() {
        viewModelLazy.modeViewWidth.observe(this, FreeConfigModeMbActions(this, 0))
        viewModelLazy.randomModeData.observe(this, FreeConfigModeMbActions(this, 1))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeMbActions(this, 2))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeMbActions(this, 3))
    }

    fun applyModeSelection(
        selectedMode: CardView,
        unselectedMode: CardView,
        commands: ArrayList<Command>
    ) {
        // This runs on every call and is skipped if the control fragment or its binding is null.
        mbFragment?.binding?.sbStrength1?.setThumbText("暂停")
        // Example: with card A selected, tapping B clears A, then B flips to selected and its
        // command list is sent. Tapping B again flips it off and the stop command is sent.
        unselectedMode.isSelected = false
        selectedMode.isSelected = !selectedMode.isSelected
        if (selectedMode.isSelected) {
            BLEConnect.getInstance().sendConnectLooperCommand(commands)
        } else {
            // Stop command for the current device
            val command = when (deviceId) {
                25 -> "710005**-0400-####-0302-0000000000"
                26 -> "710006**-0400-####-0302-0000000000"
                else -> ""
            }
            BLEConnect.getInstance().sendConnectCommand(command)
        }
    }

    override fun initView() {
        // Hiding the second row leaves only modeTs1 and modeMr1 on screen. Unknown ids blank both
        // labels.
        binding.content2.gone()
        when (deviceId) {
            25 -> binding.tvName1.text = "漫步Mini"
            26 -> binding.tvName1.text = "漫步Pro"
            else -> {
                binding.tvName1.text = ""
                binding.tvName2.text = ""
            }
        }
    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeMbFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }
}
