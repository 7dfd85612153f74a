/*
 * Backs a device control screen: it holds the chosen device's id, name and remote state, and
 * exposes calls that each create a fresh MutableLiveData, start a coroutine in viewModelScope and
 * post the result to it later. Modes come either from the local LitePal tables ModeDb and
 * CachitoModeDb or from the server, always split into a pair of DIY modes and plain modes.
 * getDiyModes fetches DIY items from the server and stores them in diyItems, which getSk4TopScList
 * then filters, so it has items to work on only after getDiyModes has succeeded. The
 * remote-control, alarm-clock and clock-in calls post to server endpoints together with the user
 * account. deviceId must be set before the mode calls run, because they read the field and not a
 * parameter.
 */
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
import com.cs.cachito.data.Clock
import com.cs.cachito.data.Mode
import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getSk4PulseType
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.net.startPost
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.litepal.LitePal

class DeviceControlViewModel : BaseViewModel() {

    var deviceName = ""
    /**
     * Defaults to 0 and is read by getModesByDataDb, getModesByNet and getDiyModes when they build
     * their queries.
     */
    var deviceId = 0
    var remoteCode = ""
    var isRemote = false
    /**
     * Written by getDiyModes after filtering and read by getSk4TopScList, which posts an empty
     * list while this is still empty.
     */
    var diyItems: ArrayList<DiyItem> = arrayListOf()

