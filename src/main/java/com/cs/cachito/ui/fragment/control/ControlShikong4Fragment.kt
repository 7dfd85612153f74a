/*
 * Drives a Bluetooth device from a screen of tabs, sliders, switches and mode lists, turning each
 * user choice into advertised BLE commands through BleAdvertiserHelper. A BLE scan runs alongside
 * it: manufacturer data from matching devices sets the level bar and can switch the active tab
 * when a known pulse code arrives, and the first HJ-002 device seen starts a version check.
 * selectTab and the many reset helpers share one set of view selection states, so each new command
 * first clears whatever other control was active. sk4PulseType, currentTab and the play icons'
 * selected flags are the state that ties the tabs, the banner and the broadcast commands together.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.net.startPost

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.DialogOtaUpgradeProgressBinding
import com.cs.cachito.databinding.FragmentControlShikong4Binding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.hexToDecimal
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ext.sk4PulseType
import com.cs.cachito.helper.ABOtaHelper
import com.cs.cachito.ui.activity.AdapterFactory2
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.AccelerometerGearManager
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.utils.ble.BleManufacturerDataScanner
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.xfans.lib.voicewaveview.WaveMode

/**
 * Remote sessions (isRemote) hide the local-only panels and skip scanning and the stop broadcast
 * on destroy; every other path is the same for both.
 */
class ControlShikong4Fragment : BaseViewBindingFragment<FragmentControlShikong4Binding>() {

    companion object
    /**
     * Lets the first selectTab call that gets past its same-tab check set up the indicator without
     * sending stopControl; later calls clear all running control.
     */
    var tabInitialized = false

    var deviceId = 0
    var isRemote = false
    /**
     * These four flags are only ever cleared here, by resetTab1Controls and resetTab2Controls.
     */
    var tab1Active = false
    var tab1Armed = false
    var tab2Active = false
    var tab2Armed = false

    var wavePlaying = false

    /**
     * Raw slider positions; a value below 2 is treated as the pause position by both sliders.
     */
    var sxProgress = 0
    var pjProgress = 0

    val deviceViewModel: DeviceControlViewModel by activityViewModels()

    var remoteCode = ""
    /**
     * The adapter is built lazily from AdapterFactory2 and cast on each read, so every access
     * shares one instance.
     */
    val modeListAdapterLazy = lazy(AdapterFactory2(6))
    val modeListAdapter: DeviceModeListAdapter
        get() = modeListAdapterLazy.value as DeviceModeListAdapter

    /**
     * Fixed command ids: sxControlId is broadcast to pause the sx side, and pjControlId is passed
     * to stopAllControl.
     */
    val sxControlId = "710017**-0100-####-0100-6400000002"
    val pjControlId = "710017**-0F00-####-0100-6400000002"

    var currentTitle = ""
    /**
     * currentTitle and lastSelected are not read or written anywhere in this class.
     */
    var lastSelected = -1

    /**
     * Built on first access of value; onDestroy reads value to release it, so it is created then
     * if it never was before.
     */
    val gearManager = lazy { FragmentGearInitializer(this, 3).invoke() as AccelerometerGearManager }

