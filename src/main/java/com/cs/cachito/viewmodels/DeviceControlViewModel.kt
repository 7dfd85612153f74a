package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cs.cachito.base.BaseViewModel
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.CachitoModeDb
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.DiyLoveData
import com.cs.cachito.data.ModeDb
import com.cs.cachito.data.ModeListBean
import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.sk4PulseType
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.net.startPost
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.litepal.LitePal

class DeviceControlViewModel : BaseViewModel() {

    var deviceName = ""
    var deviceId = 0
    var remoteCode = ""
    var isRemote = false
    var diyItems: ArrayList<DiyItem> = arrayListOf()

    val isHasBlePermission = MutableLiveData<Boolean>()
    val isStopDeviceControl = MutableLiveData<Boolean>()

    fun setHasBlePermission(value: Boolean) {
        isHasBlePermission.value = value
    }

    fun setStopDeviceControl(value: Boolean) {
        isStopDeviceControl.value = value
    }

    /**
     * 获取直连悬浮窗相应模式
     */
    fun getSk4TopScList(): MutableLiveData<List<DiyItem>> {
        val data = MutableLiveData<List<DiyItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (diyItems.isNullOrEmpty()) {
                data.postValue(arrayListOf())
            } else {
                val diyList = ArrayList<DiyItem>()
                val pulseType = try {
                    sk4PulseType.toString().slice(1..1)
                } catch (e: Exception) {
                    ""
                }
                diyItems.forEach {
                    if (it.mode_id != 0) {
                        diyList.add(it)
                    } else if (it.excutePjCommands?.isNotEmpty() == true) {
                        if (it.excutePjCommands.isEmpty()) {
                            return@forEach
                        } else try {
                            if (it.excutePjCommands[0].command.length <= 10) {
                                return@forEach
                            }
                            if (it.excutePjCommands[0].command.slice(10..10) != pulseType) {
                                return@forEach
                            }
                        } catch (ignore: Exception) {
                            return@forEach
                        }
                        diyList.add(it)
                    } else {
                        diyList.add(it)
                    }
                }
                data.postValue(diyList)
            }
        }
        return data
    }

    /**
     * 获取缓存的diy模式
     */

    fun getModesByDataDb(): MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>> {
        val data = MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>>()

        viewModelScope.launch(Dispatchers.IO) {
            val diyDataList =
                LitePal.where("device_id=?", "$deviceId").find(ModeDb::class.java)
            val diyDataList2 =
                LitePal.where("device_id=?", "$deviceId").find(CachitoModeDb::class.java)
            val diyModes = arrayListOf<CachitoMode>()
            val modes = arrayListOf<CachitoMode>()

            diyDataList.forEach {
                val commands: ArrayList<Command>? = try {
                    GsonFactory.getSingletonGson()
                        .fromJson(it.commands, object : TypeToken<ArrayList<Command>>() {}.type)
                } catch (e: Exception) {
                    ArrayList<Command>()
                }
                diyModes.add(CachitoMode(commands!!, device_id = it.device_id, name = it.name, pic = it.pic, bluetoothLongRangeC = false, selectGradientColors = listOf(0), selectMvGradientColors = listOf(0)))
            }
            diyDataList2.forEach {
                val commands: ArrayList<Command>? = try {
                    GsonFactory.getSingletonGson()
                        .fromJson(it.commands, object : TypeToken<ArrayList<Command>>() {}.type)
                } catch (e: Exception) {
                    ArrayList<Command>()
                }
                modes.add(CachitoMode(commands!!, device_id = it.device_id, name = it.name, pic = it.pic, bluetoothLongRangeC = false, selectGradientColors = listOf(0)))
            }

            data.postValue(Pair(diyModes, modes))
        }
        return data

    }

    /**
     * 获取模式
     */
    fun getModesByNet(): MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>> {
        val data = MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>>()
        viewModelScope.launch(Dispatchers.IO) {
            CsGO.post(
                "/mode/list",
                mutableMapOf(
                    "deviceId" to deviceId,
                    "userId" to getUserAccount(),
                )
            ).map {
                GsonFactory.getSingletonGson().fromJson(it, ModeListBean::class.java)
            }
                // request errors are ignored
                .catch { }
                .collect { bean ->
                    // 没有登录缓存的DIY模式
                    if (bean.App2_diyCommandGroups.isNullOrEmpty()) {
                        val diyDataList =
                            LitePal.where("device_id=?", "$deviceId")
                                .find(ModeDb::class.java)
                        val diyList = ArrayList<CachitoMode>()
                        for (i in diyDataList.indices) {
                            try {
                                if (diyDataList[i].commands.contains("selectGradientColors")) {
                                    var selectGradientColors = listOf(0)
                                    if (diyDataList[i].commands.contains("selectGradientColors")) {
                                        selectGradientColors = GsonFactory.getSingletonGson()
                                            .fromJson(
                                                diyDataList[i].commands,
                                                CachitoMode::class.java
                                            ).selectGradientColors
                                    }

                                    var selectMvgradientcolors = listOf(0)
                                    if (diyDataList[i].commands.contains("selectMvgradientcolors")) {
                                        selectMvgradientcolors = GsonFactory.getSingletonGson()
                                            .fromJson(
                                                diyDataList[i].commands,
                                                CachitoMode::class.java
                                            ).selectMvGradientColors
                                    }
                                    diyList.add(
                                        CachitoMode(
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).arrayList,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).excuteCommands,
                                            diyDataList[i].device_id,
                                            diyDataList[i].mode_id,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp1,
                                            diyDataList[i].name,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp2,
                                            diyDataList[i].pic,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp3,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).bluetoothLongRangeC,
                                            selectGradientColors = selectGradientColors,
                                            selectMvGradientColors = selectMvgradientcolors
                                        )
                                    )
                                } else {
                                    diyList.add(
                                        CachitoMode(
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).arrayList,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).excuteCommands,
                                            diyDataList[i].device_id,
                                            diyDataList[i].mode_id,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp1,
                                            diyDataList[i].name,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp2,
                                            diyDataList[i].pic,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).temp3,
                                            GsonFactory.getSingletonGson()
                                                .fromJson(
                                                    diyDataList[i].commands,
                                                    CachitoMode::class.java
                                                ).bluetoothLongRangeC
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                // entries that cannot be parsed are skipped
                            }

                        }
                        if (diyList.isNullOrEmpty()) {
                            data.postValue(Pair(bean.App1_modeCommands, bean.App3_cachitoCommands))
                        } else {
                            data.postValue(Pair(bean.App1_modeCommands, diyList))
                        }

                    } else {
                        data.postValue(Pair(bean.App1_modeCommands, bean.App2_diyCommandGroups))
                    }
                }
        }
        return data
    }

    /**
     * 获取DIY模式
     */
    fun getDiyModes(): MutableLiveData<List<DiyItem>> {
        val data = MutableLiveData<List<DiyItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pair = startPost<DiyLoveData>(
                    "/user/myLoveBaseCommands",
                    mutableMapOf(
                        "deviceId" to deviceId,
                        "userId" to getUserAccount(),
                    )
                )
                var base: List<DiyItem> = pair?.data ?: emptyList()
                base = base.filter {
                    !it.excuteSxCommands.isNullOrEmpty() || !it.excutePjCommands.isNullOrEmpty()
                }
                diyItems = ArrayList(base)
                data.postValue(base)
            } catch (ignore: Exception) {
                data.postValue(emptyList())
            }

        }
        return data
    }

    /**
     * 启动遥控
     */
    fun launchRemote(type: Int): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost("/remote/launch", mutableMapOf("type" to type), object : Response<Result>() {
                override fun fail(msg: String) {
                    data.postValue("")
                }

                override fun success(t: Result) {
                    data.postValue(t.data ?: "")
                }
            })
        }
        return data
    }

    /**
     * 加入遥控
     */

    fun joinRemote(remoteCode: String): MutableLiveData<Pair<Boolean, String>> {
        val data = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost("/remote/join", mutableMapOf("remoteCode" to remoteCode), object : Response<Result>() {
                override fun fail(msg: String) {
                    data.postValue(Pair(false, msg))
                }

                override fun success(t: Result) {
                    data.postValue(Pair(true, t.data ?: ""))
                }
            })
        }
        return data
    }

    /**
     * 获取遥控信息
     */

    fun getRemoteInfo(remoteCode: String): MutableLiveData<AppRemoteItem> {
        val data = MutableLiveData<AppRemoteItem>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost("/remote/info", mutableMapOf("remoteCode" to remoteCode), object : Response<AppRemoteItem>() {
                override fun fail(msg: String) {
                }

                override fun success(t: AppRemoteItem) {
                    data.postValue(t)
                }
            })
        }
        return data
    }

    /**
     * 关闭遥控
     */

    fun closeRemote(remoteCode: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost("/remote/close", mutableMapOf("remoteCode" to remoteCode), object : Response<Result>() {
                override fun fail(msg: String) {
                    data.postValue("")
                }

                override fun success(t: Result) {
                    data.postValue(t.data ?: "")
                }
            })
        }
        return data
    }

    /**
     * 设置设备闹钟
     */
    fun setAlarmClock(requestMap: Map<String, Any?>) {
        viewModelScope.startPost("/mode/setAlarmClock", requestMap, object : Response<Result>() {
            // the result of the request is not used
            override fun success(t: Result) {
            }

            override fun fail(msg: String) {
            }
        })
    }


}
