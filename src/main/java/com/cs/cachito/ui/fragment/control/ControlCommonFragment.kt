/*
 * Runs a device control screen. It reads the device id and remote flag from the view model shared
 * with the activity, then sets visibility, labels, icon and per-device command strings from them.
 * After that it wires the seek bars, the mode list and the header tabs to handler objects. Tilt
 * mode registers an accelerometer listener that turns z readings into an intensity and sends it
 * through BleAdvertiserHelper. The listener and the reset helpers share mutable fields such as
 * deviceId, sxCode, pjCode, baseTilt and temp_dw. resetAllControls chains the single resets.
 * onDestroy unregisters the sensor, sends the stop codes unless remote, and shuts the advertiser
 * down.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.databinding.FragmentControlCommonBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.SaveDiy
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.Response
import com.cs.cachito.net.startPost
import com.cs.cachito.ui.activity.AdapterFactory2
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.adapter.DeviceModeListAdapter
import com.cs.cachito.utils.DensityUtil
import com.cs.cachito.utils.SpacesItemDecoration
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.toast.Toaster

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

/**
 * 控制界面公共片段
 */
class ControlCommonFragment : BaseViewBindingFragment<FragmentControlCommonBinding>() {

    // 使用 activityViewModels() 委托获取与Activity共享的ViewModel
    val viewModel by activityViewModels<DeviceControlViewModel>()


    /**
     * Copied from the view model in initView; the value 24 selects the pj command path, labels and
     * content, and 13, 24 and 32 pick icons and command strings.
     */
    var deviceId = 0
    /**
     * When true, initView hides the DIY, remote and tilt sections, and onDestroy skips
     * stopBroadcast.
     */
    var isRemote = false
    var isModeActive = false
    /**
     * Baseline z reading for tilt mode; 0 means no baseline is captured yet, so it is reset to 0
     * whenever listening stops.
     */
    var baseTilt = 0f
    /**
     * Last intensity actually sent, used to drop small changes.
     */
    var temp_dw = 0f
    var remoteCode = ""
    /**
     * The adapter is built on first access to modeAdapter and then cast; a value of another type
     * fails with ClassCastException.
     */
    private val modeAdapterLazy = lazy(AdapterFactory2(2))
    val modeAdapter: DeviceModeListAdapter
        get() = modeAdapterLazy.value as DeviceModeListAdapter
    var sxCode = ""
    var pjCode = ""
    /**
     * Nullable after the cast: onDestroy tolerates null, but stopSensorListening uses !! and would
     * throw.
     */
    private val sensorManagerLazy = lazy(SensorManagerProvider(this, 0))
    val sensorManager: SensorManager?
        get() = sensorManagerLazy.value as SensorManager?
    val simulationSensor = lazy(SensorManagerProvider(this, 1))

    // 体感手持：根据手机倾斜角度计算强度并发送广播
    var sxHfSensor: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