    val scanCallback = object : BleManufacturerDataScanner.ScanListener {
        override fun onScanStarted() {
        }

        @SuppressLint("MissingPermission")
        override fun onDeviceFound(device: BluetoothDevice, manufacturerData: String) {
            // Only the first HJ-002 device is handled; both flags stay true until onOtaError
            // clears scanHandled.
            if (scanHandled || deviceFound) {
                return
            }

            val deviceName = device.name ?: ""
            if (deviceName == "HJ-002") {
                Logger.d("首次扫描到HJ-002设备: ${device.address}")
                deviceFound = true
                scanHandled = true

                // Remote sessions skip the network request and call the handler directly with (0,
                // 0); local sessions fetch version info with value 2 and hand the handler to the
                // response closure.
                val versionHandler = Hj002OtaCheckCallback(0, this@ControlShikong4Fragment, device)
                if (isRemote) {
                    versionHandler.invoke(0, 0)
                } else {
                    val request = mutableMapOf(
                        "value" to 2
                    )
                    val callback = ControlShikong4FragmentLoadOtaVersionInfoClosure(
                        this@ControlShikong4Fragment,
                        versionHandler
                    )
                    lifecycleScope.startPost("/user/getAppVersionInfo", request, callback)
                }

            }
        }

        // Parses a hex-encoded manufacturer payload; payloads shorter than 30 characters are
        // ignored entirely.
        override fun onDeviceFound(manufacturerData: String) {
            Logger.d("manufacturerData = $manufacturerData")
            manufacturerData.let {
                if (it.length >= 30) {
                    // Characters 20 to 22 hold one hex byte, clamped to 0..100; for example "64"
                    // gives 100 and "FF" gives 255, which is clamped to 100.
                    val dianLiangHex = it.substring(20, 22)
                    var dianLiang = dianLiangHex.hexToDecimal()
                    if (dianLiang > 100) {
                        dianLiang = 100
                    }
                    if (dianLiang < 0) {
                        dianLiang = 0
                    }
                    // The bar is only touched when the value changes; below 10 it is marked
                    // selected.
                    if (binding.dlProgressBar.progress != dianLiang) {
                        binding.dlProgressBar.progress = dianLiang
                        binding.dlProgressBar.isSelected = dianLiang < 10
                    }

                    if (pulseSyncEnabled) {
                        // Characters 8 to 10 are parsed as a decimal number, so "53" gives 53, and
                        // selectTab(53 - 52) selects tab index 1 without a toast.
                        val plugInHex = it.substring(8, 10)
                        val plugIn = plugInHex.toInt()
                        // A code of 0 clears currentPulseType, so the same attachment reported
                        // again later counts as a new insertion and shows the dialog again.
                        if (plugIn == 0) {
                            currentPulseType = 0
                            return
                        }
                        // An unchanged code or one outside 52..57 does nothing, so the dialog
                        // appears once per change.
                        if (currentPulseType != plugIn) {
                            if (sk4PulseNames.keys.contains(plugIn)) {
                                currentPulseType = plugIn
                                selectTab(plugIn - 52, false)

                                plugInDialog = MessageDialog.show(
                                    "插入提示",
                                    "检测到${sk4PulseNames[plugIn]}已插入"
                                ).setOkButton("确定", OtaUpgradeDialogClick(this@ControlShikong4Fragment, 1))
                            }
                        }
                    }
                }
            }
        }

        override fun onScanStopped() {
        }

        override fun onScanFailed(errorCode: Int) {
        }

    }

    var otaHelper: ABOtaHelper? = null
    var deviceFound = false
    var scanHandled = false
    var lastCount = 0

    var pulseSyncEnabled = false
    var plugInDialog: MessageDialog? = null

    var currentTab = -1

    /**
     * Reads device id, remote flag and remote code from the activity-scoped view model shared with
     * the host activity.
     */
    override fun initView() {
        deviceId = deviceViewModel.deviceId
        isRemote = deviceViewModel.isRemote
        remoteCode = deviceViewModel.remoteCode

        binding.layoutDiy.isVisible = !isRemote
        binding.layoutRemote.isVisible = !isRemote
        binding.flDianLiang.isVisible = !isRemote
        binding.sxHfContent.isVisible = !isRemote
        binding.rtdHfContent.isVisible = !isRemote

        // The header's two tab labels are fixed text; which one is selected decides which mode
        // pair loadModePictures shows.
        binding.cachitoModeHeader.tab1.text = "吮吸"
        binding.cachitoModeHeader.tab2.text = "入体端"

        binding.layoutAi.gone()

        binding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        binding.selectModeList.addItemDecoration(
            SpacesItemDecoration(
                DensityUtil.px2dip(mContext, 20F)
            )
        )
        binding.selectModeList.adapter = modeListAdapter

        // The banner starts with an empty list and gets its six images from setDatas; the page
        // change closure receives this fragment.
        binding.banner
            .setAdapter(ControlShikong4FragmentInitBannerClosure(mutableListOf()))
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(ControlShikong4FragmentInitBannerClosure2(this))

        // Six images, one per tab index 0..5, the same count as the pulse codes 52..57 that
        // selectTab assigns.
        val datas = listOf(
            R.mipmap.img_sk4d_small_pulse,
            R.mipmap.img_sk4d_vibr,
            R.mipmap.img_sk4d_pat,
            R.mipmap.img_sk4d_pull,
            R.mipmap.img_sk4d_creep,
            R.mipmap.img_sk4d_big_pulse
        )
        binding.banner.setDatas(datas)

        // currentTab is still -1 at this point.
        binding.banner.setCurrentItem(currentTab)

        val tabCount = binding.layoutTab.childCount
        for (i in 0 until tabCount) {
            val tab = binding.layoutTab.getChildAt(i)
            // A tab tap moves the banner first and then calls selectTab with a toast; selectTab
            // sets the banner item again, and its early return skips repeat taps on the current
            // tab.
            tab.setOnClickListener {
                binding.banner.currentItem = i
                selectTab(i, true)
            }
        }

        // The task runs after layoutTab has been laid out.
        binding.layoutTab.post(FragmentTaskRunnable(this, 0))

        // Each observer wraps a ControlShikong4Callback whose second argument picks the handler.
        deviceViewModel.getDiyModes().observe(
            this,
            ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(this, 8))
        )

