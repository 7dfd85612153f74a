/*
 * Holds the state and requests behind a discovery mode detail screen: it loads custom modes, pages
 * recommended modes, and starts share, follow, delete, pin-to-top and rename work on
 * viewModelScope with Dispatchers.IO. Request methods that return a MutableLiveData return it at
 * once and leave filling it to the launched work, so callers must observe it. deviceId is shared
 * state read by loadDiyData and broadcastCommands, so it has to be set before either is called.
 * broadcastCommands turns sx and pj command lists into BLE loop broadcasts, rewriting pj commands
 * for some devices. The private startPost, postFlow and parseFlow chain posts JSON and routes the
 * parsed reply to a Response callback.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cs.cachito.base.BaseViewModel
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.Result
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * discovery 页面模式详情
 */
class DiscoveryModeViewModel : BaseViewModel() {

    //定制数据
    val customModeData = MutableLiveData<List<DiyItem>>()

    //每日一舒列表
    val mrysModeData = MutableLiveData<List<DiyItem>>()

    //刷新已收藏的列表数据
    val refreshCollectionModeData = MutableLiveData<Boolean>()

    /**
     * Device type selector, 0 until a caller assigns it; in broadcastCommands 14 and 38 get their
     * own pj handling and every other value takes the default branch.
     */
    var deviceId = 0

