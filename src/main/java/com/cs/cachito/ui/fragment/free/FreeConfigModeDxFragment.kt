/*
 * Shows the mode picker for one device id with both card rows visible, and sends its two shared
 * LiveData streams and four mode cards to FreeConfigModeDxActions objects. onCreate reads the
 * device id from the fragment arguments. The advertiser manager and the sibling
 * FreeConfigDxFragment are looked up lazily on first use and then cached. The four command lists
 * and clearModeSelection are public.
 */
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
    var deviceId = 0

    private val viewModelLazy:FreeConfigControlViewModel by activityViewModels()

    val commandList1 = ArrayList<Command>()
    val commandList2 = ArrayList<Command>()
    val commandList3 = ArrayList<Command>()
    val commandList4 = ArrayList<Command>()

    /**
     * This looks up the manager with whatever deviceId holds at first access, so reading
     * bleAdvertiser before onCreate would get the manager for id 0. The result is then kept.
     */
    private val bleAdvertiserLazy = lazy {
        FreeConfigControlViewModel.getManager(deviceId)
    }
    val bleAdvertiser get() = bleAdvertiserLazy.value

    private val dxFragmentLazy = lazy {
        // This is the first FreeConfigDxFragment in the activity view model's controlFragments, or
        // null if there is none. It is cached after the first read, so later changes to that list
        // are not seen.
        viewModelLazy.controlFragments.firstOrNull { it is FreeConfigDxFragment } as FreeConfigDxFragment?
    }
    val dxFragment get() = dxFragmentLazy.value

    /**
     * This clears only the second-row cards; modeTs1 and modeMr1 keep their state.
     */
    fun clearModeSelection() {
        binding.modeTs2.isSelected = false
        binding.modeMr2.isSelected = false
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFreeConfigModesBinding.inflate(inflater, container, false)


    override fun initListener() {
        // Each source gets its own action object with a distinct index: 0 and 1 for the two
        // observers, and 2 to 5 for the four cards.
        viewModelLazy.modeViewWidth.observe(this, FreeConfigModeDxActions(this, 0))
        viewModelLazy.randomModeData.observe(this, FreeConfigModeDxActions(this, 1))
        binding.modeTs1.setOnDebouncedClick(callback = FreeConfigModeDxActions(this, 2))
        binding.modeMr1.setOnDebouncedClick(callback = FreeConfigModeDxActions(this, 3))
        binding.modeTs2.setOnDebouncedClick(callback = FreeConfigModeDxActions(this, 4))
        binding.modeMr2.setOnDebouncedClick(callback = FreeConfigModeDxActions(this, 5))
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
        // Without arguments, deviceId stays 0.
        arguments?.let {
            deviceId = it.getInt("device_id", 0)
        }
    }
}