    /**
     * Both flags are set through setValue, so their setters must be called on the main thread.
     */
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
        // Each call returns a new LiveData, so observers of an earlier call never see the results
        // of later calls.
        val data = MutableLiveData<List<DiyItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            if (diyItems.isNullOrEmpty()) {
                data.postValue(arrayListOf())
            } else {
                val diyList = ArrayList<DiyItem>()
                // Takes the second character of the pulse type's string form, so "12" gives "2".
                // Any exception, such as a string shorter than two characters, gives "". That
                // never equals a one-character slice, so every mode_id 0 item with Pj commands is
                // then dropped.
                val pulseType = try {
                    getSk4PulseType().toString().slice(1..1)
                } catch (e: Exception) {
                    ""
                }
                // Items with a non-zero mode_id are kept, and so are mode_id 0 items without Pj
                // commands. A mode_id 0 item with Pj commands is kept only if its first command's
                // character at index 10 matches pulseType.
                diyItems.forEach {
                    if (it.mode_id != 0) {
                        diyList.add(it)
                    } else if (it.excutePjCommands?.isNotEmpty() == true) {
                        if (it.excutePjCommands.isEmpty()) {
                            return@forEach
                        } else try {
                            // Index 10 exists only from 11 characters up, so a command of 10
                            // characters or fewer is dropped before the slice runs.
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
            // Both tables are filtered by the same device_id. ModeDb rows become the pair's first
            // list and CachitoModeDb rows become its second.
            val diyDataList =
                LitePal.where("device_id=?", "$deviceId").find(ModeDb::class.java)
            val diyDataList2 =
                LitePal.where("device_id=?", "$deviceId").find(CachitoModeDb::class.java)
            val diyModes = arrayListOf<CachitoMode>()
            val modes = arrayListOf<CachitoMode>()

            diyDataList.forEach {
                // A commands string that fails to parse becomes an empty list, and a null result
                // from Gson is replaced by an empty list when the mode is built.
                val commands: ArrayList<Command>? = try {
                    GsonFactory.getSingletonGson()
                        .fromJson(it.commands, object : TypeToken<ArrayList<Command>>() {}.type)
                } catch (e: Exception) {
                    ArrayList<Command>()
                }
                diyModes.add(CachitoMode(commands ?: ArrayList<Command>(), device_id = it.device_id, id = it.id, name = it.name, pic = it.pic, qds = qdsOf(it.qds)))
            }
            diyDataList2.forEach {
                val commands: ArrayList<Command>? = try {
                    GsonFactory.getSingletonGson()
                        .fromJson(it.commands, object : TypeToken<ArrayList<Command>>() {}.type)
                } catch (e: Exception) {
                    ArrayList<Command>()
                }
                modes.add(CachitoMode(commands ?: ArrayList<Command>(), device_id = it.device_id, id = it.id, name = it.name, pic = it.pic, qds = qdsOf(it.qds)))
            }

            data.postValue(Pair(diyModes, modes))
        }
        return data

    }

    /**
     * Returns null when the stored qds JSON cannot be parsed, so CachitoMode.qds can be null.
     */
    private fun qdsOf(json: String?): List<Int>? = try {
        GsonFactory.getSingletonGson().fromJson(json, object : TypeToken<List<Int>>() {}.type)
    } catch (e: Exception) {
        null
    }

    /**
     * 获取模式
     */
    fun getModesByNet(): MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>> {
        val data = MutableLiveData<Pair<List<CachitoMode>, List<CachitoMode>>>()
        viewModelScope.launch(Dispatchers.IO) {
            // Sends deviceId and the user account to /mode/list. The target LiveData and this view
            // model go to the collector, which does the posting.
            ModesByNetMapFlow(
                flow(
                    DeviceControlViewModelGetModesByNetInvokeSuspendInlinedPostDefaultClosure1x1(
                        "/mode/list",
                        mutableMapOf(
                            "deviceId" to deviceId,
                            "userId" to getUserAccount(),
                        )
                    )
                )
            )
                // request errors give an empty list (the fragments then read the cached modes)
                .catch { ModesByNetFallback().handle(this, it) }
                .collect(ModesByNetCollector<Mode>(data, this@DeviceControlViewModel))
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
                // A null response or null data gives an empty list. The filter then drops every
                // item that has neither Sx nor Pj commands.
                var base: List<DiyItem> = pair?.data ?: emptyList()
                base = base.filter {
                    !it.excuteSxCommands.isNullOrEmpty() || !it.excutePjCommands.isNullOrEmpty()
                }
                // A copy replaces diyItems only on success. On an exception the old diyItems stay
                // in place while an empty list is posted.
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
            startPost(
                "/appRemote/launchRemote",
                mutableMapOf("account" to getUserAccount(), "deviceId" to type, "deviceIds" to intArrayOf(type)),
                DeviceControlViewModelLaunchRemoteClosure1x1(data)
            )
        }
        return data
    }

    /**
     * 加入遥控
     */

    fun joinRemote(remoteCode: String): MutableLiveData<Pair<Boolean, String>> {
        val data = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost(
                "/appRemote/joinRemote",
                mutableMapOf("account" to getUserAccount(), "code" to remoteCode),
                DeviceControlViewModelJoinRemoteClosure1x1(data)
            )
        }
        return data
    }

    /**
     * 获取遥控信息
     */

    fun getRemoteInfo(remoteCode: String): MutableLiveData<AppRemoteItem?> {
        val data = MutableLiveData<AppRemoteItem?>()
        viewModelScope.launch(Dispatchers.IO) {
            startPost(
                "/appRemote/getRemoteInfo",
                mutableMapOf("account" to getUserAccount(), "code" to remoteCode),
                DeviceControlViewModelGetRemoteInfoClosure1x1(data)
            )
        }
        return data
    }

    /**
     * 关闭遥控
     */

    fun closeRemote(remoteCode: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            // Both failure and a null data field post "", so observers cannot tell them apart.
            startPost("/appRemote/closeRemote", mutableMapOf("account" to getUserAccount(), "code" to remoteCode), object : Response<Result>() {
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
     * 读取设备闹钟
     */
    fun loadAlarmClock(deviceId: Int): MutableLiveData<Clock?> {
        val data = MutableLiveData<Clock?>()
        // Unlike the other requests, this launch names no dispatcher, so it starts on
        // viewModelScope's default main dispatcher.
        viewModelScope.launch(
            block = DeviceControlViewModelLoadAlarmClockInlinedStartPostClosure(
                "/mode/getAlarmClock",
                mutableMapOf("userId" to getUserAccount(), "deviceId" to deviceId),
                DeviceControlViewModelLoadAlarmClockClosure(data)
            )
        )
        return data
    }

    /**
     * 设置设备闹钟
     */
    fun setAlarmClock(requestMap: Map<String, Any?>) {
        // Goes through the startPost extension on viewModelScope and returns nothing, so callers
        // get no sign of whether it succeeded.
        viewModelScope.startPost("/mode/setAlarmClock", requestMap, object : Response<Result>() {
            // the result of the request is not used
            override fun success(t: Result) {
            }

            override fun fail(msg: String) {
            }
        })
    }

    /**
     * 记录GC次数（打卡）
     */
    fun toClockIn(deviceId: Int, count: Int) {
        // The body is built on the caller's thread. The request address is the full CsGO.main_host
        // plus the path, not a relative path.
        val body = mutableMapOf<String, Any>("userId" to getUserAccount(), "deviceId" to deviceId, "count" to count)
        viewModelScope.launch(Dispatchers.IO) { clockInPost(CsGO.main_host + "/user/insertUserGcCount", body, ToClockInResponse()) }
    }

}