        // The event!! throws on a null event; non-accelerometer events are ignored.
        override fun onSensorChanged(event: SensorEvent?) {
            if (event!!.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                val z = event.values[2]
                var value = 0f
                // The first reading only stores the baseline and leaves value at 0, so unless
                // temp_dw is 10 or more, the threshold check returns and nothing is sent.
                if (baseTilt == 0f) {
                    baseTilt = z
                } else {
                    val diff = z - baseTilt
                    // Example: baseline 9.5 and z 5.5 give diff -4, so value 20; any diff within
                    // ±1 gives 1.
                    value = if (abs(diff) > 1f) abs(diff) * 5 else 1f
                }
                // A z strictly between -10 and -9 (the phone lying roughly face down) forces 100
                // and skips the threshold, so every such reading is sent and temp_dw is left
                // unchanged.
                if (z < -9f && z > -10f) {
                    value = 100f
                } else {
                    // 变化不足10时不重复发送
                    if (abs(value - temp_dw) < 10f) return
                    temp_dw = value
                }
                binding.hfValueTv.text = String.format("%.0f", value) + "°"
                val id = deviceId
                // Device 24 sends the pj command with the extra true flag; all other ids send the
                // sx command. toInt truncates, so 27.9 becomes 27.
                if (id == 24) {
                    BleAdvertiserHelper.startBroadcast(getPjCommandByProgress(id, value.toInt()), true)
                    return
                }
                BleAdvertiserHelper.startBroadcast(getSxCommandByProgress(id, value.toInt()))
            }
        }
    }

    fun resetPlayButtons() {
        binding.cachitoModeHeader.ivPlayTansuo.isSelected = false
        binding.cachitoModeHeader.ivPlayMeiri.isSelected = false
        isModeActive = false
    }

    /**
     * viewbinding泛型
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentControlCommonBinding {
        return FragmentControlCommonBinding.inflate(inflater, container, false)
    }

    /**
     * Remote, DIY, create and volume each get their own debounced ControlCommonActionHandler,
     * differing only in the integer passed with the fragment.
     */
    override fun initListener() {
        // 遥控器
        binding.layoutRemote.setOnDebouncedClick(callback = ControlCommonActionHandler(this, 5))

        // 自定义
        binding.intentDiyBtn.setOnDebouncedClick(callback = ControlCommonActionHandler(this, 6))

        //创建
        binding.diyToAdd.setOnDebouncedClick(callback = ControlCommonActionHandler(this, 7))

        // 音量调节
        binding.layoutVolume.setOnDebouncedClick(callback = ControlCommonActionHandler(this, 8))

        // 基础模式 -- 体感手持
        binding.hfOpenBtn.setOnCheckedChangeListener(SensorSwitchListener(this, 0))

        // 模式列表点击
        modeAdapter.setOnDebouncedItemClick(block = CommonModeClickListener(this))
        // Item click and long click use two separate CommonModeClickListener instances.
        modeAdapter.setOnItemLongClickListener(CommonModeClickListener(this))
    }

    /**
     * The view model values must be read first, because every visibility, label and code below
     * depends on them.
     */
    override fun initView() {
        // 获取设备ID
        deviceId = viewModel.deviceId
        // 初始化远程控制状态
        isRemote = viewModel.isRemote
        remoteCode = viewModel.remoteCode

        binding.layoutDiy.visibility = if (isRemote) View.GONE else View.VISIBLE
        binding.layoutRemote.visibility = if (isRemote) View.GONE else View.VISIBLE
        binding.pjHfContent.visibility = if (isRemote) View.GONE else View.VISIBLE
        // The header tab layout is always hidden here.
        binding.cachitoModeHeader.layoutTab.visibility = View.GONE

        binding.pjBaseContent.visibility = if (deviceId == 24) View.VISIBLE else View.GONE

        binding.pjSxbase.text = if (deviceId == 24) "炮机基础强度" else "基础强度"
        binding.tvSxbase.text = if (deviceId == 24) "震动基础强度" else "基础强度"
        // 设置设备图标
        binding.ivConnectState.setImageResource(
            when (deviceId) {
                // Id 13 and unknown ids share the same icon.
                13 -> R.mipmap.icon_mode_mz
                24 -> R.mipmap.icon_mode_xuegao
                32 -> R.mipmap.icon_new_diancb
                else -> R.mipmap.icon_mode_mz
            }
        )

        // 初始化UI状态
        resetSeekBars()
        binding.selectModeList.layoutManager = LinearLayoutManager(mContext)
        // 把20px转换为dip作为列表间距
        binding.selectModeList.addItemDecoration(SpacesItemDecoration(DensityUtil.px2dip(mContext, 20f)))
        binding.selectModeList.adapter = modeAdapter

        // Ids other than 13, 24 and 32 leave both codes unset; only 24 gets a pjCode.
        when (deviceId) {
            13 -> {
                sxCode = "710001**-0400-####-0601-0200000000"
            }

            24 -> {
                sxCode = "710000**-0400-####-0302-0000000000"
                pjCode = "710000**-0400-####-0601-0000000000"
            }

            32 -> {
                sxCode = "710009**-0F00-####-0100-3211643202"
            }
        }

        // 基础强度滑动条
        val sxProgress = AtomicReference<Int?>(0)
        // Each seek bar gets its own mutable holder, starting at 0, which its listener object
        // receives.
        binding.seekBarSx.setOnSeekBarChangeListener(ControlCommonFragmentSetSxBaseModeClosure(sxProgress, this))

        // 炮机基础强度滑动条
        val pjProgress = AtomicReference<Int?>(0)
        binding.seekBarPj.setOnSeekBarChangeListener(ControlCommonFragmentSetPjBaseModeClosure(pjProgress, this))

        // The fragment is the lifecycle owner for these observers, so they stop receiving updates
        // once it is destroyed.
        viewModel.getDiyModes().observe(this, Observer(ControlCommonActionHandler(this, 1)))
        viewModel.getModesByNet().observe(this, Observer(ControlCommonActionHandler(this, 0)))
        viewModel.isHasBlePermission.observe(this, Observer(ControlCommonActionHandler(this, 2)))
        viewModel.isStopDeviceControl.observe(this, Observer(ControlCommonActionHandler(this, 4)))
    }

    /**
     * The wave view is stopped only if it is running; the right button is also hidden.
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
    }

    fun resetDiyModeButtons() {
        binding.diyMode1.isSelected = false
        binding.diyMode2.isSelected = false
        binding.diyMode3.isSelected = false
    }

    fun refreshAdapters() {
        modeAdapter.clearSxSelection()
        modeAdapter.clearPjSelection()
    }

    /**
     * Both bars go to 0 and their thumbs show the pause text.
     */
    fun resetSeekBars() {
        binding.seekBarSx.progress = 0
        binding.seekBarPj.progress = 0
        binding.seekBarSx.setThumbText("暂停")
        binding.seekBarPj.setThumbText("暂停")
    }


    fun bindModes(
        oneModes: List<CachitoMode>,
        twoModes: List<CachitoMode>
    ) {
        val mode1 = oneModes.find { it.name == "探索" }
        val mode2 = oneModes.find { it.name == "每日一试" }
        val r_mode1 = twoModes.find { it.name == "探索" }
        val r_mode2 = twoModes.find { it.name == "每日一试" }
        // If neither list holds both named modes, the header stays hidden and both lists are
        // rendered whole.
        if ((mode1 == null || mode2 == null) && (r_mode1 == null || r_mode2 == null)) {
            //仅渲染列表
            modeAdapter.cachitoModes = twoModes
            modeAdapter.submitList(oneModes)
            binding.cachitoModeHeader.root.visibility = View.GONE
            return
        } else {
            //显示tab按钮去渲染列表
            modeAdapter.cachitoModes = if (r_mode1 != null && r_mode2 != null) twoModes.drop(2) else twoModes
            // drop(2) removes the first two entries of a list that contains both names. Example:
            // oneModes has both and twoModes has only one, so oneModes loses two items and
            // twoModes is kept whole.
            modeAdapter.submitList(if (mode1 != null && mode2 != null) oneModes.drop(2) else oneModes)
            binding.cachitoModeHeader.root.visibility = View.VISIBLE
            // If the activity is finishing, the method returns after the list is submitted and the
            // header shown, but before the tab state and click handlers are set.
            if (requireActivity().isFinishing) return
            binding.cachitoModeHeader.tab1.isSelected = true
            binding.cachitoModeHeader.tab2.isSelected = false
            // Tab1 starts selected, so the first pictures come from oneModes.
            updateModeIcons(mode1, mode2, r_mode1, r_mode2)
            //绑定事件
            binding.cachitoModeHeader.tab1.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = true
                binding.cachitoModeHeader.tab2.isSelected = false
                updateModeIcons(mode1, mode2, r_mode1, r_mode2)
            }
            binding.cachitoModeHeader.tab2.setOnDebouncedClick {
                binding.cachitoModeHeader.tab1.isSelected = false
                binding.cachitoModeHeader.tab2.isSelected = true
                updateModeIcons(mode1, mode2, r_mode1, r_mode2)
            }
            binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick(
                callback = PlayToggleClickHandler2(this, mode2, r_mode2, 0)
            )
            binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick(
                callback = PlayToggleClickHandler2(this, mode1, r_mode1, 1)
            )
            binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick(
                callback = PlayToggleClickHandler2(this, mode2, r_mode2, 2)
            )
        }
    }

    /**
     * Resets the play views first, then broadcasts sxCode and pjCode, the latter with the true
     * flag.
     */
    fun stopBroadcast() {
        resetPlayViews()
        BleAdvertiserHelper.startBroadcast(sxCode)
        BleAdvertiserHelper.startBroadcast(pjCode, true)
    }

    fun openDiyList() {
        // Without BLE permissions, the request is delegated only when the host is a
        // DeviceControlActivity; any other host gets no response.
        if (mContext.isGrantedBlePermissions()) {
            //交互时一定重置
            resetAllControls()
            Intent(mContext, DiyListActivity::class.java).apply {
                putExtra("deviceId", deviceId)
                mContext.startActivity(this)
            }
        } else {
            (mContext as? DeviceControlActivity)?.checkBlePermission()
        }
    }

    /**
     *  停止体感手持
     */
    @SuppressLint("DefaultLocale")
    fun stopSensorListening() {
        // Setting isChecked fires the switch's checked-change listener when the state actually
        // changes.
        binding.hfOpenBtn.isChecked = false
        // 注销传感器
        sensorManager!!.unregisterListener(sxHfSensor)

        // 重置手持模式
        baseTilt = 0f
        // Shows "0°" because baseTilt was just reset.
        binding.hfValueTv.text = String.format("%.0f", baseTilt) + "°"
    }

    /**
     * 全部重置状态
     */
    fun resetAllControls() {
        // Stops broadcasts and the play views first, then clears selections, tilt, seek bars and
        // play buttons.
        stopBroadcast()
        resetDiyModeButtons()
        refreshAdapters()
        stopSensorListening()
        resetSeekBars()
        resetPlayButtons()
    }

    /**
     * Fragment 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销传感器监听器，释放资源
        sensorManager?.unregisterListener(sxHfSensor)

        // Remote sessions skip the stop codes but still shut down the advertiser.
        if (!isRemote) {
            // 关闭相关流程
            stopBroadcast()
        }

        // 释放BLE广播助手资源
        BleAdvertiserHelper.shutdown()
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            // Id 100 registers a new DIY-modes observer and 300 stops broadcasting; other ids are
            // ignored.
            when (event.eventId) {
                100 -> { //刷新模式
                    viewModel.getDiyModes().observe(this, Observer(ControlCommonActionHandler(this, 1)))

                }
                300 -> {
                    stopBroadcast()
                }
            }
        }
    }

    /**
     * The collect icon is cleared on every tab switch. Tab1 selects the pictures from oneModes and
     * tab2 selects those from twoModes.
     */
    fun updateModeIcons(mode1: CachitoMode?, mode2: CachitoMode?, r_mode1: CachitoMode?, r_mode2: CachitoMode?) {
        binding.cachitoModeHeader.ivCollectMeiri.isSelected = false

        if (binding.cachitoModeHeader.tab1.isSelected) {
            Glide.with(this).load(mode1?.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(mode2?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        } else {
            Glide.with(this).load(r_mode1?.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(r_mode2?.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)
        }
    }

    fun updateVoiceWave() {
        // Either play button being selected shows and starts the wave; otherwise it is hidden and
        // stopped.
        if (binding.ivPlayLeft.isSelected || binding.ivPlayRight.isSelected) {
            binding.voiceWaveView.visibility = View.VISIBLE
            binding.voiceWaveView.start()
        } else {
            binding.voiceWaveView.visibility = View.GONE
            binding.voiceWaveView.stop()
        }
    }

    fun addLoveCommand(
        command: Int,
    ) {
        // Posts the device id, the account and the command as modeId to the favorites endpoint.
        val userAccount = getUserAccount()
        // 构造请求参数并在IO线程发送网络请求
        lifecycleScope.startPost(
            "/user/addLoveBaseCommands",
            SaveDiy(deviceId, userAccount, modeId = command),
            object : Response<BaseResult>() {
                override fun fail(msg: String) {
                    // 请求失败时的处理逻辑
                    if (msg == "已经收藏过了") {
                        Toaster.show("已经收藏过了")
                        binding.cachitoModeHeader.ivCollectMeiri.isSelected = true
                        return
                    }

                    Toaster.show("操作失败")
                }

                // Posts MessageEvent(100), which onMessageEvent answers by re-observing the DIY
                // modes when the event reaches it.
                override fun success(t: BaseResult) {
                    // 请求成功时的处理逻辑
                    Toaster.show("收藏成功")
                    binding.cachitoModeHeader.ivCollectMeiri.isSelected = true
                    // 通知刷新模式列表
                    EventBus.getDefault().post(MessageEvent(100))
                }
            })
    }

    companion object
}
