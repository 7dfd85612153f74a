/*
 * Shows the mode panel for one device id, with a single visible row and a label chosen from that
 * id. Two mode cards and two shared view model values route through FreeConfigModeThCallback with
 * source indices 0 to 3. toggleModeBroadcast switches a card between looping its command list
 * through the advertiser and sending one fixed payload for the device. onCreate must set the id
 * before the lazy manager and fragment lookups are first read.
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
import com.cs.cachito.databinding.FragmentFreeConfigThBinding
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeThFragment :
    BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        FragmentFreeConfigModesBinding.inflate(inflater, viewGroup, false)

    val viewModel: FreeConfigControlViewModel by activityViewModels()

    var deviceId: Int = 0

    /**
     * Cached on first read. Every id yields true, which matches initView hiding the second row
     * with no condition.
     */
    private val content2Hidden: Boolean by lazy {
        when (deviceId) {
            36, 33 -> true
            else -> true
        }
    }

    val commandsTs = ArrayList<Command>()
    val commandsMr = ArrayList<Command>()

    private val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }
    private val thFragment by lazy {
        // The first FreeConfigThFragment held by the activity-scoped view model, or null if there
        // is none. Each toggle resets its strength slider's thumb text.
        viewModel.controlFragments.firstOrNull { it is FreeConfigThFragment } as FreeConfigThFragment?
    }

    override fun initListener() {
        viewModel.modeViewWidth.observe(this, FreeConfigModeThCallback(0, this))
        viewModel.randomModeData.observe(this, FreeConfigModeThCallback(1, this))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeThCallback(2, this))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeThCallback(3, this))
    }

    /**
     * The inactive card is cleared before the active one flips, so at most one of the pair stays
     * selected. For example, tapping an unselected card selects it and starts looping its
     * commands. Tapping it again deselects it and sends the device's fixed payload instead.
     */
    fun toggleModeBroadcast(
        activeView: CardView,
        inactiveView: CardView,
        commands: ArrayList<Command>,
    ) {
        thFragment?.let {
            it.binding.sbStrength1.thumbText = "暂停"
        }
        inactiveView.isSelected = false
        activeView.isSelected = !activeView.isSelected

        if (activeView.isSelected) {
            bleManager?.startLoopBroadcast(commands)
        } else {
            // Ids 33, 36 and 15 each map to a fixed template string, and any other id passes an
            // empty string to startBroadcast.
            when (deviceId) {
                33 -> "71000A**-0F00-####-0100-0000000000"
                36 -> "71000C**-0F00-####-0100-0000000000"
                15 -> "710004**-0400-####-0302-0000000000"
                else -> ""
            }.let {
                bleManager?.startBroadcast(it)
            }
        }
    }

    override fun initView() {
        binding.content2.gone()
        when (deviceId) {
            36 -> {
                binding.tvName1.text = "偷欢Pro"
            }

            33 -> {
                binding.tvName1.text = "偷欢Mini"
            }

            15 -> {
                binding.tvName1.text = "偷欢"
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
        fun newInstance(deviceId: Int) = FreeConfigModeThFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }
}
