/*
 * Downloads an OTA firmware file into the given directory for ControlShikong4Fragment and forwards
 * byte progress to the response as it arrives. The string returned by CsGO.downloadFile is wrapped
 * into a Result with code 0 and parsed with the shared Gson. success or fail is then delivered on
 * the main dispatcher, but progress callbacks are not switched and run on whatever thread
 * downloadFile invokes them from.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.DownloadResponse
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 扩展函数：执行OTA下载（支持挂起函数）
suspend fun ControlShikong4Fragment.startOtaDownload(
    file: File,
    fileName: String,
    url: String,
    response: DownloadResponse<Result>
) {
    try {
        if (!file.exists()) {
            file.mkdirs()
        }
        val saveFile = File(file, fileName)
        
        // 下载进度转发给response
        val responseString = CsGO.downloadFile(
            url,
            saveFile
        ) { currentLength, totalLength ->
            response.onProgress(currentLength, totalLength)
        }
        
        // 使用Gson解析Result对象
        val gson = GsonFactory.getSingletonGson()
        // The returned string becomes the data field, which OtaDownloadCallback.success later
        // opens as a file path.
        val responseObj = gson.fromJson<Result>(
            "{\"code\":0,\"data\":\"$responseString\",\"message\":\"success\"}",
            object : TypeToken<Result>(){}.type
        )
        
        // 在主线程更新UI成功状态
        withContext(Dispatchers.Main) {
            // 下载成功后切换到主线程调用success()更新UI
            response.success(responseObj)
        }
    } catch (e: Exception) {
        // Download and parsing errors both land here; fail receives the exception message or the
        // fallback text.
        e.printStackTrace()
        
        // 在主线程更新UI错误状态
        withContext(Dispatchers.Main) {
            // 下载失败后切换到主线程调用fail()更新UI
            response.fail(e.message ?: "下载失败")
        }
    }
}