    fun loadDiyData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Request body carries the current deviceId and the account from getUserAccount;
            // startPost serializes this map to JSON.
            val body = mutableMapOf("deviceId" to deviceId, "userId" to getUserAccount())
            // startPost opens a further IO coroutine, so this returns without waiting; the parsed
            // reply goes to DiyDataResponse built around this view model.
            startPost("/user/myLoveBaseCommands", body, DiyDataResponse(this@DiscoveryModeViewModel))
        }
    }

    /**
     * Each call makes a fresh LiveData that is still empty on return and is handed to the launched
     * request for its Pair result, so each page load needs its own observer.
     */
    fun getRecommendModeData(pageNo: Int, pageSize: Int, type: Int): MutableLiveData<Pair<Boolean, DiscoverListData?>> {
        val resultData = MutableLiveData<Pair<Boolean, DiscoverListData?>>()
        viewModelScope.launch(Dispatchers.IO) { recommendModeRequest(pageNo, this@DiscoveryModeViewModel, pageSize, type, resultData) }
        return resultData
    }

    /**
     * A null list and an empty list are handled the same way: either one stops that loop instead
     * of starting it. false is passed with sx commands and true with pj commands in every branch.
     */
    fun broadcastCommands(sxCommands: List<Command>?, pjCommands: List<Command>?) {
        when (deviceId) {
            14 -> {
                when {
                    !sxCommands.isNullOrEmpty() -> {
                        BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                    }
                    else -> {
                        BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(deviceId))
                    }
                }
                when {
                    !pjCommands.isNullOrEmpty() -> {
                        val dxRtdPjCommands = mutableListOf<Command>()
                        // Only commands with progress above 0 get a command rebuilt by
                        // dxRtdCommandByProgress; for example progress 0 keeps its own command
                        // while progress 5 gets dxRtdCommandByProgress(5). copy leaves the other
                        // fields unchanged.
                        pjCommands.forEach {
                            dxRtdPjCommands.add(
                                if (it.progress > 0) it.copy(command = dxRtdCommandByProgress(it.progress)) else it
                            )
                        }
                        BleAdvertiserHelper.startLoopBroadcast(dxRtdPjCommands, true)
                    }
                    else -> {
                        BleAdvertiserHelper.stopLoopBroadcast(true, getPjStopCommand(deviceId))
                    }
                }
            }
            38 -> {
                when {
                    !sxCommands.isNullOrEmpty() -> {
                        BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                    }
                    else -> {
                        BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(deviceId))
                    }
                }
                when {
                    !pjCommands.isNullOrEmpty() -> {
                        val dailyPjCommands = mutableListOf<Command>()
                        // Unlike device 14, every pj command here is rebuilt from its progress,
                        // including those with progress 0.
                        pjCommands.forEach { dailyPjCommands.add(it.copy(command = sk4PjCommandByProgress(it.progress))) }
                        BleAdvertiserHelper.startLoopBroadcast(dailyPjCommands, true)
                    }
                    else -> {
                        // The stop command for this device comes from sk4PjCommandByProgress(0)
                        // rather than getPjStopCommand.
                        BleAdvertiserHelper.stopLoopBroadcast(true, sk4PjCommandByProgress(0))
                    }
                }
            }
            else -> {
                when {
                    !sxCommands.isNullOrEmpty() -> {
                        BleAdvertiserHelper.startLoopBroadcast(sxCommands, false)
                    }
                    else -> {
                        BleAdvertiserHelper.stopLoopBroadcast(false, getSxStopCommand(deviceId))
                    }
                }
                when {
                    !pjCommands.isNullOrEmpty() -> {
                        // Other devices broadcast the pj list unchanged.
                        BleAdvertiserHelper.startLoopBroadcast(pjCommands, true)
                    }
                    else -> {
                        BleAdvertiserHelper.stopLoopBroadcast(true, getPjStopCommand(deviceId))
                    }
                }
            }
        }
    }

    private fun recommendModeRequest(pageNo: Int, viewModel: DiscoveryModeViewModel, pageSize: Int, type: Int, resultData: MutableLiveData<Pair<Boolean, DiscoverListData?>>) {
        viewModelScope.getRecommendModeData(type, viewModel, pageNo, pageSize, resultData)
    }

    /**
     * Callback for a delete request: success posts MessageEvent code 100 with eventFlag as obj and
     * then shows a toast, while failure shows the server message, or the default text when that
     * message is empty.
     */
    class DeleteResponse(private val eventFlag: Boolean) : Response<Result>() {
        override fun success(t: Result) {
            EventBus.getDefault().post(MessageEvent(100).apply { obj = eventFlag })
            Toaster.show("删除成功")
        }

        override fun fail(msg: String) {
            Toaster.show(msg.ifEmpty { "删除失败" })
        }
    }

    /**
     *关注
     */
    fun followShareMode(shareId: Long) {
        val resultData = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO) { followShareRequest(shareId, this@DiscoveryModeViewModel, resultData) }
    }

    /**
     *删除
     */
    fun deleteShare(shareId: Long): MutableLiveData<Pair<Boolean, String>> {
        // Like getRecommendModeData, this returns a new LiveData right away that the launched
        // request fills with a Pair.
        val resultData = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO) { deleteShareRequest(shareId, this@DiscoveryModeViewModel, resultData) }
        return resultData
    }

    /**
     *置顶
     */
    fun setTopMode(modeId: Int, blue: Boolean) {
        // setTopModeRequest is a suspend function, so it runs inside this IO coroutine.
        viewModelScope.launch(Dispatchers.IO) { setTopModeRequest(modeId, blue) }
    }

    /**
     *重命名
     */
    fun renameMode(modeId: Int, name: String, blue: Boolean) = viewModelScope.renameMode(modeId, name, blue)

    /**
     *删除
     */
    fun deleteMode(modeId: Int, blue: Boolean) = viewModelScope.deleteModeTask(modeId, blue)

    /**
     *分享
     */
    fun toShare(modeId: Int, name: String, desc: String): MutableLiveData<Pair<Boolean, String>> {
        // Returned empty and filled by the share task once it reports back.
        val resultData = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO) { toShareRequest(name, desc, modeId, this@DiscoveryModeViewModel, resultData) }
        return resultData
    }

    private suspend fun setTopModeRequest(modeId: Int, blue: Boolean) {
        viewModelScope.setTopMode(modeId, blue)
    }

    private fun toShareRequest(name: String, desc: String, modeId: Int, viewModel: DiscoveryModeViewModel, resultData: MutableLiveData<Pair<Boolean, String>>) {
        // ShareModeTask is invoked as a function, with viewModelScope as its argument.
        ShareModeTask(name, desc, modeId, viewModel, resultData)(viewModelScope)
    }

    private fun deleteShareRequest(shareId: Long, viewModel: DiscoveryModeViewModel, resultData: MutableLiveData<Pair<Boolean, String>>) {
        // run makes the DeleteShareCoroutine the receiver, so its launchDeleteShare extension can
        // be called on viewModelScope.
        DeleteShareCoroutine(shareId, viewModel, resultData).run { viewModelScope.launchDeleteShare() }
    }

    private fun followShareRequest(shareId: Long, viewModel: DiscoveryModeViewModel, resultData: MutableLiveData<Pair<Boolean, String>>) {
        // The qualified name points the call at the package-level followShareMode rather than this
        // class's method of the same name.
        com.cs.cachito.viewmodels.followShareMode(viewModelScope, shareId, viewModel, resultData)
    }

    // Posts the body as JSON and hands the parsed result to the callback
    private inline fun <reified T : BaseResult> CoroutineScope.startPost(
        path: String,
        body: Any,
        requestCallback: Response<T>?
    ) = launch(Dispatchers.IO) {
        // Because T is reified, the anonymous TypeToken carries the concrete result type that Gson
        // needs to build T.
        postFlow(
            path, body
        ).parseFlow<T>(object : TypeToken<T>() {}.type).catch {
            // Any exception from postFlow, including a non-success status, is printed and replaced
            // by a single null, so collect still runs once.
            it.printStackTrace()
            emit(null)
        }.collect { result ->
            when (result?.code) {
                // Only code 0 counts as success. A null result, from a parse failure or the catch
                // above, has code null and goes to fail with an empty message; any other code goes
                // to fail with the server message.
                0 -> result?.let { requestCallback?.success(it) }
                else -> requestCallback?.fail(result?.message ?: "")
            }
        }
    }

    /**
     * Cold flow: the POST is sent only when the flow is collected, and it emits the raw response
     * text once.
     */
    private fun postFlow(url: String, params: Any?) = flow {
        val response = CsGO.client.post(CsGO.main_host + url) {
            contentType(ContentType.Application.Json)
            // params is turned into a Gson JsonTree using the shared Gson instance before sending.
            setBody(GsonFactory.getSingletonGson().toJsonTree(params))
        }
        if (response.status.isSuccess()) {
            emit(response.body<String>())
        } else {
            // Non-2xx statuses throw, so the catch in startPost handles them the same way as
            // network errors.
            throw Exception("failed with status: ${response.status}")
        }
    }

    /**
     * A body that Gson cannot parse becomes null instead of an error, so the flow keeps going and
     * startPost reports a failure.
     */
    private fun <T : BaseResult> Flow<String>.parseFlow(type: Type): Flow<T?> = map {
        try {
            GsonFactory.getSingletonGson().fromJson<T>(it, type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmStatic
        fun postDelayedEvent() {
            EventBus.getDefault().post(MessageEvent(300))
        }
    }
}
