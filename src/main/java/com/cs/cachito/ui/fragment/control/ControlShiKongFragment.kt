/*
 * Drives a BLE device-control screen: it picks per-device stop codes from the shared view model's
 * device id, shows two parallel sets of modes (one side's list submitted to the adapter, the
 * other's stored on it), and starts or stops looping broadcasts through BleAdvertiserHelper when
 * the user picks a header mode, a DIY slot or a list item. Each playback entry point first clears
 * the other sources (header tab flags, DIY slots, the two HF switches, adapter selections and play
 * icons), then starts the new command lists with the false flag for the sx side and the true flag
 * for the pj side. Screen state lives in view selection flags plus four tab booleans, and
 * updateWaveView ties the wave animation to whether either play icon is selected. Data arrives
 * through LiveData observers registered in initView, and onDestroy releases the gear manager,
 * stops broadcasting unless remote, and shuts the helper down.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.startPost

import android.view.LayoutInflater
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.FragmentControlShikongBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.SaveDiy
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.utils.AccelerometerGearManager
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.viewmodels.DeviceControlViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.xfans.lib.voicewaveview.WaveMode

class ControlShiKongFragment : BaseViewBindingFragment<FragmentControlShikongBinding>() {
    /**
     * Stop codes passed to BleAdvertiserHelper.stopLoopBroadcast for the false-flag and true-flag
     * loops; set in initView from deviceId, and any id other than 22, 23, 34 or 35 keeps these
     * initial values.
     */
    var sxCode: String = ""
    var pjCode: String = ""
    /**
     * Single stop code that stopBroadcast uses instead of the two loop codes, only for device ids
     * 34 and 35.
     */
    var allControlCode: String = ""

    /**
     * Shared with the host activity, so the device id, remote flag and LiveData sources come from
     * the same instance the activity uses.
     */
    val deviceViewModel: DeviceControlViewModel by activityViewModels()

    val modeListAdapter by lazy { DeviceModeListAdapter() }

    /**
     * Copied from the view model in initView; it stays 0 until then, so no device-specific branch
     * matches before that.
     */
    var deviceId: Int = 0
    var remote: Boolean = false
    var remoteCode: String = ""

    /**
     * Per-tab playing state for the header modes; every handler here gives the pj flag the same
     * value as its sx flag, and resetTab1Selection and resetTab2Selection each clear one pair.
     */
    var sxTab1Active = false
    var pjTab1Active = false
    var sxTab2Active = false
    var pjTab2Active = false
    var waveActive = false

    /**
     * A plain Lazy object rather than a delegated property, so callers go through .value; on first
     * access the manager is built by FragmentGearInitializer and cast to AccelerometerGearManager.
     */
    val accelerometerGearManager = lazy {
        FragmentGearInitializer(this, 2).invoke() as AccelerometerGearManager
    }

    /**
     * Resets the play icons and wave view first. Example: deviceId 22 stops two loops, false with
     * sxCode and true with pjCode; deviceId 35 sends one stopAllControl with allControlCode.
     */
    fun stopBroadcast() {
        resetPlayViews()
        if (deviceId != 34 && deviceId != 35) {
            BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
            BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
        } else {
            BleAdvertiserHelper.stopAllControl(allControlCode)
        }

    }

    /**
     * Returns the screen to idle: broadcasting stops, then every selection source (DIY slots, list
     * items, HF switches, seek bars, header tabs) is cleared.
     */
    fun resetAll() {
        stopBroadcast()
        resetDiyModeSelection()
        stopPlayback()
        uncheckSxHf()
        uncheckPjHf()
        resetSxSeekBar()
        resetPjSeekBar()
        resetTab1Selection()
        resetTab2Selection()
    }

    /**
     * Besides deselecting both play icons, this hides the right play icon and the xfView panel;
     * the wave is stopped only when it is running.
     */
    fun resetPlayViews() {
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        binding.ivPlayRight.visibility = View.GONE
        if (binding.voiceWaveView.isStart) {
            binding.voiceWaveView.stop()
        }
        binding.voiceWaveView.visibility = View.GONE
        binding.xfView.visibility = View.GONE
        waveActive = false
    }

    fun resetDiyModeSelection() {
        binding.diyMode1.isSelected = false
        binding.diyMode2.isSelected = false
        binding.diyMode3.isSelected = false
    }

    /**
     * Clears both adapter selections and both play icons, so the updateWaveView call hides and
     * stops the wave.
     */
    fun stopPlayback() {
        modeListAdapter.clearSxSelection()
        modeListAdapter.clearPjSelection()
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        updateWaveView()
    }

    /**
     * One-side variants of stopPlayback; the wave keeps running if the other side's play icon is
     * still selected.
     */
    fun stopSxPlayback() {
        modeListAdapter.clearSxSelection()
        binding.ivPlayLeft.isSelected = false
        updateWaveView()
    }

    fun stopPjPlayback() {
        modeListAdapter.clearPjSelection()
        binding.ivPlayRight.isSelected = false
        updateWaveView()
    }

    fun uncheckSxHf() {
        binding.swHfSx.isChecked = false
    }

    fun uncheckPjHf() {
        binding.swHfPj.isChecked = false
    }

    /**
     * Progress 0 with this thumb label is the idle state, also applied in initView before the
     * listeners are attached.
     */
    fun resetSxSeekBar() {
        binding.seekBarSx.progress = 0
        binding.seekBarSx.thumbText = "暂停"
    }

    fun resetPjSeekBar() {
        binding.seekBarPj.progress = 0
        binding.seekBarPj.thumbText = "暂停"
    }

    /**
     * Always clears both tab-1 flags, but clears the shared header play icons only while tab 1 is
     * the selected tab, because those icons show whichever tab is selected.
     */
    fun resetTab1Selection() {
        sxTab1Active = false
        pjTab1Active = false
        if (binding.cachitoModeHeader.tab1.isSelected) {
            binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
            binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
        }
    }

    fun resetTab2Selection() {
        sxTab2Active = false
        pjTab2Active = false
        if (binding.cachitoModeHeader.tab2.isSelected) {
            binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
            binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentControlShikongBinding {
        return FragmentControlShikongBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        deviceId = deviceViewModel.deviceId
        remote = deviceViewModel.isRemote
        remoteCode = deviceViewModel.remoteCode
        // In remote mode the DIY section, the remote entry and both HF sections are hidden.
        binding.layoutDiy.visibility = if (remote) View.GONE else View.VISIBLE
        binding.layoutRemote.visibility = if (remote) View.GONE else View.VISIBLE
        binding.sxHfContent.visibility = if (remote) View.GONE else View.VISIBLE
        binding.pjHfContent.visibility = if (remote) View.GONE else View.VISIBLE
        // Only device ids 22 and 34 show the switch button.
        binding.switchDevice.visibility =
            if (deviceId == 22 || deviceId == 34) View.VISIBLE else View.GONE
        binding.versionTv.text = deviceViewModel.deviceName
        binding.ivConnectState.setImageResource(
            when (deviceId) {
                22 -> R.mipmap.icon_mode_shikong
                23 -> R.mipmap.icon_mode_touhuan_xuegao
                34, 35 -> R.mipmap.icon_mode_shikong
                else -> R.mipmap.icon_mode_shikong
            }
        )
        resetSxSeekBar()
        resetPjSeekBar()
        binding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        // Item spacing is the value DensityUtil.px2dip returns for 20 px.
        binding.selectModeList.addItemDecoration(
            SpacesItemDecoration(
                DensityUtil.px2dip(mContext, 20f)
            )
        )
        binding.selectModeList.adapter = modeListAdapter

        // For ids 22 and 23, allControlCode equals pjCode; allControlCode is only read by
        // stopBroadcast for ids 34 and 35.
        if (deviceId == 22) {
            sxCode = "710002**-0400-####-0302-0000000000"
            pjCode = "710002**-0400-####-0601-0000000000"
            allControlCode = "710002**-0400-####-0601-0000000000"
        } else if (deviceId == 23) {
            sxCode = "710004**-0400-####-0302-0000000000"
            pjCode = "710000**-0400-####-0601-0000000000"
            allControlCode = "710000**-0400-####-0601-0000000000"
        } else if (deviceId == 34) {
            sxCode = "710007**-0200-####-0100-6400000002"
            pjCode = "710007**-0100-####-0100-6400000002"
            allControlCode = "710007**-0F00-####-0100-6400000002"
        } else if (deviceId == 35) {
            sxCode = "71000B**-0200-####-0100-6400000002"
            pjCode = "71000B**-0100-####-0100-6400000002"
            allControlCode = "71000B**-0F00-####-0100-6400000002"
        }

        // Each observer wraps ControlShiKongCallback with a different index, and the fragment is
        // the lifecycle owner, so updates stop once it is destroyed.
        deviceViewModel.getDiyModes().observe(this, Observer(ControlShiKongCallback(this, 3)))
        deviceViewModel.getModesByNet().observe(this, Observer(ControlShiKongCallback(this, 0)))
        deviceViewModel.isHasBlePermission.observe(this, Observer(ControlShiKongCallback(this, 1)))
        deviceViewModel.isStopDeviceControl.observe(this, Observer(ControlShiKongCallback(this, 2)))
    }

    /**
     * Event 300 stops all broadcasting; event 100 calls getDiyModes() again and observes the
     * result with the same callback index as initView.
     */
    override fun onMessageEvent(msg: Any) {
        super.onMessageEvent(msg)
        if (msg is MessageEvent) {
            when (msg.eventId) {
                300 -> {
                    stopBroadcast()
                }

                100 -> {
                    deviceViewModel.getDiyModes().observe(this, Observer(ControlShiKongCallback(this, 3)))
                }
            }
        }
    }

    override fun initListener() {
        // last progress reported by each seek bar, shared with its listener
        val lastSxProgress = AtomicReference<Int?>(0)
        // Each seek bar gets its own closure holding its own AtomicReference, so the two sides
        // track their last progress separately.
        binding.seekBarSx.setOnSeekBarChangeListener(
            ControlShiKongFragmentSetSxBaseModeClosure(lastSxProgress, this)
        )
        val lastPJProgress = AtomicReference<Int?>(0)
        binding.seekBarPj.setOnSeekBarChangeListener(
            ControlShiKongFragmentSetPjBaseModeClosure(lastPJProgress, this)
        )

        // Debounced clicks here and below go to ControlShiKongCallback by index: 5 for the device
        // switch, 7 for the remote entry, 8 for the add-DIY button.
        binding.switchDevice.setOnDebouncedClick(callback = ControlShiKongCallback(this, 5))

        // 遥控器
        binding.layoutRemote.setOnDebouncedClick(callback = ControlShiKongCallback(this, 7))

        binding.intentDiyBtn.setOnDebouncedClick {
            // 自定义模式
            openDiyList()
        }
        binding.diyToAdd.setOnDebouncedClick(callback = ControlShiKongCallback(this, 8))

        // Both HF switches use AccelerometerSwitchListener, told apart by 0 for the sx switch and
        // 1 for the pj switch.
        binding.swHfSx.setOnCheckedChangeListener(AccelerometerSwitchListener(this, 0))

        binding.swHfPj.setOnCheckedChangeListener(AccelerometerSwitchListener(this, 1))

        // The same handler type serves debounced taps and long presses on list rows; taps on a
        // row's paojiBofangIv child go to ModeItemClickListener2 instead.
        modeListAdapter.setOnDebouncedItemClick(block = ModeListItemHandler(this))
        modeListAdapter.setOnItemLongClickListener(ModeListItemHandler(this))
        modeListAdapter.addOnItemChildClickListener(R.id.paojiBofangIv, ModeItemClickListener2(this, 1))
    }

    /**
     * Without BLE permission it asks the host to request it, only when the host is a
     * DeviceControlActivity, and returns without opening the list. With permission it first resets
     * the screen so broadcasting stops before the DIY list opens, then passes deviceId along.
     */
    fun openDiyList() {
        if (!mContext.isGrantedBlePermissions()) {
            (mContext as? DeviceControlActivity)?.checkBlePermission()
            return
        }
        resetAll()
        mContext.startActivity(Intent(mContext, DiyListActivity::class.java).apply {
            putExtra("deviceId", deviceId)
        })
    }

    /**
     * Example: sx has both "探索" and "每日一试", pj has only "探索". Then the sx list is submitted from
     * its third entry, the pj list is stored whole, and the header is shown. If neither side has
     * both, both lists are used whole and the header is hidden.
     */
    fun setupModes(
        sxModes: List<CachitoMode>,
        pjModes: List<CachitoMode>,
    ) {
        val tansuoSx = sxModes.firstOrNull { it.name == "探索" }
        val meiriSx = sxModes.firstOrNull { it.name == "每日一试" }
        val tansuoPj = pjModes.firstOrNull { it.name == "探索" }
        val meiriPj = pjModes.firstOrNull { it.name == "每日一试" }

        if ((tansuoSx != null && meiriSx != null) || (tansuoPj != null && meiriPj != null)) {
            // the first two entries are shown in the header instead of the list
            modeListAdapter.cachitoModes = if (tansuoPj != null && meiriPj != null) pjModes.drop(2) else pjModes
            modeListAdapter.submitList(if (tansuoSx != null && meiriSx != null) sxModes.drop(2) else sxModes)
            binding.cachitoModeHeader.root.visibility = View.VISIBLE
            // When the activity is finishing, it returns after the lists and header visibility are
            // set, so tab state, backgrounds and header click handlers are never wired.
            if (requireActivity().isFinishing) return
            binding.cachitoModeHeader.tab1.isSelected = true
            binding.cachitoModeHeader.tab2.isSelected = false

            loadModeBackgrounds(tansuoSx, meiriSx, tansuoPj, meiriPj)

            // Switching tabs only changes which side's pictures are shown; it does not start or
            // stop broadcasting.
            binding.cachitoModeHeader.tab1.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = true
                binding.cachitoModeHeader.tab2.isSelected = false
                loadModeBackgrounds(tansuoSx, meiriSx, tansuoPj, meiriPj)
            }
            binding.cachitoModeHeader.tab2.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = false
                binding.cachitoModeHeader.tab2.isSelected = true
                loadModeBackgrounds(tansuoSx, meiriSx, tansuoPj, meiriPj)
            }

            // Collect button for the daily mode, handled by PlayToggleClickHandler with both daily
            // modes and index 0.
            binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(
                callback = PlayToggleClickHandler(this, meiriSx, meiriPj, 0)
            )

            // Toggle rule: the tab's flag becomes false only when it was true and the tansuo play
            // icon was selected. Example: daily mode playing on tab 1 (flag true, tansuo icon
            // off), tap tansuo → flag stays true, so tansuo commands replace the daily ones; tap
            // again → icon on, flag false, loops stop.
            binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick {
                if (binding.cachitoModeHeader.tab1.isSelected) {
                    sxTab1Active = !(sxTab1Active && binding.cachitoModeHeader.ivPlayTansuo.isSelected)
                    pjTab1Active = sxTab1Active
                    resetTab2Selection()
                    modeListAdapter.clearSxSelection()
                    modeListAdapter.clearPjSelection()
                    uncheckSxHf()
                    uncheckPjHf()
                    // These resets leave both play icons deselected, so the updateWaveView call at
                    // the end of this handler hides the wave during header playback.
                    stopPlayback()
                    resetPlayViews()

                    if (sxTab1Active) {
                        // A missing mode still gets a start call, with an empty command list.
                        BleAdvertiserHelper.startLoopBroadcast(tansuoSx?.commands ?: emptyList(), false)
                        BleAdvertiserHelper.startLoopBroadcast(tansuoPj?.commands ?: emptyList(), true)
                    } else {
                        BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
                        BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
                    }

                } else {
                    // Unlike the tab-1 branch, this one resets tab 1 and does not clear the
                    // adapter selections itself; stopPlayback below clears them anyway.
                    sxTab2Active = !(sxTab2Active && binding.cachitoModeHeader.ivPlayTansuo.isSelected)
                    pjTab2Active = sxTab2Active

                    resetTab1Selection()
                    uncheckSxHf()
                    uncheckPjHf()
                    stopPlayback()
                    resetPlayViews()

                    if (sxTab2Active) {
                        BleAdvertiserHelper.startLoopBroadcast(tansuoSx?.commands ?: emptyList(), false)
                        BleAdvertiserHelper.startLoopBroadcast(tansuoPj?.commands ?: emptyList(), true)
                    } else {
                        BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
                        BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
                    }
                }
                // The icon follows the flag of whichever tab is selected, and the other header
                // icon is always turned off.
                binding.cachitoModeHeader.ivPlayTansuo.isSelected =
                    if (binding.cachitoModeHeader.tab1.isSelected) sxTab1Active else sxTab2Active
                binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
                updateWaveView()
            }

            // Same toggle as the tansuo block, keyed on the meiri play icon and broadcasting the
            // daily modes' commands.
            binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick {
                if (binding.cachitoModeHeader.tab1.isSelected) {
                    sxTab1Active = !(sxTab1Active && binding.cachitoModeHeader.ivPlayMeiri.isSelected)
                    pjTab1Active = sxTab1Active

                    resetTab2Selection()
                    modeListAdapter.clearSxSelection()
                    modeListAdapter.clearPjSelection()
                    uncheckSxHf()
                    uncheckPjHf()
                    stopPlayback()
                    resetPlayViews()
                    if (sxTab1Active) {
                        BleAdvertiserHelper.startLoopBroadcast(meiriSx?.commands ?: emptyList(), false)
                        BleAdvertiserHelper.startLoopBroadcast(meiriPj?.commands ?: emptyList(), true)
                    } else {
                        BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
                        BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
                    }

                } else {
                    sxTab2Active = !(sxTab2Active && binding.cachitoModeHeader.ivPlayMeiri.isSelected)
                    pjTab2Active = sxTab2Active

                    resetTab1Selection()
                    uncheckSxHf()
                    uncheckPjHf()
                    stopPlayback()
                    resetPlayViews()
                    if (sxTab2Active) {
                        BleAdvertiserHelper.startLoopBroadcast(meiriSx?.commands ?: emptyList(), false)
                        BleAdvertiserHelper.startLoopBroadcast(meiriPj?.commands ?: emptyList(), true)
                    } else {
                        BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
                        BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
                    }
                }
                binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
                binding.cachitoModeHeader.ivPlayMeiri.isSelected =
                    if (binding.cachitoModeHeader.tab1.isSelected) sxTab1Active else sxTab2Active
                updateWaveView()
            }
        } else {
            // Without a header, the whole pj list is stored and the whole sx list is shown.
            modeListAdapter.cachitoModes = pjModes
            modeListAdapter.submitList(sxModes)
            binding.cachitoModeHeader.root.visibility = View.GONE
        }
    }

    /**
     * Toggles the tapped slot and deselects the other two; an index outside 0..2 changes no slot.
     * Example: slot at index 1 already selected and tapped again → all three off, so stopBroadcast
     * runs and nothing starts.
     */
    fun selectDiyMode(index: Int, item: DiyItem) {
        when (index) {
            0 -> {
                binding.diyMode1.isSelected = !binding.diyMode1.isSelected
                binding.diyMode2.isSelected = false
                binding.diyMode3.isSelected = false
            }

            1 -> {
                binding.diyMode1.isSelected = false
                binding.diyMode2.isSelected = !binding.diyMode2.isSelected
                binding.diyMode3.isSelected = false
            }

            2 -> {
                binding.diyMode1.isSelected = false
                binding.diyMode2.isSelected = false
                binding.diyMode3.isSelected = !binding.diyMode3.isSelected
            }
        }
        resetTab1Selection()
        resetTab2Selection()
        uncheckSxHf()
        uncheckPjHf()
        stopPlayback()
        resetPlayViews()
        if (!binding.diyMode1.isSelected && !binding.diyMode2.isSelected && !binding.diyMode3.isSelected) {
            stopBroadcast()
            return
        }
        // Each side is handled on its own: an empty list stops that side's loop, and a non-empty
        // one starts it.
        val excuteSxCommands: List<Command> = item.excuteSxCommands
        val excutePjCommands: List<Command> = item.excutePjCommands
        if (excuteSxCommands.isEmpty()) {
            BleAdvertiserHelper.stopLoopBroadcast(false, sxCode)
        } else {
            BleAdvertiserHelper.startLoopBroadcast(excuteSxCommands, false)
        }
        if (excutePjCommands.isEmpty()) {
            BleAdvertiserHelper.stopLoopBroadcast(true, pjCode)
            return
        }
        BleAdvertiserHelper.startLoopBroadcast(excutePjCommands, true)
    }

    /**
     * Fills the now-playing panel for a list mode and builds the wave from qds, one bar per value
     * through toInt; a null qds leaves the wave with no bars. The right play icon starts selected
     * when the mode's click flag is set.
     */
    fun showPlayingMode(cachitoMode: CachitoMode) {
        binding.xfView.visibility = View.VISIBLE
        binding.ivPlayRight.visibility = View.VISIBLE
        binding.modeNameTv1.text = cachitoMode.name
        Glide.with(this).load(cachitoMode.pic).into(binding.newModeIv1)
        binding.voiceWaveView.bodyWaveList.clear()
        binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        binding.voiceWaveView.lineSpace = 3f
        binding.voiceWaveView.duration = 200L
        binding.voiceWaveView.lineWidth = 8f
        cachitoMode.qds?.forEach {
            binding.voiceWaveView.addBody(it.toInt())
        }
        if (cachitoMode.click) {
            binding.ivPlayRight.isSelected = true
            updateWaveView()
        } else {
            binding.ivPlayRight.isSelected = false
            updateWaveView()
        }
        // The click handler is replaced on each call, so it always refers to the mode passed last.
        binding.ivPlayRight.setOnDebouncedClick(callback = ModePlayClickListener(this, cachitoMode, 1))
    }

    /**
     * The one rule for the wave: visible and started while either play icon is selected, hidden
     * and stopped otherwise.
     */
    fun updateWaveView() {
        val anySelected = binding.ivPlayLeft.isSelected || binding.ivPlayRight.isSelected
        if (anySelected) {
            binding.voiceWaveView.visibility = View.VISIBLE
            binding.voiceWaveView.start()
        } else {
            binding.voiceWaveView.visibility = View.GONE
            binding.voiceWaveView.stop()
        }
    }

    /**
     * Reading .value creates the gear manager if it was never used, then releases it. Broadcasting
     * is stopped only when not in remote mode, and the helper is shut down in both cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        accelerometerGearManager.value.release()
        if (!remote) stopBroadcast()
        BleAdvertiserHelper.let {
            it.shutdown()
        }
    }

    /**
     * Tab 1 shows the sx modes' pictures and tab 2 the pj modes'; the daily-mode collect icon is
     * deselected on every call, including each tab switch.
     */
    fun loadModeBackgrounds(
        tansuoSx: CachitoMode?,
        meiriSx: CachitoMode?,
        tansuoPj: CachitoMode?,
        meiriPj: CachitoMode?,
    ) {
        binding.cachitoModeHeader.ivCollectMeiri.isSelected = false
        if (binding.cachitoModeHeader.tab1.isSelected) {
            Glide.with(this).load(tansuoSx?.pic ?: "")
                .into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiriSx?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        } else {
            Glide.with(this).load(tansuoPj?.pic ?: "")
                .into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiriPj?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        }
    }

    /**
     * Sends the device id, user account and the given value as modeId to the endpoint on the
     * fragment's lifecycleScope; the reply goes to ControlShiKongFragmentLoveMeiyisClosure.
     */
    fun saveLoveMode(collect: Int) {
        val data = SaveDiy(deviceId, userAccount, modeId = collect)
        val callback = ControlShiKongFragmentLoveMeiyisClosure(this)
        lifecycleScope.startPost("/user/addLoveBaseCommands", data, callback)
    }

    companion object
}
