/*
 * Runs as a suspend lambda over a coroutine scope. It creates the target directory, passes the URL
 * and target file to CsGO.downloadFile, and forwards each progress report to the callback. The
 * returned path is parsed by Gson into a Result with code 0 and passed to success on the main
 * thread; any exception goes to fail instead.
 */
package com.cs.cachito.net

import com.cs.cachito.data.Result

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads [url] into [saveDir]/[fileName] and reports progress, success or failure
 * to [callback] on the main thread.
 */
class ApiServiceDownloadClosure(
    private val saveDir: File,
    private val fileName: String,
    private val url: String,
    private val callback: DownloadResponse<Result>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }

            val file = File(saveDir, fileName)

            val filePath = CsGO.downloadFile(url, file) { bytesRead: Long, contentLength: Long ->
                if (callback != null) {
                    // Each progress report starts its own main-dispatcher coroutine outside the
                    // given scope, so reports are posted without waiting and are not tied to that
                    // scope's cancellation.
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onProgress(bytesRead, contentLength)
                    }
                }
            }

            // Wrap the saved file path in a success envelope
            val successResult: Result? = GsonFactory.getSingletonGson().fromJson<Result>(
                "{\"code\":0,\"data\":\"$filePath\",\"message\":\"success\"}",
                object : TypeToken<Result>() {}.type
            )

            // Switching to Main keeps success on the main thread, matching the progress and fail
            // calls.
            withContext(Dispatchers.Main) {
                callback?.success(successResult!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                // An exception with a null message gets the fixed fallback text instead.
                callback?.fail(e.message ?: "Download failed")
            }
        }
    }
}
