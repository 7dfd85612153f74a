/*
 * Shows the mode panel for one device id and picks its two labels and whether the second row shows
 * from that id. Taps on the four mode cards and the shared view model's width and random-mode data
 * all go to FreeConfigModeSkCallback, which gets a source index and this fragment. The id must
 * come through newInstance, because onCreate reads it before any lazy value below is used.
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

    val viewModel: FreeConfigControlViewModel by activityViewModels()

    /**
     * Stays 0 until onCreate copies the argument, and a missing argument also leaves 0.
     */
    var deviceId: Int = 0

    /**
     * Computed on first read and then cached. Ids 22, 38 and 34 give false, and every other id, 35
     * included, gives true. Reading it before onCreate would lock in the result for id 0.
     */
    private val content2Hidden: Boolean by lazy {
        when (deviceId) {
            22, 38, 34 -> false
            35 -> true
            else -> true
        }
    }

    val commandsTs = ArrayList<Command>()
    val commandsMr = ArrayList<Command>()
    val commandsTs2 = ArrayList<Command>()
    val commandsMr2 = ArrayList<Command>()

    /**
     * Cached on first read like the flag above, so the lookup uses whatever id is set at that
     * moment.
     */
    val bleManager: BleAdvertiserManager? by lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }
    val skFragment by lazy {
        // The first FreeConfigSkFragment the activity-scoped view model holds, or null if it holds
        // none.
        viewModel.controlFragments.firstOrNull { it is FreeConfigSkFragment } as FreeConfigSkFragment?
    }

    override fun initListener() {
        // The index tells the shared callback which source fired: 0 and 1 for the observed values,
        // 2 to 5 for the mode cards.
        viewModel.modeViewWidth.observe(this, FreeConfigModeSkCallback(0, this))
        viewModel.randomModeData.observe(this, FreeConfigModeSkCallback(1, this))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeSkCallback(2, this))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeSkCallback(3, this))
        binding.modeTs2.setOnDebouncedClick(callback = FreeConfigModeSkCallback(4, this))
        binding.modeMr2.setOnDebouncedClick(callback = FreeConfigModeSkCallback(5, this))
    }

    override fun initView() {
        // Made visible first so that a reused view drops any earlier hidden state; it is then
        // hidden wherever the flag is true.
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

    /**
     * Runs before the view callbacks, so deviceId is set by the time initView and the lazy values
     * read it.
     */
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
