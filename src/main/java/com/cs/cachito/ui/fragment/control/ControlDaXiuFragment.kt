/*
 * Runs a device control screen that turns slider positions, mode-list picks and DIY presets into
 * command strings and hands them to BleAdvertiserHelper for broadcast. Each slider caches its raw
 * progress in a field in onProgressChanged and acts only in onStopTrackingTouch. On release it
 * first clears competing selections (DIY presets, header tab playback, mode-list sides) and then
 * sends. The slider fields, the run flags, countdownTimer and currentTab/isInitialized are shared
 * across these handlers. initView must copy the view-model values before any listener fires, and
 * the first setCurrentTab call only marks the screen initialized instead of stopping the device.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.App
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentControlDaXiuBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.SaveDiy
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.startPost
import com.cs.cachito.ext.toTwoHexString
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.ui.view.CustomSeekBar
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.ProgressTimer
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import me.xfans.lib.voicewaveview.WaveMode
import kotlin.math.roundToInt

/**
 * Builds its views through FragmentControlDaXiuBinding; other classes reach into it through the
 * public flags and reset/stop methods.
 */
class ControlDaXiuFragment : BaseViewBindingFragment<FragmentControlDaXiuBinding>() {

    /**
     * Copied from the view model in initView and stays 0 until then; it feeds SaveDiy and the
     * getSxStopCommand/getPjStopCommand helpers.
     */
    var deviceId = 0
    var isRemote = false
    /**
     * These tab play flags are only cleared here, never set, by resetTab1State/resetTab2State,
     * which run whenever a slider, DIY preset or tab switch takes over.
     */
    var tab1Playing = false
    var tab1Paused = false
    var tab2Playing = false
    var tab2Paused = false
    /**
     * Cleared by resetPlayState together with the right-side play icon.
     */
    var rightPlaying = false

    // 存储滑块的值
    private var distance: Int = 0
    /**
     * Raw slider progress values, cached on every drag step so that sendSsSliderBroadcast and the
     * release handlers read the last position.
     */
    private var speedOut: Int = 0
    private var speedBack: Int = 0
    private var enterStrength: Int = 0
    private var temperature: Int = 0
    private var temperatureDuration: Int = 0
    /**
     * At most one timer is kept; every code path that replaces or drops it calls cancelTimer first
     * (duration release, stopTemperature, resetSliders, onDestroy).
     */
    private var countdownTimer: ProgressTimer? = null


    /**
     * rtdRunning/rtdProgress become true/strength only when an enter-strength release is at 2 or
     * above; resetSliders, setCurrentTab and (for the flag) resetEnterStrength clear them.
     */
    var rtdRunning = false
    var rtdProgress = 0
    /**
     * Lets the very first setCurrentTab call, posted from initView, skip stopAllControl so that
     * opening the screen does not broadcast a stop.
     */
    private var isInitialized = false

    /**
     * activityViewModels gives the instance scoped to the host activity, so deviceId, isRemote and
     * remoteCode match what the activity holds.
     */
    val deviceViewModel by activityViewModels<DeviceControlViewModel>()
    var remoteCode = ""

    val modeAdapter by lazy {
        DeviceModeListAdapter()
    }

    /**
     * Inserted right after "71000" when the heat command template is built in the temperature
     * handlers.
     */
    private val deviceTypeCode = "3"

    /**
     * Fixed command strings: stopWdCommand is sent by stopTemperature, and stopControlCode by
     * stopAllControl.
     */
    private val stopWdCommand = "710003**-1000-####-0000-" + "0000000000"
    private val stopControlCode = "710003**-1F00-####-0000-" + "0000000000"

    // Tab高亮管理
    private var currentTab = -1
    /**
     * Starts at -1 so the first updateTabColor(0) passes its same-index guard; currentTab likewise
     * starts at -1, meaning no tab is highlighted yet.
     */
    private var tabColorIndex = -1

    /**
     * 重置模式滑块滑块值和运行状态
     */
    private fun resetSliders() {
        // Clears every slider, including temperature and duration; the enter-strength and
        // temperature thumbs show "暂停", the same label onProgressChanged uses for progress below
        // 2.
        binding.sbDistance.progress = 0
        binding.sbDistance.setThumbText("0")
        binding.sbSpeedOut.progress = 0
        binding.sbSpeedOut.setThumbText("0")
        binding.sbSpeedBack.progress = 0
        binding.sbSpeedBack.setThumbText("0")
        binding.sbEnterStrength.progress = 0
        binding.sbEnterStrength.setThumbText("暂停")
        rtdRunning = false
        rtdProgress = 0
        binding.ivRtdPause.isSelected = false

        // The timer is cancelled before its reference is dropped, so no running timer is left
        // without a handle.
        countdownTimer?.cancelTimer()
        countdownTimer = null

        binding.sbTemperature.progress = 0
        binding.sbTemperature.setThumbText("暂停")
        binding.sbTemperatureDuration.progress = 0
        binding.sbTemperatureDuration.setThumbText("0")
        binding.tvTemperatureCountdown.gone()
    }

