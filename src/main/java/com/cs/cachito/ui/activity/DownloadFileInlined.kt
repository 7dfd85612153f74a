/*
 * Downloads a file into a directory via CsGO and forwards progress, then reports on the main
 * dispatcher either a Result carrying the saved path or an error message.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.DownloadResponse
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载文件到指定目录：
 *   - 下载过程中回调进度
 *   - 完成后在主线程回调成功或失败
 */
internal suspend fun downloadFileInlined(
    file: File,
    fileName: String,
    url: String,
    response: DownloadResponse<Result>
) {
    try {
        if (!file.exists()) {
            file.mkdirs()
        }
        val targetFile = File(file, fileName)
        val filePath = CsGO.downloadFile(
            url,
            targetFile
        ) { current, total ->
            response.onProgress(current, total)
        }
        // Result comes from parsing a fixed JSON envelope with code 0, so data holds the path.
        val json = """{"code":0,"data":"$filePath","message":"success"}"""
        val result = GsonFactory.getSingletonGson().fromJson<Result>(
            json,
            object : TypeToken<Result>() {}.type
        )
        withContext(Dispatchers.Main) {
            response.success(result)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            // A missing exception message reaches fail as the text "null", since toString is
            // applied to the nullable message.
            response.fail(e.message.toString())
        }
    }
}
