package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentControlManbuBinding
import com.cs.cachito.databinding.PopupSxBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.visible
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.activity.DiyModeActivity
import com.cs.cachito.ui.activity.DiyModeActivity2
import com.cs.cachito.ui.activity.HomeDeviceListActivity
import com.cs.cachito.ui.activity.Manual2Activity
import com.cs.cachito.ui.activity.PhysicalBLELoginActivity
import com.cs.cachito.ui.activity.RemoteControlActivity
import com.cs.cachito.ui.activity.StartActivity2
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
    var deviceId = 0

    /**远程控制 */
    var remote = false

    /**已设置定时关闭时间 */
    var remainingTime = 0

    /**计时器 */
    private var countdownTimer: Timer? = null

    /**当前是否为激活状态 */
    var active = false

    val viewModel by activityViewModels<DeviceControlViewModel>()
    var remoteCode = ""
    val modeAdapter by lazy { DeviceModeListAdapter(mutableListOf(), mutableListOf()) }
    var modeCode = ""
    var lastCommand = ""

    val gearManager by lazy {
        AccelerometerGearManager(mContext) { value ->
            if (binding.hfOpenBtn.isChecked) {
                binding.hfValueTv.text = "${value}°"
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentControlManbuBinding {
        return FragmentControlManbuBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        binding.toRemoteTv.setOnDebouncedClick {
            mContext.startActivity(Intent(mContext, RemoteControlActivity::class.java))
        }
        binding.intentDiyBtn.setOnDebouncedClick {
            if (deviceId == 26) {
                mContext.startActivity(Intent(mContext, DiyModeActivity2::class.java))
            } else {
                mContext.startActivity(Intent(mContext, DiyModeActivity::class.java))
            }
        }
        binding.diyToAdd.setOnDebouncedClick {
            mContext.startActivity(Intent(mContext, DiyModeActivity::class.java))
        }
        binding.layoutVolume.setOnDebouncedClick {
            val popup = PopupSxBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(mContext).setView(popup.root).create()
            popup.btnCancel.setOnDebouncedClick { dialog.dismiss() }
            popup.btnNext.setOnDebouncedClick { dialog.dismiss() }
            dialog.show()
        }
        binding.swJjsc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                /*启用*/
                if (binding.txDeviceDjs.text != "00:00:00") {
                    sendCommand(modeCode, null, false)
                    post {
                        binding.rvDaojis.performClick()
                    }
                }
            }
        }
        binding.hfOpenBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !remote) {
                gearManager.startOrResume()
            } else {
                gearManager.stop()
            }
        }
        binding.toChangeDeviceBtn.setOnDebouncedClick {
            BLEConnect.getInstance().release()
            gearManager.release()
            mContext.startActivity(Intent(mContext, HomeDeviceListActivity::class.java))
            requireActivity().finish()
        }
        binding.txJjsc.setOnDebouncedClick {
            binding.layoutDaojishi.visible()
            binding.layoutPicker.gone()
        }
        binding.rvDaojis.setOnDebouncedClick {
            binding.rvDaojis.gone()
            binding.layoutPicker.visible()
        }
        binding.bleConnectStateTv.setOnDebouncedClick {
            mContext.startActivity(Intent(mContext, StartActivity2::class.java))
        }
        /*模式点击事件*/
        modeAdapter.setOnDebouncedItemClick { adapter, view, position ->
            gearManager.stop()
            resetDiyModeSelection()
            resetCachitoHeaderSelection()
        }
        modeAdapter.onModeClickListener = {
            gearManager.stop()
            resetDiyModeSelection()
            resetCachitoHeaderSelection()
        }
    }

    fun resetControls() {
        stopActivity()
        resetDiyModeSelection()
        resetAdapter()
        resetHFCOption()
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

        if (mContext.isDarkTheme) {
            binding.bleConnectStateTv.setShadowLayer(4f, 2f, 2f, ResourceUtils.getColor(R.color.translucent))
        } else {
            binding.bleConnectStateTv.setShadowLayer(2f, 1f, 1f, ResourceUtils.getColor(R.color.translucent))
        }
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

        val sxProgress = Ref.IntRef()
        binding.seekBarSx.setOnSeekBarChangeListener(SetSxBaseModeListener(sxProgress, this@ControlManbuFragment))
        binding.seekBarCx.setOnSeekBarChangeListener(SetCxViewListener(this@ControlManbuFragment))

        // 初始化定时
        viewModel.loadAlarmClock(deviceId).observe(this) {
            /** 获取上次退出前所设置的定时关闭时间 */
            remainingTime = it?.runTime ?: 0
            if (remainingTime > 0 && binding.swJjsc.isChecked) {
                startCountdown(remainingTime)
            } else {
                binding.txDeviceDjs.text = "00:00:00"
            }
        }

        viewModel.diyModes.observe(this) {
        }
        viewModel.modesByNet.observe(this) {
            bindCachitoModes(it.first, it.second)
        }
        viewModel.isHasBlePermission.observe(this) {
            sendCommand(lastCommand, null, false)
        }
        viewModel.isStopDeviceControl.observe(this) {
            stopActivity()
            resetAdapter()
            resetDiyModeSelection()
        }
    }

    /**
     * 发送指令
     * @param code 单条指令
     * @param command 连续指令
     * @param toDiy 连续指令类型
     */
    fun sendCommand(code: String, command: MutableList<Command>?, toDiy: Boolean) {
        if (remote) {
            if (code.isEmpty() && command != null) {
                BLEConnect.getInstance().sendConnectLooperCommand(command)
            } else {
                BLEConnect.getInstance().sendConnectCommand(code)
            }
        } else {
            if (mContext.isGrantedBlePermissions()) {
                if (code.isEmpty() && command != null) {
                    if (command.isNotEmpty()) {
                        lastCommand = command[0].command
                    }
                    BLEConnect.getInstance().sendConnectLooperCommand(command, toDiy)
                } else {
                    lastCommand = code
                    BLEConnect.getInstance().sendConnectCommand(code)
                }
            } else {
                Toaster.show("请授予蓝牙权限")
            }
        }
    }

    fun startCountdown(seconds: Int) {
        if (seconds <= 0) {
            binding.txDeviceDjs.text = "00:00:00"
            countdownTimer?.cancel()
            countdownTimer = null
            return
        }
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = Timer()
        countdownTimer?.schedule(SetAlarmTask(seconds, this@ControlManbuFragment), 0, 1000)
    }

    fun updateAlarmClock(delayTime: Int, runTime: Int) {
        val map = mutableMapOf("userId" to userAccount, "deviceId" to deviceId, "delayTime" to delayTime, "runTime" to runTime)
        viewModel.setAlarmClock(map)
    }

    fun bindCachitoModes(sxModes: List<CachitoMode>, cachitoModes: List<CachitoMode>) {
        val tansuo = sxModes.find { it.name == "探索" }
        val meiri = sxModes.find { it.name == "每日一试" }

        val mPjTansuo = cachitoModes.find { it.name == "探索" }
        val mPjMeiri = cachitoModes.find { it.name == "每日一试" }

        if (tansuo != null && meiri != null) {
            // the first two entries are shown in the header instead of the list
            modeAdapter.setCachitoModes(cachitoModes.drop(2))
            modeAdapter.setSxList(sxModes.drop(2))

            binding.cachitoModeHeader.root.isVisible = true
            if (requireActivity().isFinishing) {
                return
            }
            Glide.with(this).load(tansuo.pic ?: "").into(binding.cachitoModeHeader.ivTansuoBg)
            Glide.with(this).load(meiri.pic ?: "").into(binding.cachitoModeHeader.ivMeiriBg)

            binding.cachitoModeHeader.ivCollectMeiri.setOnDebouncedClick {
                if (meiri.menu == 0) {
                    mContext.startActivity(Intent(mContext, PhysicalBLELoginActivity::class.java))
                } else {
                    val intent = Intent(mContext, Manual2Activity::class.java)
                    intent.putExtra("classId", meiri.id)
                    intent.putExtra("levelName", meiri.name)
                    intent.putExtra("needChooseLevel", false)
                    mContext.startActivity(intent)
                }
            }
            binding.cachitoModeHeader.layoutTansuo.setOnDebouncedClick {
                openDiscoveryMode()
            }
            binding.cachitoModeHeader.layoutMeiri.setOnDebouncedClick {
                val intent = Intent(mContext, Manual2Activity::class.java)
                intent.putExtra("classId", meiri.id)
                intent.putExtra("levelName", meiri.name)
                intent.putExtra("needChooseLevel", false)
                mContext.startActivity(intent)
            }
            return
        }
        modeAdapter.setCachitoModes(cachitoModes)
        modeAdapter.setSxList(sxModes)
        binding.cachitoModeHeader.root.isVisible = false
    }

    private fun stopActivity() {
        resetVoiceWaveState()
        if (BLEConnect.getInstance().isConnected) {
            sendCommand(modeCode, null, false)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun resetHFCOption() {
        binding.hfOpenBtn.isChecked = false
        gearManager.stop()
        binding.hfValueTv.text = "0°"
    }

    private fun resetAdapter() {
        modeAdapter.resetSxMode()
        modeAdapter.resetPjMode()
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

    private fun resetVoiceWaveState() {
        binding.ivPlayLeft.isSelected = false
        binding.ivPlayRight.isSelected = false
        binding.ivPlayRight.isVisible = false
        if (binding.voiceWaveView.isStart) binding.voiceWaveView.stop()
        binding.voiceWaveView.isVisible = false
        binding.xfView.isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        gearManager.release()
        if (remote.not()) {
            stopActivity()
        }
        countdownTimer?.cancel()
        countdownTimer = null
        BLEConnect.getInstance().release()
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is MessageEvent) {
            when (event.eventId) {
                // diy modes changed
                100 -> {
                    viewModel.diyModes.observe(this) {
                    }
                }

                // remote control stopped
                300 -> stopActivity()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (active) {
            sendCommand(modeCode, null, false)
            resetAdapter()
            resetDiyModeSelection()
            resetHFCOption()
            resetVoiceWaveState()
        }
    }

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

    fun updateVoiceWaveState() {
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
