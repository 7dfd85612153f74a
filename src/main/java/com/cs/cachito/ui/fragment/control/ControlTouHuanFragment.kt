/*
 * Drives the control screen for one device. It reads the device id, remote flag and remote code
 * from the activity-scoped DeviceControlViewModel, fills a mode list and header from network and
 * DIY mode data, and sends commands by BLE advertising through BleAdvertiserHelper. Playback state
 * is spread over the play buttons, wave view, seek bar, DIY buttons, adapter selections and the
 * accelerometer listener, and stopPlayback resets all of them together. A shake mode turns
 * accelerometer Z-axis changes into a progress value that is broadcast as a command.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.databinding.FragmentControlTouhuanBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.viewmodels.DeviceControlViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

class ControlTouHuanFragment : BaseViewBindingFragment<FragmentControlTouhuanBinding>() {

    companion object

    /**
     * These three fields are copied from the view model in initView, so before that call they keep
     * their defaults of 0, false and an empty string.
     */
    var deviceId = 0 //设备id
    var isRemote = false //是否为遥控模式
    var remoteCode = "" //遥控模式蓝牙厂商码

    val viewModel: DeviceControlViewModel by activityViewModels()
    val modeAdapter by lazy {
        DeviceModeListAdapter()
    }

    private val mBinding: FragmentControlTouhuanBinding
        get() = binding

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentControlTouhuanBinding {
        return FragmentControlTouhuanBinding.inflate(inflater, container, false)

    }

    override fun initView() {
        // The device settings are cached first because the visibility rules, the observers and the
        // advertiser options below all read them.
        deviceId = viewModel.deviceId
        isRemote = viewModel.isRemote
        remoteCode = viewModel.remoteCode
        mBinding.layoutDiy.isVisible = isRemote.not()
        mBinding.layoutRemote.isVisible = isRemote.not()
        mBinding.sxHfContent.isVisible = isRemote.not()
        mBinding.cachitoModeHeader.layoutTab.isVisible = false

        when (deviceId) {
            15 -> {
                mBinding.ivConnectState.setImageResource(R.mipmap.icon_mode_touhuan)
            }
            33,
            36 -> {
                mBinding.ivConnectState.setImageResource(R.mipmap.icon_mode_touhuan)
            }
            else -> {
                mBinding.ivConnectState.setImageResource(R.mipmap.icon_mode_touhuan)
            }
        }
        // Starts the shake seek bar at 0 with the pause label, which is the same state
        // stopPlayback restores.
        mBinding.seekBarSx.progress = 0
        mBinding.seekBarSx.setThumbText("暂停")
        mBinding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        val spacingItemDecoration = SpacesItemDecoration(DensityUtil.px2dip(mContext, 20f))
        mBinding.selectModeList.addItemDecoration(spacingItemDecoration)
        mBinding.selectModeList.adapter = modeAdapter

        // A shared holder for the seek bar progress, starting at 0 to match the progress set
        // above, which the listener object reads and updates.
        val progressRef = AtomicReference<Int?>(0)
        // 设置自定义的回调
        mBinding.seekBarSx.setOnSeekBarChangeListener(ControlTouHuanFragmentSetSxBaseModeClosure(progressRef, this))

        viewModel.getDiyModes().observe(this, Observer(TouHuanCallback(this, 2)))
        viewModel.getModesByNet().observe(this, Observer(TouHuanCallback(this, 0)))
        // In remote mode advertising is set up at once with the remote code. Otherwise initView
        // does not set it up and only observes the BLE permission state.
        if (isRemote) {
            //初始化遥控模式蓝牙广播
            BleAdvertiserHelper.initialize(mContext, BleDeviceOptions(isRemote, remoteCode, deviceId))
        } else {
            viewModel.isHasBlePermission.observe(this, Observer(TouHuanCallback(this, 7)))
        }
        //监听蓝牙连接时设备停止发送遥控码的指令
        viewModel.isStopDeviceControl.observe(this, Observer(TouHuanCallback(this, 1)))
    }

    /**
     * Fills at most three DIY labels in list order. Extra modes are ignored, and a short list
     * leaves the remaining labels with their previous text.
     */
    private fun updateDiyMode(modes: List<CachitoMode>) {
        mBinding.apply {
            if (modes.size > 0) {
                diyMode1.text = modes.getOrNull(0)?.name
            }
            if (modes.size > 1) {
                diyMode2.text = modes.getOrNull(1)?.name
            }
            if (modes.size > 2) {
                diyMode3.text = modes.getOrNull(2)?.name
            }
        }
    }

    private fun updateNetMode(modes: Pair<List<CachitoMode>, List<CachitoMode>>) {
        setupModeList(modes.first, modes.second)
    }

    /**
     * The header is shown only when the pj list contains both "探索" and "每日一试". In that case the
     * first two entries are dropped from the list. For example, [探索, 每日一试, A, B] submits [A, B].
     * Otherwise the whole pj list is submitted and the header is hidden.
     */
    fun setupModeList(pjModes: List<CachitoMode>, sxModes: List<CachitoMode>) {
        val pjTansuo = pjModes.firstOrNull { it.name == "探索" }
        val pjMeiri = pjModes.firstOrNull { it.name == "每日一试" }
        val sxTansuo = sxModes.firstOrNull { it.name == "探索" }
        val sxMeiri = sxModes.firstOrNull { it.name == "每日一试" }

        // 探索和每日一试放在头部，其余放入列表
        if (pjTansuo != null && pjMeiri != null) {
            // The sx list is trimmed by two only when it also contains both header names.
            // Otherwise it is passed on whole.
            modeAdapter.cachitoModes = if (sxTansuo != null && sxMeiri != null) sxModes.drop(2) else sxModes
            modeAdapter.submitList(pjModes.drop(2))
            mBinding.cachitoModeHeader.root.isVisible = true
            // This return comes after the header is made visible but before Glide loads images and
            // before any header click is wired, so a finishing activity gets neither.
            if (requireActivity().isFinishing) return
            Glide.with(this).load(pjTansuo.pic.orEmpty()).into(mBinding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(pjMeiri.pic.orEmpty()).into(mBinding.cachitoModeHeader.ivMeiriBg)

            // 收藏每日
            mBinding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(callback = ControlClickAction(this, pjMeiri, 0))
            // 播放探索
            mBinding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick(callback = ControlClickAction(this, pjTansuo, 1))
            // 播放每日
            mBinding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick(callback = ControlClickAction(this, pjMeiri, 2))
        } else {
            modeAdapter.cachitoModes = sxModes
            modeAdapter.submitList(pjModes)
            mBinding.cachitoModeHeader.root.isVisible = false
        }

    }

    /**
     * Advertising is set up only on a granted result. A denial leaves it untouched.
     */
    private fun onBlePermissionResult(isSuccess: Boolean) {
        if (isSuccess) {
            //初始化遥控模式蓝牙广播
            BleAdvertiserHelper.initialize(mContext, BleDeviceOptions(isRemote, remoteCode, deviceId))
        }
    }

    fun resetDiyModeSelection() {
        mBinding.diyMode1.isSelected = false
        mBinding.diyMode2.isSelected = false
        mBinding.diyMode3.isSelected = false
    }

    //停止播放
    fun stopPlayback() {
        // The stop command is sent first, then every selection is cleared and the sensor listener
        // is removed. The seek bar and header go back to their initial state last, so any playback
        // source is silenced before the UI is reset.
        stopBroadcast()
        resetDiyModeSelection()
        clearModes()
        unregisterListener()
        //重置摇晃滑块
        mBinding.seekBarSx.progress = 0
        mBinding.seekBarSx.setThumbText("暂停")

        resetHeaderPlayState()
    }

    fun clearModes() {
        modeAdapter.clearPjSelection()
        modeAdapter.clearSxSelection()
    }

    /**
     * 设备停止发送遥控码的指令
     */
    private fun onStopDeviceControl(isStop: Boolean) {
        if (isStop) {
            stopBroadcast()
        }
    }

    /**
     * 重置播放按钮和播放效果
     */
    fun resetPlayState() {
        mBinding.ivPlayLeft.isSelected = false
        mBinding.ivPlayRight.isSelected = false
        mBinding.ivPlayRight.isVisible = false
        val voiceWaveView = mBinding.voiceWaveView
        if (voiceWaveView.isStart) {
            voiceWaveView.stop()
        }
        voiceWaveView.isVisible = false
        mBinding.xfView.isVisible = false
    }

    /**
     * 停止广播播放遥控码
     */
    fun stopBroadcast() {
        // Stopping is done by advertising the device's stop command rather than by shutting the
        // advertiser down, so the advertiser stays usable for the next command.
        resetPlayState()
        BleAdvertiserHelper.startBroadcast(getSxStopCommand(deviceId))
    }

    //播放模式
    private fun onModeClick(modeVO: CachitoMode) {
        // The full reset runs before the left play button is selected. Because of that,
        // toggleVoiceWave sees a selected button and shows the wave.
        stopPlayback()
        mBinding.ivPlayLeft.isSelected = true
        //显示播放效果
        toggleVoiceWave()
    }

    override fun initListener() {
        //遥控
        mBinding.layoutRemote.setOnDebouncedClick(callback = TouHuanCallback(this, 4))
        //自定义按钮
        mBinding.intentDiyBtn.setOnDebouncedClick(callback = TouHuanCallback(this, 5))
        mBinding.diyToAdd.setOnDebouncedClick(callback = TouHuanCallback(this, 6))

        //开启摇晃模式
        mBinding.hfOpenBtn.setOnCheckedChangeListener(SensorSwitchListener(this, 1))
        //模式列表点击
        modeAdapter.setOnDebouncedItemClick(block = ModeItemClickListener(this))
        modeAdapter.setOnItemLongClickListener(ModeItemClickListener(this))


    }

    fun openDiscoveryMode() {
        // Without BLE permissions the activity is asked to request them and nothing else happens.
        // Playback stops only once permission is present.
        if (mContext.isGrantedBlePermissions().not()) {
            (mContext as? DeviceControlActivity)?.checkBlePermission() // 动态权限
            return
        }
        //停止播放，防止摇晃模式播放自定义文件冲突
        stopPlayback()
        Intent(mContext, DiscoveryModeActivity::class.java).run {
            putExtra("deviceId", deviceId)
            mContext.startActivity(this)
        }
    }

    fun resetHeaderPlayState() {
        mBinding.cachitoModeHeader.ivPlayTansuo.isSelected = false
        mBinding.cachitoModeHeader.ivPlayMeiri.isSelected = false
    }

    val sensorManager: SensorManager? by lazy {
        mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    val accelerometerSensor: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * lastSensorValue is the Z-axis baseline, and 0 means it has not been captured yet. temp_dw is
     * the last change value that passed the threshold.
     */
    var lastSensorValue = 0.0F
    var temp_dw = 0.0F

    //加速度传感器监听
    var sxHfSensor: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                //Z轴：竖直方向
                val valueZ = event.values[2]
                // The first reading only stores the baseline. Later readings are compared with
                // that baseline, which is not moved here.
                val dw: Float = if (lastSensorValue == 0.0F) {
                    lastSensorValue = valueZ
                    0F
                } else {
                    val dz = valueZ - lastSensorValue
                    // For example, a baseline of 9.8 and a reading of 6.8 give dz = -3, so dw =
                    // 15. Any change of 1 or less gives dw = 1.
                    if (abs(dz) > 1) abs(dz) * 5 else 1F
                }
                // A Z value between -10 and -9 (exclusive) counts as face down. It broadcasts 100
                // straight away, skips the threshold and leaves temp_dw unchanged.
                val faceDown = valueZ < -9 && valueZ > -10
                val value = if (faceDown) {
                    100F
                } else {
                    // Readings whose dw is within 10 of the last accepted value are dropped. With
                    // temp_dw at 0, a dw of 15 passes, but a dw of 8 returns without any
                    // broadcast.
                    if (abs(dw - temp_dw) < 10F) return
                    temp_dw = dw
                    dw
                }
                // "%.0f" rounds to a whole number using the default locale, so 15.0 is shown as
                // "15°".
                mBinding.hfValueTv.text = "${String.format("%.0f", value)}°"

                BleAdvertiserHelper.startBroadcast(getSxCommandByProgress(deviceId, value.toInt()))
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }


    @SuppressLint("DefaultLocale")
    fun unregisterListener() {
        // Unchecks the shake switch and resets the baseline to 0, so the next session captures a
        // new one. temp_dw is not reset here.
        mBinding.hfOpenBtn.isChecked = false
        //移除传感器监听
        sensorManager!!.unregisterListener(sxHfSensor)
        lastSensorValue = 0.0F
        mBinding.hfValueTv.text = "${String.format("%.0f", lastSensorValue)}°"
    }


    fun toggleVoiceWave() {
        // The wave runs while either play button is selected and stops when neither is.
        if (mBinding.ivPlayLeft.isSelected || mBinding.ivPlayRight.isSelected) {
            mBinding.voiceWaveView.isVisible = true
            mBinding.voiceWaveView.start()
        } else {
            mBinding.voiceWaveView.isVisible = false
            mBinding.voiceWaveView.stop()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //移除传感器监听
        sensorManager?.unregisterListener(sxHfSensor)
        //退出这个界面停止蓝牙广播出遥控码
        if (isRemote.not()) stopBroadcast()
        BleAdvertiserHelper.shutdown()

    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            // Event 100 registers another DIY modes observer each time it arrives. Event 300 sends
            // the stop command and resets the play UI.
            when (event.eventId) {
                100 -> {
                    viewModel.getDiyModes().observe(this, Observer(TouHuanCallback(this, 2)))
                }
                300 -> {
                    stopBroadcast()
                }
            }
        }
    }
}