        deviceViewModel.getModesByNet().observe(
            this,
            ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(this, 0))
        )

        deviceViewModel.isHasBlePermission.observe(
            this,
            ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(this, 6))
        )

        deviceViewModel.isStopDeviceControl.observe(
            this,
            ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(this, 7))
        )
    }

    override fun initListener() {
        binding.layoutRemote.setOnDebouncedClick(callback = ControlShikong4Callback(this, 9))

        binding.intentDiyBtn.setOnDebouncedClick(callback = ControlShikong4Callback(this, 10))

        binding.diyToAdd.setOnDebouncedClick(callback = ControlShikong4Callback(this, 1))

        binding.layoutAi.setOnDebouncedClick(callback = ControlShikong4Callback(this, 2))

        binding.layoutStop.setOnDebouncedClick(callback = ControlShikong4Callback(this, 3))

        modeListAdapter.setOnDebouncedItemClick(
            block = Control4ModeListItemHandler(this)
        )

        modeListAdapter.setOnItemLongClickListener(Control4ModeListItemHandler(this))

        modeListAdapter.addOnItemChildClickListener(
            R.id.paojiBofangIv,
            ModeItemClickListener2(this, 2)
        )

        // The listener only updates the label while dragging; the command is sent once, on
        // release.
        binding.sbSx.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                sxProgress = progress
                binding.sbSx.setThumbText(sxProgress.toString())
                if (sxProgress < 2) {
                    binding.sbSx.setThumbText("暂停")
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            // Releasing the sx slider clears DIY modes, the sx switch, tab 1 header play icons and
            // the left playback, so only the slider's command stays active.
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                resetDiyModeSelection()
                resetSxSwitch()
                resetTab1Controls()
                resetLeftPlayback()
                binding.layoutStop.isSelected = false

                // Positions 0 and 1 send the pause id; from 2 up, the command comes from
                // getSxCommandByProgress for this deviceId.
                if (sxProgress < 2) {
                    BleAdvertiserHelper.startBroadcast(sxControlId, false, true)
                } else {
                    val sxControlCode = getSxCommandByProgress(deviceId, sxProgress)
                    BleAdvertiserHelper.startBroadcast(sxControlCode, false, true)
                }
            }

        })

        binding.sbPj.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                pjProgress = progress
                binding.sbPj.setThumbText(pjProgress.toString())
                if (pjProgress < 2) {
                    binding.sbPj.setThumbText("暂停")
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
            }

            // The pj release path clears the right-hand playback, the tab 2 header icons and the
            // rtd switch before it broadcasts.
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                resetDiyModeSelection()
                resetRightPlayback()
                resetTab2Controls()
                resetRtdSwitch()
                binding.layoutStop.isSelected = false

                // Positions below 2 are looked up as 0, but the Command still carries the raw
                // position; position 1 gives the code for 0 with 1000 and progress 1.
                val pjProgress2 = getPjCommandByProgress(
                    deviceId,
                    if (pjProgress < 2) {
                        0
                    } else {
                        pjProgress
                    }
                )
                val pjCommand = Command(pjProgress2, 1000, pjProgress)
                BleAdvertiserHelper.startBroadcast(pjCommand, true, true)
            }

        })

        // The two switches share one listener class; the second argument tells sx (0) from rtd
        // (1).
        binding.swHfSx.setOnCheckedChangeListener(GearToggleListener(this, 0))
        binding.swHfRtd.setOnCheckedChangeListener(GearToggleListener(this, 1))

    }

    /**
     * The last pulse code read from scan data; 0 means none or unplugged.
     */
    var currentPulseType = 0

    /**
     * Pulse codes 52..57 map to display labels in tab order, so code minus 52 is the tab index.
     */
    val sk4PulseNames = mutableMapOf(
        52 to "小号脉冲",
        53 to "震动",
        54 to "拍打",
        55 to "抠动",
        56 to "蠕动",
        57 to "大号脉冲"
    )

    /**
     * Both lists are searched by name for the same two special modes; the ones found feed the
     * header card, and the rest go to the adapter.
     */
    fun setupCachitoModes(dataList: List<CachitoMode>, dataList2: List<CachitoMode>) {
        val tansuo =
            dataList.find { it.name == "探索" }
        val meiri =
            dataList.find { it.name == "每日一试" }

        val tansuo2 =
            dataList2.find { it.name == "探索" }
        val meiri2 =
            dataList2.find { it.name == "每日一试" }

        // When neither list has both modes, both lists go to the adapter unchanged and the header
        // is hidden.
        if ((tansuo == null || meiri == null) && (tansuo2 == null || meiri2 == null)) {
            modeListAdapter.cachitoModes = dataList2
            modeListAdapter.submitList(dataList)

            binding.cachitoModeHeader.root.visibility = View.GONE
            return
        } else {
            // drop(2) removes the first two entries of any list that contains both modes, not the
            // found modes by identity; for example, if only dataList has both, the adapter gets
            // dataList minus its first two items and all of dataList2.
            modeListAdapter.cachitoModes = if (tansuo2 != null && meiri2 != null) dataList2.drop(2) else dataList2
            modeListAdapter.submitList(if (tansuo != null && meiri != null) dataList.drop(2) else dataList)

            binding.cachitoModeHeader.root.visibility = View.VISIBLE
            // The header's images and click handlers are not set up while the activity is
            // finishing.
            if (requireActivity().isFinishing) {
                return
            }
        }

        // Tab 1 starts selected, so loadModePictures first shows the dataList pair.
        binding.cachitoModeHeader.tab1.isSelected = true
        binding.cachitoModeHeader.tab2.isSelected = false
        loadModePictures(
            tansuo,
            meiri,
            tansuo2,
            meiri2
        )

        // Each handler captures all four modes plus an index: 0 and 1 for the tabs, and 0, 1 and 2
        // for the three play targets.
        binding.cachitoModeHeader.tab1.setOnDebouncedClick(
            callback = ModeTabClickHandler(this, tansuo, meiri, tansuo2, meiri2, 0)
        )
        binding.cachitoModeHeader.tab2.setOnDebouncedClick(
            callback = ModeTabClickHandler(this, tansuo, meiri, tansuo2, meiri2, 1)
        )

        binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(
            callback = PlayButtonClickHandler(this, meiri, meiri2, 0)
        )

        binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick(
            callback = PlayButtonClickHandler(this, tansuo, tansuo2, 1)
        )

        binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick(
            callback = PlayButtonClickHandler(this, meiri, meiri2, 2)
        )

    }

    /**
     * The pair whose pictures load depends on which header tab is selected; a missing mode falls
     * back to an empty path.
     */
    fun loadModePictures(
        tansuo: CachitoMode?,
        meiri: CachitoMode?,
        tansuo2: CachitoMode?,
        meiri2: CachitoMode?
    ) {
        // Clears the favourite icon state whenever the pictures change.
        binding.cachitoModeHeader.ivCollectMeiri.isSelected = false
        if (binding.cachitoModeHeader.tab1.isSelected) {
            Glide.with(this).load(tansuo?.pic ?: "")
                .into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiri?.pic ?: "")
                .into(binding.cachitoModeHeader.ivMeiriBg)

        } else {
            Glide.with(this).load(tansuo2?.pic ?: "")
                .into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiri2?.pic ?: "")
                .into(binding.cachitoModeHeader.ivMeiriBg)
        }
    }

    /**
     * Selecting the current tab again does nothing; currentTab starts at -1, so the first
     * selection of any index goes through.
     */
    fun selectTab(index: Int, showToast: Boolean) {
        if (currentTab == index) {
            return
        }

        Logger.d("setCurrentTab: $index")

        val tab = binding.layoutTab.getChildAt(index)
        // Scales from the bottom centre so the tab grows upward, 1.2 times over 300 ms; the
        // previous tab shrinks back to 1.0.
        tab.pivotX = tab.width / 2.0f
        tab.pivotY = tab.height.toFloat()
        tab.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start()

        if (currentTab >= 0) {
            val oldTab = binding.layoutTab.getChildAt(currentTab)
            oldTab?.let { view ->
                view.pivotX = view.width / 2.0f
                view.pivotY = view.height.toFloat()
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start()
            }
        }

        currentTab = index
        binding.banner.setCurrentItem(currentTab)

        val targetViewId = when (currentTab) {
            0 -> binding.tab1.id

            1 -> binding.tab2.id

            2 -> binding.tab3.id

            3 -> binding.tab4.id

            4 -> binding.tab5.id

            5 -> binding.tab6.id

            else -> binding.tab1.id
        }

        // Moves the indicator's start and end constraints onto the chosen tab;
        // beginDelayedTransition animates the move instead of jumping.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layoutTab)

        constraintSet.connect(binding.tabIndicator.id, ConstraintSet.START, targetViewId, ConstraintSet.START)
        constraintSet.connect(binding.tabIndicator.id, ConstraintSet.END, targetViewId, ConstraintSet.END)

        TransitionManager.beginDelayedTransition(binding.layoutTab, null)
        constraintSet.applyTo(binding.layoutTab)

        // Tab index 0..5 maps to pulse codes 52..57, the inverse of plugIn - 52 in the scan
        // callback.
        val id = when (currentTab) {
            0 -> 52

            1 -> 53

            2 -> 54

            3 -> 55

            4 -> 56

            5 -> 57

            else -> 52
        }

        // sk4PulseType is shared state in the ext package, written here whenever the tab changes.
        sk4PulseType = id
        if (showToast) {
            Toaster.show(sk4PulseNames[sk4PulseType] ?: "小号脉冲")
        }
        // The pj label is the pulse name followed by fixed text; an unknown code falls back to the
        // first label.
        binding.tvPj.setText("${sk4PulseNames[sk4PulseType] ?: "小号脉冲"}基础强度")

        // Both sliders return to 0 on every tab change, even before tabInitialized is set.
        resetSxSlider()
        resetPjSlider()

        if (tabInitialized) {
            stopControl()

            resetDiyModeSelection()

            resetTab1Controls()
            resetTab2Controls()
            resetSxSwitch()
            resetRtdSwitch()

            stopAllPlayback()
        } else {
            tabInitialized = true
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentControlShikong4Binding {
        return FragmentControlShikong4Binding.inflate(inflater, container, false)
    }

    /**
     * Teardown order: gear manager, the stop broadcast (local only), the scan, the advertiser,
     * then the OTA dialog and helper.
     */
    override fun onDestroy() {
        super.onDestroy()

        gearManager.value.release()

        if (!isRemote) {
            stopControl()
        }

        BleManufacturerDataScanner.getInstance().stopScan(scanCallback)

        BleAdvertiserHelper.shutdown()

        dismissOtaDialog()

        // The OTA helper's callbacks are detached and its handler queue emptied so no queued
        // message runs against this destroyed fragment.
        otaHelper?.let { helper ->
            helper.stopOta()
            helper.callback = null
            helper.statusListener = null
            helper.handler.removeCallbacksAndMessages(null)
        }
        otaHelper = null
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            when (event.eventId) {
                // Event 100 subscribes to getDiyModes again with a new observer; event 300 stops
                // all control.
                100 -> {
                    deviceViewModel.getDiyModes().observe(
                        this,
                        ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(this, 8))
                    )
                }

                300 -> {
                    stopControl()
                }
            }
        }
    }

    /**
     * Scanning is for local sessions only and needs BLE permission; otherwise the method returns
     * quietly.
     */
    fun startBleScan() {
        if (isRemote) {
            return
        }

        if (!mContext.isGrantedBlePermissions()) {
            return
        }

        // Only devices advertising manufacturer id 0x71 with data prefix 0x17
        val scanFilter = ScanFilter.Builder()
            .setManufacturerData(0x71, byteArrayOf(0x17))
            .build()
        BleManufacturerDataScanner.getInstance().startScan(mContext, scanCallback, listOf(scanFilter))
    }

    /**
     * Tapping a DIY mode toggles it and clears the other two, so a second tap on the same mode
     * turns it off and ends in stopControl.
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

        // Any DIY change clears the tab header icons, the switches, list playback and the play
        // views before any new broadcast.
        resetTab1Controls()
        resetTab2Controls()
        resetSxSwitch()
        resetRtdSwitch()

        stopAllPlayback()

        resetPlayViews()

        binding.layoutStop.isSelected = false

        if (binding.diyMode1.isSelected || binding.diyMode2.isSelected || binding.diyMode3.isSelected) {
            val sxList = item.excuteSxCommands

            val pjList = item.excutePjCommands

            // An empty sx list stops the sx loop with the pause id; otherwise the list loops as
            // given.
            if (sxList.isEmpty()) {
                BleAdvertiserHelper.stopLoopBroadcast(false, sxControlId)
            } else {
                BleAdvertiserHelper.startLoopBroadcast(sxList, false)
            }

            if (pjList.isEmpty()) {
                BleAdvertiserHelper.stopLoopBroadcast(true, sk4PjCommandByProgress(0))
            } else {
                // pj commands with a positive progress get their code replaced by
                // sk4PjCommandByProgress, which is built with the current sk4PulseType; progress 0
                // commands are sent as stored.
                BleAdvertiserHelper.startLoopBroadcast(
                    pjList.map { command ->
                        if (command.progress > 0) {
                            command.copy(
                                sk4PjCommandByProgress(command.progress)
                            )
                        } else {
                            command
                        }
                    },
                    true
                )
            }
        } else {
            stopControl()
        }
    }

    /**
     * The slider resets also clear the stop button's selected state.
     */
    fun resetPjSlider() {
        binding.sbPj.setProgress(0)
        binding.sbPj.setThumbText("暂停")
        binding.layoutStop.isSelected = false
    }

    fun resetSxSlider() {
        binding.sbSx.setProgress(0)
        binding.sbSx.setThumbText("暂停")
        binding.layoutStop.isSelected = false
    }


    /**
     * Flags are always cleared, but the header play icons belong to whichever header tab is shown,
     * so they are cleared only when tab 1 is selected.
     */
    fun resetTab1Controls() {
        tab1Active = false
        tab1Armed = false
        if (!binding.cachitoModeHeader.tab1.isSelected) {
            return
        }

        binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
        binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
    }

    /**
     * Clears the adapter's sx selection and the left play icon, then updateVoiceWave hides the
     * wave unless the right icon is still on.
     */
    fun resetLeftPlayback() {
        modeListAdapter.clearSxSelection()
        binding.ivPlayLeft.isSelected = false
        updateVoiceWave()
        binding.layoutStop.isSelected = false
    }

    fun resetTab2Controls() {
        tab2Active = false
        tab2Armed = false
        if (!binding.cachitoModeHeader.tab2.isSelected) {
            return
        }

        binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
        binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
    }

    fun resetRightPlayback() {
        modeListAdapter.clearPjSelection()
        binding.ivPlayRight.isSelected = false
        updateVoiceWave()
        binding.layoutStop.isSelected = false
    }

    /**
     * Full reset used before opening discovery mode: stop command, DIY modes, both sliders,
     * header, switches and list playback.
     */
    fun resetAllControls() {
        binding.layoutStop.isSelected = false

        stopControl()

        resetDiyModeSelection()

        resetSxSlider()
        resetPjSlider()

        resetTab1Controls()
        resetTab2Controls()
        resetSxSwitch()
        resetRtdSwitch()

        stopAllPlayback()
    }

    fun stopAllPlayback() {
        modeListAdapter.clearSxSelection()
        modeListAdapter.clearPjSelection()
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        updateVoiceWave()
    }

    /**
     * Hides the play views and then sends the stop broadcast through BleAdvertiserHelper.
     */
    fun stopControl() {
        resetPlayViews()
        BleAdvertiserHelper.stopAllControl(pjControlId)
    }

    fun resetDiyModeSelection() {
        binding.diyMode1.isSelected = false
        binding.diyMode2.isSelected = false
        binding.diyMode3.isSelected = false
    }

    fun resetSxSwitch() {
        binding.swHfSx.setChecked(false)
    }

    fun resetRtdSwitch() {
        binding.swHfRtd.setChecked(false)
    }

    /**
     * Hides the right-hand mode card (xfView, ivPlayRight) that showNewMode makes visible, stops
     * the wave and clears wavePlaying.
     */
    fun resetPlayViews() {
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        binding.ivPlayRight.setVisibility(View.GONE)
        if (binding.voiceWaveView.isStart) {
            binding.voiceWaveView.stop()
        }
        binding.voiceWaveView.setVisibility(View.GONE)
        binding.xfView.setVisibility(View.GONE)
        wavePlaying = false
    }

    /**
     * The wave runs while either play icon is selected, so callers set icon states first and then
     * call this.
     */
    fun updateVoiceWave() {
        if (binding.ivPlayLeft.isSelected || binding.ivPlayRight.isSelected) {
            binding.voiceWaveView.setVisibility(View.VISIBLE)
            binding.voiceWaveView.start()
            return
        }
        binding.voiceWaveView.setVisibility(View.GONE)
        binding.voiceWaveView.stop()
    }

    var otaProgressDialog: CustomDialog? = null
    var otaDialogBinding: DialogOtaUpgradeProgressBinding? = null

    /**
     * A null progress throws inside the try at the !! and is only logged; the status text is set
     * before that.
     */
    @SuppressLint("SetTextI18n")
    fun updateOtaProgress(statusText: String?, progress: Int?) {
        try {
            otaDialogBinding?.apply {
                tvOtaStatus.text = statusText
                pbOtaProgress.progress = progress!!
                tvOtaProgress.text = "$progress%"
            }
        } catch (e: Exception) {
            Logger.e("更新OTA进度对话框失败: ${e.message}")
        }
    }

    /**
     * References are cleared even if dismiss throws, so updateOtaProgress becomes a no-op
     * afterwards.
     */
    fun dismissOtaDialog() {
        try {
            otaProgressDialog?.dismiss()
        } catch (e: Exception) {
            Logger.e("关闭OTA进度对话框失败: ${e.message}")
        }
        otaProgressDialog = null
        otaDialogBinding = null
    }

    /**
     * Clears scanHandled and starts scanning again; deviceFound stays as it was.
     */
    fun onOtaError(errorMsg: String?) {
        Toaster.show(errorMsg)
        dismissOtaDialog()
        otaHelper?.stopOta()
        scanHandled = false
        startBleScan()
    }

    /**
     * Sends device id, user account and mode id; the response goes to the closure bound to this
     * fragment.
     */
    fun addToFavorites(id: Int) {
        val userAccount = getUserAccount()
        val request = mutableMapOf(
            "deviceId" to deviceId,
            "userId" to userAccount,
            "modeId" to id
        )
        val callback = ControlShikong4FragmentLoveMeiyisClosure(this)
        lifecycleScope.startPost(
                "/user/addLoveBaseCommands",
                request,
                callback
            )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showNewMode(currentMode: CachitoMode) {
        binding.xfView.setVisibility(View.VISIBLE)
        binding.ivPlayRight.setVisibility(View.VISIBLE)
        binding.modeNameTv1.text = currentMode.name
        Glide.with(this).load(currentMode.pic).into(binding.newModeIv1)
        binding.voiceWaveView.bodyWaveList.clear()
        binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        binding.voiceWaveView.setLineSpace(3f)
        binding.voiceWaveView.setDuration(200)
        binding.voiceWaveView.setLineWidth(8f)
        currentMode.qds?.forEach { value ->
            binding.voiceWaveView.addBody(value.toInt())
        }
        // The play icon mirrors the mode's click flag, and updateVoiceWave starts or stops the
        // wave to match.
        if (currentMode.click) {
            binding.ivPlayRight.setSelected(true)
            updateVoiceWave()
        } else {
            binding.ivPlayRight.setSelected(false)
            updateVoiceWave()
        }
        binding.ivPlayRight.setOnDebouncedClick(callback = ModeItemClickHandler(this, currentMode, 0))
    }

    /**
     * Without BLE permission the host activity is asked to request it, if it is a
     * DeviceControlActivity, and nothing else happens.
     */
    fun openDiscoveryMode() {
        if (!mContext.isGrantedBlePermissions()) {
            if (mContext is DeviceControlActivity) {
                (mContext as DeviceControlActivity).checkBlePermission()
            }
            return
        }

        // All running control is stopped before the discovery screen opens, and that screen gets
        // this deviceId.
        resetAllControls()

        val intent = Intent(mContext, DiscoveryModeActivity::class.java).apply {
            putExtra("deviceId", deviceId)
        }
        mContext.startActivity(intent)
    }
}
