package com.cs.cachito

import android.app.Application
import android.content.Context
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.utils.MMKVUtil
import com.cs.cachito.utils.ThemeConfig
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import org.litepal.LitePal

/**
 * 应用入口：初始化各库，保存全局状态（当前设备列表、大秀/视控4 的控制类型）。
 */
class App : Application() {

    // 大秀控制类型（CommandExt.dxRtdCommandByProgress 按它选指令）
    var dxRtdType: Int = 0

    // 视控4 脉冲类型
    var sk4PulseType: Int = 0

    private var deviceList: List<DeviceItem> = emptyList()

    // 首页加载到的设备列表
    val deviceItems: List<DeviceItem> get() = deviceList

    fun setDeviceItems(items: List<DeviceItem>) {
        deviceList = items
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        MMKVUtil.importSharedPreferences()
        ThemeConfig.applyCurrentMode()
        Toaster.init(this)
        DialogX.init(this)
        Logger.addLogAdapter(AndroidLogAdapter())
        LitePal.initialize(this)
    }

    companion object {
        lateinit var instance: App

        val appContext: Context get() = instance.applicationContext

        // 设备选择列表（名称与 id 一一对应）
        val devicesNames: List<String> get() = instance.deviceItems.map { it.name }
        val deviceIds: List<Int> get() = instance.deviceItems.map { it.id }
    }
}