    /**
     * 重置播放状态（tab1和tab2）
     */
    private fun resetTabPlaybackState() {
        resetTab1State()
        resetTab2State()
    }

    /**
     * 重置滑块值
     */
    fun resetSliderValues() {
        // Touches only the three stretch sliders and the stop highlight; it sends nothing itself.
        binding.sbDistance.progress = 0
        binding.sbDistance.setThumbText("0")
        binding.sbSpeedOut.progress = 0
        binding.sbSpeedOut.setThumbText("0")
        binding.sbSpeedBack.progress = 0
        binding.sbSpeedBack.setThumbText("0")
        binding.layoutStop.isSelected = false
    }

    fun resetEnterStrength() {
        // Unlike resetSliders, this leaves rtdProgress at its last value and only clears the
        // running flag and pause icon.
        binding.sbEnterStrength.progress = 0
        binding.sbEnterStrength.setThumbText("暂停")
        rtdRunning = false
        binding.ivRtdPause.isSelected = false
        binding.layoutStop.isSelected = false
    }

    /**
     * 重置第一个标签页状态
     */
    fun resetTab1State() {
        tab1Playing = false
        tab1Paused = false
        // The two play icons are shared by both header tabs, so they are cleared only while tab1
        // is the tab showing; otherwise they reflect tab2.
        if (binding.cachitoModeHeader.tab1.isSelected) {
            binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
            binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
        }
    }

    /**
     * 重置第二个标签页状态
     */
    fun resetTab2State() {
        tab2Playing = false
        tab2Paused = false
        if (binding.cachitoModeHeader.tab2.isSelected) {
            binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
            binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
        }
    }

    /**
     * 重置左右两侧播放状态并隐藏波形
     */
    private fun resetPlayState() {
        // Also hides the right play button and xfView, which showCachitoMode makes visible again.
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        binding.ivPlayRight.visibility = View.GONE
        // The wave view is stopped only if it is running, and is then hidden either way.
        if (binding.voiceWaveView.isStart) {
            binding.voiceWaveView.stop()
        }
        binding.voiceWaveView.visibility = View.GONE
        binding.xfView.visibility = View.GONE
        rightPlaying = false
    }

    /**
     * 停止右侧模式（除加热外）
     */
    fun stopMeiriMode() {
        // Clears only the pj side and the right play icon; the sx side, left icon and slider
        // values stay, and updateVoiceWave keeps the wave running if the left icon is still
        // selected.
        modeAdapter.clearPjSelection()
        binding.ivPlayRight.isSelected = false
        updateVoiceWave()
        // 只重置选中状态，不重置滑块值
        binding.layoutStop.isSelected = false
    }

    /**
     * 停止左右两侧模式（除加热外）
     */
    private fun stopTansuoMode() {
        // Clears both list sides and both play icons, so updateVoiceWave always hides and stops
        // the wave here.
        modeAdapter.clearSxSelection()
        modeAdapter.clearPjSelection()
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        updateVoiceWave()
        // 只重置选中状态，不重置滑块值
        binding.layoutStop.isSelected = false
    }

