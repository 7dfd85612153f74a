/*
 * Drives a device control screen. It reads the device id and remote flag from the view model
 * shared with the host activity, shows or hides the Bluetooth-only panels, and fills the mode list
 * and header from two mode lists. All commands pass through sendCommand, which routes them to the
 * BLEConnect singleton. Several reset helpers return switches, selections and wave views to idle,
 * and stopActivity, onStop and onDestroy resend modeCode and call those helpers. A java.util.Timer
 * runs the countdown, and LiveData observers and message events feed data back into the views.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentControlManbuBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.visible
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.utils.AccelerometerGearManager
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.toast.Toaster
import dev.utils.app.ResourceUtils
import java.util.Timer
import kotlin.jvm.internal.Ref

@SuppressLint("SetTextI18n")
class ControlManbuFragment : BaseViewBindingFragment<FragmentControlManbuBinding>() {
    /**
     * Copied from the view model in initView. Ids 25 and 26 pick the default modeCode, and only 26
     * shows the change-device and volume controls and sends the initial command.
     */
    var deviceId = 0

    /**远程控制 */
    var remote = false

    /**已设置定时关闭时间 */
    var remainingTime = 0

    /**计时器 */
    private var countdownTimer: Timer? = null

    /**当前是否为激活状态 */
    var active = false

    /**
     * activityViewModels scopes this to the host activity, so deviceId, isRemote and remoteCode
     * are the activity's values, shared with any sibling fragment.
     */
    val viewModel by activityViewModels<DeviceControlViewModel>()
    var remoteCode = ""
    val modeAdapter by lazy { DeviceModeListAdapter() }
    /**
     * Stays empty for any deviceId other than 25 or 26. stopActivity and onStop resend whatever it
     * holds.
     */
    var modeCode = ""
    /**
     * Updated only on the local path of sendCommand when permissions are granted. For a command
     * list it holds the first entry's command.
     */
    var lastCommand = ""

    /**
     * Held as a Lazy rather than delegated, so callers use .value. The first .value in
     * resetHfState or onDestroy creates the manager if nothing used it before.
     */
    val gearManager = lazy {
        FragmentGearInitializer(this, 1).invoke() as AccelerometerGearManager
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlManbuBinding {
        return FragmentControlManbuBinding.inflate(inflater, container, false)
    }

    /**
     * Each view gets a ControlManbuCallback with its own number plus this fragment. The mode
     * adapter uses ModeAdapterClickListener for both debounced taps and long presses.
     */
    override fun initListener() {
        binding.toRemoteTv.setOnDebouncedClick(callback = ControlManbuCallback(12, this))
        binding.intentDiyBtn.setOnDebouncedClick(callback = ControlManbuCallback(13, this))
        binding.diyToAdd.setOnDebouncedClick(callback = ControlManbuCallback(14, this))
        binding.layoutVolume.setOnDebouncedClick(callback = ControlManbuCallback(1, this))
        binding.swJjsc.setOnCheckedChangeListener(ManbuCheckedListener(0, this))
        binding.hfOpenBtn.setOnCheckedChangeListener(ManbuCheckedListener(1, this))
        binding.toChangeDeviceBtn.setOnDebouncedClick(callback = ControlManbuCallback(2, this))
        binding.txJjsc.setOnDebouncedClick(callback = ControlManbuCallback(3, this))
        binding.rvDaojis.setOnDebouncedClick(callback = ControlManbuCallback(4, this))
        binding.bleConnectStateTv.setOnDebouncedClick(callback = ControlManbuCallback(5, this))
        /*模式点击事件*/
        modeAdapter.setOnDebouncedItemClick(block = ModeAdapterClickListener(this))
        modeAdapter.setOnItemLongClickListener(ModeAdapterClickListener(this))
    }

    /**
     * Order is stopActivity first, which may send modeCode, then the selection, adapter and Hf
     * resets, the seek bar back to 0 with the "暂停" thumb, and the header. openDiscoveryMode calls
     * this before leaving the screen.
     */
    fun resetControls() {
        stopActivity()
        resetDiyModeSelection()
        resetAdapters()
        resetHfState()
        /** 重置手动调速*/
        binding.seekBarSx.setProgress(0)
        binding.seekBarSx.setThumbText("暂停")
        resetCachitoHeaderSelection()
    }

    override fun initView() {
        deviceId = viewModel.deviceId
        remote = viewModel.isRemote
        remoteCode = viewModel.remoteCode

        /** 默认项*/
        binding.ivConnectState.setImageResource(if (deviceId == 26) R.mipmap.icon_mode_pro else R.mipmap.icon_mode_mini)

        if (mContext.isDarkTheme()) {
            binding.bleConnectStateTv.setShadowLayer(4f, 2f, 2f, ResourceUtils.getColor(R.color.translucent))
        } else {
            binding.bleConnectStateTv.setShadowLayer(2f, 1f, 1f, ResourceUtils.getColor(R.color.translucent))
        }
        // In remote mode the Bluetooth status, battery, menus, change-device, volume and Hf panels
        // are hidden. Locally they show, except that change-device and volume show only for device
        // 26.
        if (remote) {
            binding.bleConnectStateTv.isVisible = false
            binding.progressBar.isVisible = false
            binding.flDianLiang.isVisible = false
            binding.menusBleConnectContent.isVisible = false
            binding.toChangeDeviceBtn.isVisible = false
            binding.layoutVolume.isVisible = false
            binding.pjHfContent.isVisible = false
        } else {
            binding.bleConnectStateTv.isVisible = true
            binding.progressBar.isVisible = true
            binding.flDianLiang.isVisible = true
            binding.menusBleConnectContent.isVisible = true
            binding.toChangeDeviceBtn.isVisible = deviceId == 26
            binding.layoutVolume.isVisible = deviceId == 26
            binding.pjHfContent.isVisible = true
        }
        binding.cachitoModeHeader.layoutTab.gone()
        binding.seekBarSx.setProgress(0)
        binding.seekBarSx.setThumbText("暂停")
        binding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        binding.selectModeList.addItemDecoration(SpacesItemDecoration(DensityUtil.px2dip(mContext, 20f)))
        binding.selectModeList.adapter = modeAdapter
        /** 控制指令 默认项 */
        when (deviceId) {
            25 -> modeCode = "710005**-0400-####-0302-0000000000"
            26 -> modeCode = "710006**-0400-####-0302-0000000000"
        }
        lastCommand = modeCode
        // 发送初始化指令
        if (deviceId == 26 && !remote) {
            post { sendCommand(modeCode, null, false) }
        }

        // A shared mutable int handed to the listener, so its value persists between seek bar
        // callbacks.
        val sxProgress = Ref.IntRef()
        binding.seekBarSx.setOnSeekBarChangeListener(SxBaseModeSeekBarListener(sxProgress, this@ControlManbuFragment))
        binding.seekBarCx.setOnSeekBarChangeListener(CxSeekBarListener(this@ControlManbuFragment))

        // 初始化定时
        viewModel.loadAlarmClock(deviceId).observe(this, Observer(ControlManbuCallback(6, this)))

        viewModel.getDiyModes().observe(this, Observer(ControlManbuCallback(11, this)))
        viewModel.getModesByNet().observe(this, Observer(ControlManbuCallback(0, this)))
        viewModel.isHasBlePermission.observe(this, Observer(ControlManbuCallback(7, this)))
        viewModel.isStopDeviceControl.observe(this, Observer(ControlManbuCallback(8, this)))
    }

    /**
     * 发送指令
     * @param code 单条指令
     * @param command 连续指令
     * @param toDiy 连续指令类型
     */
    fun sendCommand(code: String, command: List<Command>?, toDiy: Boolean) {
        // Routing rule: an empty code with a non-null list goes to the looper send, anything else
        // goes to the single-code send. The remote path skips the permission check, drops toDiy
        // and leaves lastCommand alone.
        if (remote) {
            if (code.isEmpty() && command != null) {
                BLEConnect.getInstance().sendConnectLooperCommand(command)
            } else {
                BLEConnect.getInstance().sendConnectCommand(code)
            }
        } else {
            if (mContext.isGrantedBlePermissions()) {
                if (code.isEmpty() && command != null) {
                    // Example: sendCommand("", listOf(a, b), true) with permission sets
                    // lastCommand to a.command and passes toDiy = true. An empty list still
                    // reaches the looper send but leaves lastCommand unchanged.
                    if (command.isNotEmpty()) {
                        lastCommand = command[0].command
                    }
                    BLEConnect.getInstance().sendConnectLooperCommand(command, toDiy)
                } else {
                    lastCommand = code
                    BLEConnect.getInstance().sendConnectCommand(code)
                }
            } else {
                // Without permission nothing is sent, and only a toast is shown.
                Toaster.show("请授予蓝牙权限")
            }
        }
    }

    fun startCountdown(seconds: Int) {
        // Zero or negative input shows "00:00:00" and cancels any running timer.
        if (seconds <= 0) {
            binding.txDeviceDjs.text = "00:00:00"
            countdownTimer?.cancel()
            countdownTimer = null
            return
        }
        // The old timer is cancelled first, so only one countdown runs at a time. The task fires
        // at once and then every 1000 ms on the Timer's own background thread, so
        // startCountdown(90) ticks immediately and then each second.
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = Timer()
        countdownTimer?.schedule(AlarmTimerTask(seconds, this@ControlManbuFragment), 0, 1000)
    }

    fun updateAlarmClock(delayTime: Int, runTime: Int) {
        // The request map carries the signed-in userAccount, this deviceId and both times
        // unchanged.
        val map = mutableMapOf("userId" to userAccount, "deviceId" to deviceId, "delayTime" to delayTime, "runTime" to runTime)
        viewModel.setAlarmClock(map)
    }

    /**
     * If sxModes contains both "探索" and "每日一试", the header shows them and the list gets sxModes
     * without its first two entries. This assumes those two come first, so a list of 5 shows 3.
     * cachitoModes is trimmed only if it also has both names. Otherwise both lists go in whole and
     * the header is hidden.
     */
    fun bindCachitoModes(sxModes: List<CachitoMode>, cachitoModes: List<CachitoMode>) {
        val tansuo = sxModes.find { it.name == "探索" }
        val meiri = sxModes.find { it.name == "每日一试" }

        val mPjTansuo = cachitoModes.find { it.name == "探索" }
        val mPjMeiri = cachitoModes.find { it.name == "每日一试" }

        if (tansuo != null && meiri != null) {
            // the first two entries are shown in the header instead of the list
            modeAdapter.cachitoModes = if (mPjTansuo != null && mPjMeiri != null) cachitoModes.drop(2) else cachitoModes
            modeAdapter.submitList(sxModes.drop(2))

            binding.cachitoModeHeader.root.isVisible = true
            // If the activity is finishing, this returns after the header was made visible but
            // before images and click handlers are set.
            if (requireActivity().isFinishing) {
                return
            }
            Glide.with(this).load(tansuo.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiri.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)

            // The same meiri mode drives both the collect icon (1) and its layout (3), while
            // tansuo uses 2.
            binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(callback = ManbuClickActions(meiri, this, 1))
            binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick(callback = ManbuClickActions(tansuo, this, 2))
            binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick(callback = ManbuClickActions(meiri, this, 3))
            return
        }
        modeAdapter.cachitoModes = cachitoModes
        modeAdapter.submitList(sxModes)
        binding.cachitoModeHeader.root.isVisible = false
    }

    /**
     * Always clears the voice views. modeCode is resent only while BLE reports a connection, and
     * in local mode that send still needs permission.
     */
    fun stopActivity() {
        resetVoiceViews()
        if (BLEConnect.getInstance().isConnected()) {
            sendCommand(modeCode, null, false)
        }
    }

    @SuppressLint("DefaultLocale")
    fun resetHfState() {
        binding.hfOpenBtn.isChecked = false
        gearManager.value.stop()
        binding.hfValueTv.text = "0°"
    }

    fun resetAdapters() {
        modeAdapter.clearSxSelection()
        modeAdapter.clearPjSelection()
    }

    fun resetDiyModeSelection() {
        binding.diyMode1.isSelected = false
        binding.diyMode2.isSelected = false
        binding.diyMode3.isSelected = false
    }

    fun resetCachitoHeaderSelection() {
        binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
        binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
    }

    /**
     * The wave view is stopped only if it is running, then hidden along with the play and xf
     * views.
     */
    fun resetVoiceViews() {
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        binding.ivPlayRight.isVisible = false
        if (binding.voiceWaveView.isStart) binding.voiceWaveView.stop()
        binding.voiceWaveView.isVisible = false
        binding.xfView.isVisible = false
    }

    /**
     * The gear manager is released first. A local session then runs stopActivity, which may send
     * modeCode before the timer is cancelled and the BLEConnect singleton is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        gearManager.value.release()
        if (remote.not()) {
            stopActivity()
        }
        countdownTimer?.cancel()
        countdownTimer = null
        BLEConnect.getInstance().release()
    }

    /**
     * Event 100 registers one more observer on getDiyModes each time it arrives. Event 300 runs
     * stopActivity.
     */
    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            when (event.eventId) {
                // diy modes changed
                100 -> {
                    viewModel.getDiyModes().observe(this, Observer(ControlManbuCallback(11, this)))
                }

                // remote control stopped
                300 -> stopActivity()
            }
        }
    }

    /**
     * Runs only while active is true. Unlike resetControls, it leaves the seek bar and header
     * selections as they are.
     */
    override fun onStop() {
        super.onStop()
        if (active) {
            sendCommand(modeCode, null, false)
            resetAdapters()
            resetDiyModeSelection()
            resetHfState()
            resetVoiceViews()
        }
    }

    /**
     * Without Bluetooth permission, it asks the host activity to check permissions (only if the
     * host is a DeviceControlActivity) and returns without resetting anything.
     */
    fun openDiscoveryMode() {
        if (mContext.isGrantedBlePermissions().not()) {
            (mContext as? DeviceControlActivity)?.checkBlePermission()
            return
        }
        resetControls()
        val intent = Intent(mContext, DiscoveryModeActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        mContext.startActivity(intent)
    }

    /**
     * The wave runs while either play icon is selected, and is hidden and stopped when neither is.
     */
    fun updateVoiceWave() {
        if (!binding.ivPlayLeft.isSelected && !binding.ivPlayRight.isSelected) {
            binding.voiceWaveView.isVisible = false
            binding.voiceWaveView.stop()
            return
        }
        binding.voiceWaveView.isVisible = true
        binding.voiceWaveView.start()
    }

    companion object

}
