/*
 * A view model whose methods each start background work in viewModelScope and, for most of them,
 * return a new MutableLiveData that the caller observes for the result. bindToken posts the stored
 * account and token, parses the reply into BindToken, and saves the returned token and bind-mobile
 * flag. The device, profile and count loaders run on Dispatchers.IO through helper calls. Banner
 * and version info go through startPost with a response object that holds the returned LiveData.
 * Each call makes a new LiveData, so callers must observe the one that call returned.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cs.cachito.base.BaseViewModel
import com.cs.cachito.data.AppInfoDetail
import com.cs.cachito.data.BannerData
import com.cs.cachito.data.BindToken
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.data.SelfInfo
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.startPost
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

//类似一个数据类，定义数据和数据动作行为
class MainViewModel : BaseViewModel() {
    //发送绑定token
    fun bindToken() {
        viewModelScope.launch(Dispatchers.IO) {
            CrashReport.setUserId(userAccount)
            val param = mutableMapOf("cachitoCode" to userAccount)
            // Token and account are read once here, so the request is sent with the values current
            // at launch.
            val token = userToken
            val id = userAccount

            //请求： cookie - SESS + token,user_id + accountCode
            CsGO.shopPost("/common/bind", token, id, param).map {
                //将数据转换成BindToken实例，如果失败，返回一个默认空的BindToken实例
                try {
                    GsonFactory.getSingletonGson().fromJson<BindToken>(it, object : TypeToken<BindToken>() {}.type)
                } catch (e: Exception) {
                    // A reply that fails to parse becomes BindToken(null), so collect sees null
                    // data and leaves the stored token and flag unchanged.
                    BindToken(null)
                }
            }.catch {
                //拦截后发出一个新的空数据
                emit(BindToken(null))
            }.collect {
                //存储数据
                it.data?.let { token ->
                    userToken = token.token
                    // Only reached when the reply carried data, so the token and the bind flag are
                    // always saved together.
                    setIsBindMobile(token.bindMobile)
                }
            }
        }
    }

    fun getDevicesByNet(): MutableLiveData<List<DeviceItem>> {
        val data = MutableLiveData<List<DeviceItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            val param = mutableMapOf<String, Any>("userId" to userAccount, "isApp" to true, "appV" to 2)
            // Failures in the request or in parsing are passed to emitEmptyDevice by catch instead
            // of ending the coroutine with an exception.
            DeviceJsonFlow(postJsonFlow("/mode/devices", param))
                .catch { emitEmptyDevice(it) }
                .collect(DeviceCollector(data))
        }
        // Returned at once with no value; it is filled later, if at all, by the launched job.
        return data
    }

    fun getDevicesByDb(): MutableLiveData<List<DeviceItem>> {
        val data = MutableLiveData<List<DeviceItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            loadDevicesFromDb(data)
        }
        return data
    }

    fun clickDevice(index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The caller gets no result or completion signal from this request.
            clickDeviceRequest(index)
        }
    }

    //返回值是LiveData，告知外部数据发生的变化

    fun getUserSelfInfo(): MutableLiveData<SelfInfo> {
        val data = MutableLiveData<SelfInfo>()
        viewModelScope.launch(Dispatchers.IO) {
            loadSelfInfo(data)
        }
        return data
    }

    fun getUserCount(): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            loadUserCount(data)
        }
        return data
    }

    fun getBanner(): MutableLiveData<List<BannerData>> {
        val data = MutableLiveData<List<BannerData>>()
        val param = mutableMapOf("Top" to 1, "serverType" to 1)
        // BannerResponse holds data, which is how the reply reaches the LiveData returned below.
        viewModelScope.startPost("/banner/banners", param, BannerResponse(data))
        return data
    }

    fun getAppVersionInfo(): MutableLiveData<AppInfoDetail> {
        val data = MutableLiveData<AppInfoDetail>()
        val param = mutableMapOf("Top" to 1)
        viewModelScope.startPost("/user/getAppVersionInfo", param, AppVersionInfoResponse(data))
        return data
    }
}