    /**
     * 收藏指定模式
     */
    fun loveMeiyis(id: Int) {
        // Builds a SaveDiy from the current device, account and mode id, and posts it on the
        // fragment's lifecycle scope; ControlDaXiuFragmentLoveMeiyisClosure receives the result.
        val diy = SaveDiy(deviceId, getUserAccount(), modeId = id)
        lifecycleScope.startPost("/user/addLoveBaseCommands", diy, ControlDaXiuFragmentLoveMeiyisClosure(this))
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlDaXiuBinding {
        return FragmentControlDaXiuBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The view-model values are copied first because the visibility rules below and later stop
        // and command helpers read these fields.
        deviceId = deviceViewModel.deviceId
        isRemote = deviceViewModel.isRemote
        remoteCode = deviceViewModel.remoteCode

        // In remote mode both the DIY and remote layouts are hidden; otherwise both are shown.
        binding.layoutDiy.setVisibility(if (isRemote) View.GONE else View.VISIBLE)
        binding.layoutRemote.setVisibility(if (isRemote) View.GONE else View.VISIBLE)

        binding.cachitoModeHeader.tab1.text = "伸缩"
        binding.cachitoModeHeader.tab2.text = "入体端"

        binding.layoutAi.gone()
        binding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        // The spacing passed to the decoration is 20 px converted by DensityUtil.px2dip.
        binding.selectModeList.addItemDecoration(SpacesItemDecoration(DensityUtil.px2dip(mContext, 20F)))
        binding.selectModeList.adapter = modeAdapter

        // The banner starts with an empty list; updateTabColor later fills it through setDatas
        // with the five motor images.
        val items = mutableListOf<Int>()
        binding.banner.setAdapter(ControlDaXiuFragmentInitBannerClosure(items)).addBannerLifecycleObserver(this)
            .addOnPageChangeListener(ControlDaXiuFragmentInitBannerClosure2(this))

        // 设置图标点击事件 - 切换高亮
        for (i in 0 until binding.layoutTab.childCount - 1) {
            binding.layoutTab.getChildAt(i).setOnClickListener { view ->
                binding.banner.currentItem = i
                setCurrentTab(i, true) // 点击时强制显示提示
            }
        }

        // Posted so the tab children have been measured, because setCurrentTab uses their width
        // and height as the scale pivot; being the first call, it selects tab 1 without a toast
        // and only sets isInitialized.
        binding.layoutTab.post {
            setCurrentTab(1, false)
        }

        // 设置颜色Tab切换事件
        binding.tabColorLeft.setOnClickListener {
            updateTabColor(0)
        }
        binding.tabColorRight.setOnClickListener {
            updateTabColor(1)
        }
        // Posted after layout; since tabColorIndex starts at -1, this first call to index 0 is not
        // skipped by the guard and also loads the banner images.
        binding.layoutTabColor.post {
            updateTabColor(0)
        }

        // Observers are registered with action codes 7, 0, 3 and 4; the code-7 registration is
        // repeated in onMessageEvent for event 100.
        deviceViewModel.getDiyModes().observe(this, ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(this, 7)))
        deviceViewModel.getModesByNet().observe(this, ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(this, 0)))
        deviceViewModel.isHasBlePermission.observe(this, ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(this, 3)))
        deviceViewModel.isStopDeviceControl.observe(this, ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(this, 4)))
    }

    override fun initListener() {
        // Each debounced click goes to a ControlDaXiuActions instance selected by its numeric
        // code.
        binding.layoutRemote.setOnDebouncedClick(callback = ControlDaXiuActions(this, 8))
        binding.intentDiyBtn.setOnDebouncedClick(callback = ControlDaXiuActions(this, 9))
        binding.diyToAdd.setOnDebouncedClick(callback = ControlDaXiuActions(this, 10))
        binding.layoutAi.setOnDebouncedClick(callback = ControlDaXiuActions(this, 11))
        binding.layoutStop.setOnDebouncedClick(callback = ControlDaXiuActions(this, 12))
        binding.layoutOta.setOnDebouncedClick(callback = ControlDaXiuActions(this, 1))

        binding.ivRtdPause.setOnDebouncedClick(callback = ControlDaXiuActions(this, 2))

        // 模式列表点击
        modeAdapter.setOnDebouncedItemClick(block = DaXiuModeClickListener(this))
        modeAdapter.setOnItemLongClickListener(DaXiuModeClickListener(this))
        modeAdapter.addOnItemChildClickListener(R.id.paojiBofangIv, ModeItemClickListener2(this, 0))

        // The three stretch sliders follow one pattern: dragging only caches and labels the value,
        // and releasing clears DIY, tab playback and the left mode, then resends one combined
        // command built from all three cached values.
        binding.sbDistance.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                distance = progress
                binding.sbDistance.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                resetDiyModes()
                resetTabPlaybackState()
                stopLeftMode()
                binding.layoutStop.setSelected(false)
                sendSsSliderBroadcast()
            }
        })

        binding.sbSpeedOut.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                speedOut = progress
                binding.sbSpeedOut.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                resetDiyModes()
                resetTabPlaybackState()
                stopLeftMode()
                binding.layoutStop.setSelected(false)
                sendSsSliderBroadcast()
            }
        })

        binding.sbSpeedBack.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                speedBack = progress
                binding.sbSpeedBack.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                resetDiyModes()
                resetTabPlaybackState()
                stopLeftMode()
                binding.layoutStop.setSelected(false)
                sendSsSliderBroadcast()
            }
        })

        binding.sbTemperature.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                temperature = progress
                // Progress 0 and 1 both show "暂停"; the release handler treats them as a stop.
                if (progress < 2) {
                    binding.sbTemperature.setThumbText("暂停")
                } else {
                    binding.sbTemperature.setThumbText(temperature.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                // 如果温度滑块在 0-1 档（暂停），停止加热
                if (temperature < 2) {
                    stopTemperature()
                    return
                }

                // 检查加热时长是否有效
                if (temperatureDuration <= 0) {
                    Toaster.show("请调整加热时长")
                    return
                }

                // 温度档位转换为加热温度值
                val heatCommand = temperature * 30 / 100 + 30
                val sxCodeHex = (heatCommand).toTwoHexString()
                val command = "71000$deviceTypeCode**-9000-####-0000-$sxCodeHex" + "00000000"
                // Releasing this slider only sends the heat command; the countdown is started only
                // by the duration slider's release.
                BleAdvertiserHelper.sendWdBroadcast(command)
            }
        })

        binding.sbTemperatureDuration.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                temperatureDuration = progress
                binding.sbTemperatureDuration.setThumbText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}


            @SuppressLint("SetTextI18n")
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                Logger.d("temperatureDurationProgress: $temperatureDuration")
                if (temperatureDuration > 0) {
                    if (temperature < 2) {
                        Toaster.show("请先调整温度")
                        binding.sbTemperatureDuration.progress = 0
                        binding.sbTemperatureDuration.setThumbText("0")
                        return
                    }
                    // Any countdown already running is cancelled first, so a new release restarts
                    // timing from the new duration instead of stacking timers.
                    countdownTimer?.cancelTimer()
                    countdownTimer = null
                    countdownTimer = ProgressTimer(mContext, this@ControlDaXiuFragment)
                    // The tick value is formatted as milliseconds: 125000 shows 2分:5秒
                    // (125000/60000 = 2, 125000/1000 % 60 = 5).
                    countdownTimer?.startTimer(temperatureDuration, {
                        // 倒计时进度更新时调用
                        if (temperatureDuration < 1) {
                            binding.tvTemperatureCountdown.gone()
                        } else {
                            binding.tvTemperatureCountdown.visibility = View.VISIBLE
                            binding.tvTemperatureCountdown.text = "倒计时: ${it / 60000}分:${it / 1000 % 60}秒"
                        }
                    }, {
                        // 倒计时结束时调用
                        stopTemperature()
                    })
                    // 加热命令：温度档位转换为加热温度值
                    val heatCommand = temperature * 30 / 100 + 30
                    val sxCodeHex = (heatCommand).toTwoHexString()
                    val command = "71000$deviceTypeCode**-9000-####-0000-$sxCodeHex" + "00000000"
                    BleAdvertiserHelper.sendWdBroadcast(command)
                    // The same heat command as the temperature release is sent, so changing the
                    // duration also re-applies the current temperature.
                    binding.layoutStop.setSelected(false)
                } else {
                    stopTemperature()
                }

            }
        })

        binding.sbEnterStrength.setOnSeekBarChangeListener(object : CustomSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
                enterStrength = progress
                if (progress < 2) {
                    binding.sbEnterStrength.setThumbText("暂停")
                } else {
                    binding.sbEnterStrength.setThumbText(enterStrength.toString())
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {}
            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                // Releasing enter strength clears DIY, tab playback and only the pj (right) side,
                // so a running sx selection keeps going.
                resetDiyModes()
                resetTabPlaybackState()
                stopMeiriMode()
                binding.layoutStop.setSelected(false)

                // 自动发送广播
                if (enterStrength < 2) {
                    rtdRunning = false
                    binding.ivRtdPause.isSelected = false
                    // A strength below 2 stops the pj side with the device's pj stop command and
                    // clears the run state.
                    BleAdvertiserHelper.startBroadcast(getPjStopCommand(deviceId), true)
                } else {
                    rtdRunning = true
                    rtdProgress = enterStrength
                    binding.ivRtdPause.isSelected = true
                    // The command text comes from dxRtdCommandByProgress for this strength, and
                    // the Command is built with 1000 and the strength as its other arguments.
                    val rtdCommand = dxRtdCommandByProgress(enterStrength)
                    BleAdvertiserHelper.startBroadcast(Command(rtdCommand, 1000, enterStrength), true, true)
                }
            }
        })
    }

    /**
     * 检查蓝牙权限后打开模式发现页
     */
    fun openDiscoveryMode() {
        // Without BLE permission it asks the host for permission only when the host is a
        // DeviceControlActivity; otherwise the tap does nothing.
        if (!mContext.isGrantedBlePermissions()) {
            (mContext as? DeviceControlActivity)?.checkBlePermission()
        } else {
            // Every control is reset, which also broadcasts stopControlCode, before the discovery
            // screen opens with deviceId as an extra.
            resetAllControls()
            mContext.startActivity(
                Intent(mContext, DiscoveryModeActivity::class.java)
                    .putExtra("deviceId", deviceId)
            )
        }
    }

    /**
     * 绑定网络模式列表，存在“探索”和“每日一试”时显示头部
     */
    fun bindCachitoModes(modeByNetList: List<CachitoMode>, cachitoModeByNetList: List<CachitoMode>) {
        // Each lookup matches the exact mode name and takes the first match in its list.
        val modeTansuo = modeByNetList.find { it.name == "探索" }
        val modeMeiri = modeByNetList.find { it.name == "每日一试" }
        val cachitoTansuo = cachitoModeByNetList.find { it.name == "探索" }
        val cachitoMeiri = cachitoModeByNetList.find { it.name == "每日一试" }

        // The header is hidden only when neither list contains both named modes; the adapter then
        // receives both lists whole.
        if ((modeTansuo == null || modeMeiri == null) && (cachitoTansuo == null || cachitoMeiri == null)) {
            modeAdapter.cachitoModes = cachitoModeByNetList
            modeAdapter.submitList(modeByNetList)
            binding.cachitoModeHeader.root.visibility = View.GONE
        } else {
            // For a list that holds both named modes, drop(2) removes its first two entries, so
            // those two modes are expected at the head of the list; the header shows them instead
            // of the adapter.
            modeAdapter.cachitoModes = if (cachitoTansuo != null && cachitoMeiri != null) cachitoModeByNetList.drop(2) else cachitoModeByNetList
            modeAdapter.submitList(if (modeTansuo != null && modeMeiri != null) modeByNetList.drop(2) else modeByNetList)
            binding.cachitoModeHeader.root.visibility = View.VISIBLE

            // The method returns before touching tab state or starting Glide loads once the
            // activity is finishing.
            if (requireActivity().isFinishing) return
            binding.cachitoModeHeader.tab1.isSelected = true
            binding.cachitoModeHeader.tab2.isSelected = false
            updateModeBackgrounds(modeTansuo, modeMeiri, cachitoTansuo, cachitoMeiri)

            // The tab listeners capture the four lookups from this call; switching tabs only swaps
            // which pair's pictures fill the header backgrounds.
            binding.cachitoModeHeader.tab1.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = true
                binding.cachitoModeHeader.tab2.isSelected = false
                updateModeBackgrounds(modeTansuo, modeMeiri, cachitoTansuo, cachitoMeiri)
            }

            binding.cachitoModeHeader.tab2.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = false
                binding.cachitoModeHeader.tab2.isSelected = true
                updateModeBackgrounds(modeTansuo, modeMeiri, cachitoTansuo, cachitoMeiri)
            }

            // The three header targets share PlayButtonClickHandler2, each with its mode pair and
            // codes 0, 1 and 2.
            binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(
                callback = PlayButtonClickHandler2(this, modeMeiri, cachitoMeiri, 0)
            )
            binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick(
                callback = PlayButtonClickHandler2(this, modeTansuo, cachitoTansuo, 1)
            )
            binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick(
                callback = PlayButtonClickHandler2(this, modeMeiri, cachitoMeiri, 2)
            )
        }
    }

    /**
     * 更新模式背景图片
     */
    fun updateModeBackgrounds(tansuo: CachitoMode?, meiri: CachitoMode?, cachitoTansuo: CachitoMode?, cachitoMeiri: CachitoMode?) {
        // The collect highlight is cleared on every call; while tab1 is selected the pictures come
        // from the first list's pair, otherwise from the cachito pair.
        binding.cachitoModeHeader.ivCollectMeiri.isSelected = false
        if (binding.cachitoModeHeader.tab1.isSelected) {
            Glide.with(this).load(tansuo?.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiri?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        } else {
            Glide.with(this).load(cachitoTansuo?.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(cachitoMeiri?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        }
    }

    /**
     * 显示入体端模式
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showCachitoMode(cachitoMode: CachitoMode) {
        // Shows the right-side panel for one mode and rebuilds its waveform from scratch, since
        // bodyWaveList is cleared before each qds value is added as an Int.
        binding.xfView.visibility = View.VISIBLE
        binding.ivPlayRight.visibility = View.VISIBLE
        binding.modeNameTv1.text = cachitoMode.name
        Glide.with(this).load(cachitoMode.pic).into(binding.newModeIv1)

        binding.voiceWaveView.bodyWaveList.clear()
        binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        binding.voiceWaveView.lineSpace = 3F
        binding.voiceWaveView.duration = 200
        binding.voiceWaveView.lineWidth = 8F

        cachitoMode.qds?.let {
            for (j in it) {
                binding.voiceWaveView.addBody(j.toInt())
            }
        }

        // The right play icon starts in the mode's click state, and updateVoiceWave then starts or
        // hides the wave to match.
        if (cachitoMode.click) {
            binding.ivPlayRight.isSelected = true
            updateVoiceWave()
        } else {
            binding.ivPlayRight.isSelected = false
            updateVoiceWave()
        }

        // Each call replaces this listener; a tap clears the pj list selection and toggles
        // right-side playback.
        binding.ivPlayRight.setOnDebouncedClick {
            modeAdapter.clearPjSelection()
            binding.ivPlayRight.isSelected = !binding.ivPlayRight.isSelected
            updateVoiceWave()
        }
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            // Event 100 registers the DIY-modes observer again, and event 300 stops all control.
            when (event.eventId) {
                100 -> {
                    deviceViewModel.getDiyModes().observe(this, ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(this, 7)))
                }

                300 -> {
                    stopAllControl()
                }
            }
        }
    }

    /**
     * 重置所有Diy模式
     */
    fun resetDiyModes() {
        binding.diyMode1.isSelected = false
        binding.diyMode2.isSelected = false
        binding.diyMode3.isSelected = false
    }

    /**
     * Tapping a DIY preset toggles it and deselects the other two, so tapping the selected preset
     * again leaves none selected.
     */
    fun onDiyModeSelected(index: Int, item: DiyItem) {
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
        binding.layoutStop.isSelected = false

        // Every other control is reset before any sending, so a DIY preset never runs alongside
        // sliders, tab playback or list modes.
        resetSliderValues()
        resetEnterStrength()
        resetTabPlaybackState()
        stopTansuoMode()
        resetPlayState()

        // With no preset left selected the device is stopped; otherwise the chosen item's sx and
        // pj command lists are looped.
        if (!binding.diyMode1.isSelected && !binding.diyMode2.isSelected && !binding.diyMode3.isSelected) {
            stopAllControl()
        } else {
            val bleLeft = item.excuteSxCommands
            val blePower = item.excutePjCommands
            // The boolean is false on the sx path and true on the pj path, in both the start and
            // the stop calls; an empty list sends that side's stop command instead of looping.
            if (bleLeft.isEmpty()) {
                BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(deviceId))
            } else {
                BleAdvertiserHelper.startLoopBroadcast(bleLeft, false)
            }
            if (blePower.isEmpty()) {
                BleAdvertiserHelper.stopLoopBroadcast(true, getPjStopCommand(deviceId))
            } else {
                // 发射命令时，如果 progress > 0，根据 progress 重新生成动态命令
                val dynamicCommands = blePower.map { command ->
                    if (command.progress > 0) {
                        val dynamicCommandString = dxRtdCommandByProgress(command.progress)
                        command.copy(dynamicCommandString)
                    } else {
                        command
                    }
                }
                BleAdvertiserHelper.startLoopBroadcast(dynamicCommands, true)
            }
        }
    }

    /**
     * 更新语音波形动画状态
     */
    fun updateVoiceWave() {
        // The wave stays visible and running while either play icon is selected, and is hidden and
        // stopped once both are cleared.
        if (binding.ivPlayLeft.isSelected || binding.ivPlayRight.isSelected) {
            binding.voiceWaveView.visibility = View.VISIBLE
            binding.voiceWaveView.start()
        } else {
            binding.voiceWaveView.visibility = View.GONE
            binding.voiceWaveView.stop()
        }
    }

    /**
     * Clears the countdown and the duration slider but leaves the temperature slider where it is,
     * then sends stopWdCommand.
     */
    fun stopTemperature() {
        // 停止计时器
        countdownTimer?.cancelTimer()
        countdownTimer = null
        // 重置 UI
        binding.sbTemperatureDuration.progress = 0
        binding.sbTemperatureDuration.setThumbText("0")
        binding.tvTemperatureCountdown.gone()
        BleAdvertiserHelper.sendWdBroadcast(stopWdCommand)
    }



    override fun onDestroy() {
        super.onDestroy()
        // The timer is always cancelled; stopAllControl runs only for non-remote sessions, and
        // BleAdvertiserHelper.shutdown always runs.
        countdownTimer?.cancelTimer()
        countdownTimer = null
        if (!isRemote) {
            stopAllControl()
        }
        BleAdvertiserHelper.shutdown()
    }

    /**
     * 停止所有控制
     */
    private fun stopAllControl() {
        // UI play state is reset first, then stopControlCode is handed to the helper's
        // stopAllControl.
        resetPlayState()
        BleAdvertiserHelper.stopAllControl(stopControlCode)
    }

    /**
     * 重置所有控制
     */
    fun resetAllControls() {
        // Clears the stop highlight, sends the stop-all command, and clears DIY, list selections,
        // tab flags, sliders and the countdown, in that order.
        binding.layoutStop.setSelected(false)
        stopAllControl()
        resetDiyModes()
        stopTansuoMode()
        resetTabPlaybackState()
        resetSliders()
    }

    /**
     * 更新Tab颜色背景
     */
    private fun updateTabColor(index: Int) {
        // Repeated taps on the active colour are ignored, which also skips the constraint
        // transition.
        if (tabColorIndex == index) return
        tabColorIndex = index

        binding.tabColorBg.setBackgroundResource(
            if (tabColorIndex == 0) R.drawable.shape_5_solid_white else R.drawable.shape_5_solid_black
        )

        val set = ConstraintSet()
        set.clone(binding.layoutTabColor)

        // Index 0 anchors the indicator to the container's start and index 1 to its end;
        // beginDelayedTransition animates the move when the set is applied.
        set.connect(binding.tabColorIndicator.id, ConstraintSet.START, if (tabColorIndex == 0) binding.layoutTabColor.id else ConstraintSet.UNSET, ConstraintSet.START)
        set.connect(binding.tabColorIndicator.id, ConstraintSet.END, if (tabColorIndex == 0) ConstraintSet.UNSET else binding.layoutTabColor.id, ConstraintSet.END)
        TransitionManager.beginDelayedTransition(binding.layoutTabColor, null)
        set.applyTo(binding.layoutTabColor)
        binding.tabColorIndicator.setBackgroundResource(
            if (tabColorIndex == 0) R.drawable.shape_5_solid_black else R.drawable.shape_5_solid_white
        )

        // 根据选中的Tab颜色更新图标和Banner
        if (tabColorIndex == 0) {
            // 白色Tab
            binding.tab1.setImageResource(R.mipmap.img_daxiu_motor_1_black)
            // Colour 0 uses the black icon set for both tabs and banner, while colour 1 uses the
            // white_xs icons for the tabs but the plain white images for the banner.
            binding.tab2.setImageResource(R.mipmap.img_daxiu_motor_2_black)
            binding.tab3.setImageResource(R.mipmap.img_daxiu_motor_3_black)
            binding.tab4.setImageResource(R.mipmap.img_daxiu_motor_4_black)
            binding.tab5.setImageResource(R.mipmap.img_daxiu_motor_5_black)
            binding.banner.setDatas(listOf(R.mipmap.img_daxiu_motor_1_black, R.mipmap.img_daxiu_motor_2_black, R.mipmap.img_daxiu_motor_3_black, R.mipmap.img_daxiu_motor_4_black, R.mipmap.img_daxiu_motor_5_black))
        } else {
            // 黑色Tab
            binding.tab1.setImageResource(R.mipmap.img_daxiu_motor_1_white_xs)
            binding.tab2.setImageResource(R.mipmap.img_daxiu_motor_2_white_xs)
            binding.tab3.setImageResource(R.mipmap.img_daxiu_motor_3_white_xs)
            binding.tab4.setImageResource(R.mipmap.img_daxiu_motor_4_white_xs)
            binding.tab5.setImageResource(R.mipmap.img_daxiu_motor_5_white_xs)
            binding.banner.setDatas(listOf(R.mipmap.img_daxiu_motor_1_white, R.mipmap.img_daxiu_motor_2_white, R.mipmap.img_daxiu_motor_3_white, R.mipmap.img_daxiu_motor_4_white, R.mipmap.img_daxiu_motor_5_white))
        }
        // After the banner data is replaced, the page of the current motor tab is selected again.
        binding.banner.setCurrentItem(currentTab)
    }

    /**
     * 设置当前高亮标签
     * @param tab 标签索引
     * @param showToast 是否显示Toast提示
     */
    fun setCurrentTab(tab: Int, showToast: Boolean) {
        // Re-selecting the same tab is ignored, so no toast, reset or stop happens.
        if (currentTab == tab) return
        Logger.d("setCurrentTab: $tab")
        // 选中效果
        val currentView = binding.layoutTab.getChildAt(tab)
        // The selected view scales to 1.2 around its bottom centre over 300 ms, and the previous
        // one returns to 1.0.
        currentView.pivotX = currentView.width / 2f
        currentView.pivotY = currentView.height.toFloat()
        currentView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start()

        // 恢复之前选中项
        if (currentTab >= 0) {
            val prevView = binding.layoutTab.getChildAt(currentTab)
            if (prevView != null) {
                prevView.pivotX = prevView.width / 2f
                prevView.pivotY = prevView.height.toFloat()
                prevView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start()
            }
        }
        currentTab = tab
        // The tab index is also stored globally in App.instance.dxRtdType and drives the banner
        // page.
        App.instance.dxRtdType = currentTab
        binding.banner.currentItem = currentTab
        // 移动指示器
        val targetViewId = when (tab) {
            0 -> binding.tab1.id
            1 -> binding.tab2.id
            2 -> binding.tab3.id
            3 -> binding.tab4.id
            4 -> binding.tab5.id
            else -> binding.tab1.id
        }
        val set = ConstraintSet()
        set.clone(binding.layoutTab)
        set.connect(binding.tabIndicator.id, ConstraintSet.START, targetViewId, ConstraintSet.START)
        set.connect(binding.tabIndicator.id, ConstraintSet.END, targetViewId, ConstraintSet.END)
        TransitionManager.beginDelayedTransition(binding.layoutTab, null)
        set.applyTo(binding.layoutTab)
        val modelName = when (currentTab) {
            0 -> "震动31"
            1 -> "震动35"
            2 -> "抠动"
            3 -> "蠕动"
            4 -> "拍打"
            else -> "震动31"
        }
        if (showToast) {
            Toaster.show(modelName + "模式")
        }
        // The strength label is the mode name followed by "基础强度"; the temperature row shows only
        // for tabs 0 to 2, and the pause button only for tab 2.
        binding.tvEnterStrength.setText("$modelName" + "基础强度")
        // 滑块显示控制：索引3和4隐藏温度滑块
        binding.llTemperature.setVisibility(if (currentTab < 3) View.VISIBLE else View.GONE)
        // 暂停按钮只在抠动模式（currentTab == 2）时显示
        binding.ivRtdPause.setVisibility(if (currentTab == 2) View.VISIBLE else View.GONE)

        // Switching modes clears the enter-strength run state and all sliders, and after the first
        // call it also stops the device and clears DIY, list and tab playback.
        binding.ivRtdPause.setSelected(false)
        rtdRunning = false
        rtdProgress = 0

        // 每次切换模式时清空所有滑块的值
        resetSliders()
        if (isInitialized) {
            stopAllControl()
            resetDiyModes()
            stopTansuoMode()
            resetTabPlaybackState()
        } else {
            isInitialized = true
        }
    }

    /**
     * 发送伸缩滑块广播
     */
    private fun sendSsSliderBroadcast() {
        Log.d("onSsSliderChange", "距离:$distance,伸出速度: $speedOut,缩回速度:$speedBack")
        // Distance 0 sends 0; distance 1 gives 14, 50 gives 49*58/99 + 14 ≈ 42.7, rounded to 43,
        // and 100 gives 72.
        val distanceValue = ((distance - 1) * 58 / 99.0F + 14).roundToInt()
        val distanceHex = (if (distance <= 0) 0 else distanceValue).toTwoHexString()
        // Each speed is scaled by 0.15 and rounded, so 100 gives 15 and 20 gives 3; any result of
        // 0 or less is sent as 2.
        val outValue = (speedOut * 0.15F).roundToInt()
        val outHex = (if (outValue <= 0) 2 else outValue).toTwoHexString()
        val backValue = (speedBack * 0.15F).roundToInt()
        val backHex = (if (backValue > 0) backValue else 2).toTwoHexString()
        // The three two-digit hex fields are joined in distance, out, back order after the fixed
        // prefix and before "0000".
        val command = "710003**-8800-####-0000-" + distanceHex + outHex + backHex + "0000"
        BleAdvertiserHelper.startBroadcast(command, false, true)
    }

    /**
     * 停止左侧模式（除加热外）
     */
    fun stopLeftMode() {
        // Clears only the sx side and the left play icon; the pj side and right icon stay as they
        // are.
        modeAdapter.clearSxSelection()
        binding.ivPlayLeft.isSelected = false
        updateVoiceWave()
        // 只重置选中状态，不重置滑块值
        binding.layoutStop.isSelected = false
    }

    companion object
}
