/*
 * Provides one shared Ktor HTTP client over OkHttp, plus the request entry points built on it.
 * Base URLs are rebuilt from a system property on every read, so changing the property redirects
 * later requests without rebuilding the client. downloadFile streams a response into a temporary
 * file, checks its size and then moves it into place. The get, post, shop, test and upload
 * functions each return a cold Flow built from a closure object, and the flow body runs only when
 * it is collected.
 */
package com.cs.cachito.net

import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.serialization.gson.gson
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * A singleton, so every caller shares the one client and its connection pool.
 */
object CsGO {

    // 后端地址取自系统属性 cachito.backend（测试时指向本地替身服务），每次访问重新读取
    private val backend: String get() = System.getProperty("cachito.backend") ?: "https://www.backend.example"

    /**
     * For example, if cachito.backend is set to X, this yields X/api and shop_host yields
     * X/cachito.
     */
    val main_host: String get() = "$backend/api"

    val shop_host: String get() = "$backend/cachito"

    /**
     * An alias of main_host, so it is also recomputed on each read.
     */
    val baseUrl: String get() = main_host

    val client = HttpClient(OkHttp) {
        defaultRequest {
            // Added to every request this client sends, downloads included.
            header("app-type",0)
        }

        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    com.orhanobut.logger.Logger.d(message)
                }
            }
            // ALL logs the headers and bodies of requests and responses, and each message goes to
            // the debug log.
            level = LogLevel.ALL
        }

        install(ContentNegotiation) {
            gson {
                setPrettyPrinting()
                // Keeps characters such as < and & literal in serialized JSON instead of writing
                // them as unicode escapes.
                disableHtmlEscaping()
            }
        }

        engine {
            config {
                // Both limits are 100 seconds (100 * 1000 ms).
                connectTimeout(100 * 1000, TimeUnit.MILLISECONDS)
                readTimeout(100 * 1000, TimeUnit.MILLISECONDS)
            }
        }
    }

    // 下载文件 (使用流式下载，避免OOM)
    suspend fun downloadFile(url: String, saveFile: File, onProgress: (Long, Long) -> Unit = { _, _ -> }): String {
        // The result of mkdirs is not checked, so if creating the folders fails, the error appears
        // later when the temp file is opened.
        val parentDir = saveFile.parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }

        // 使用临时文件避免下载到一半的文件被当成完整文件
        val tempFile = File("${saveFile.absolutePath}.tmp")
        var downloadedBytes = 0L
        // Stays 0 when the server sends no usable Content-Length. Progress then reports a total of
        // 0, and the size check below is skipped.
        var totalBytes = 0L

        try {
            client.prepareGet(url) {
                header(HttpHeaders.Accept, "*/*")
            }.execute { response ->

            if (!response.status.isSuccess()) {
                throw Exception("Download failed with status: ${response.status}")
            }

            // 获取文件总大小
            totalBytes = response.headers[HttpHeaders.ContentLength]?.toLongOrNull() ?: 0L

            val channel: ByteReadChannel = response.body()

            tempFile.outputStream().use { output ->
                val buffer = ByteArray(8192) // 8KB缓冲区
                // Checking isActive lets cancellation stop the copy between chunks. For example,
                // with 10000 bytes announced and full reads, progress is called with (8192, 10000)
                // and then (10000, 10000).
                while (coroutineContext.isActive && !channel.isClosedForRead) {
                    val bytesRead = channel.readAvailable(buffer)
                    if (bytesRead > 0) {
                        output.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        onProgress(downloadedBytes, totalBytes)
                    } else {
                        // A read of zero or fewer bytes ends the copy. If the length is known, a
                        // short file then fails the size check.
                        break
                    }
                }
                output.flush()
            }
            }

            // 下载中途被取消时不得当作完整文件
            coroutineContext.ensureActive()

            // 验证文件完整性
            if (totalBytes > 0 && tempFile.length() != totalBytes) {
                // Thrown inside the try, so the catch below deletes the partial temp file before
                // rethrowing.
                throw Exception("File integrity check failed: expected $totalBytes bytes, got ${tempFile.length()} bytes")
            }

            // 下载完成，重命名临时文件
            if (!tempFile.renameTo(saveFile)) {
                // 如果重命名失败，尝试复制
                tempFile.copyTo(saveFile, overwrite = true)
                // The fallback used when rename fails. copyTo replaces an existing target, and the
                // temp file is then removed.
                tempFile.delete()
            }

            return saveFile.absolutePath
        } catch (e: Exception) {
            // 清理临时文件
            if (tempFile.exists()) {
                tempFile.delete()
            }
            // The CancellationException from ensureActive is also an Exception, so a cancelled
            // download gets the same cleanup and the cancellation still propagates.
            throw e
        }
    }

    /**
     * Returns a cold flow whose body runs again for each collector.
     */
    suspend fun get(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): Flow<String> = flow(CsGOGetClosure3(path, block))

    suspend fun post(
        path: String,
        requestObj: Any,
        block: HttpRequestBuilder.() -> Unit = CsGOPostClosure2,
    ): Flow<String> = flow(CsGOPostClosure3(path, requestObj, block))

    /**
     * The token and account defaults are evaluated on each call, when the flow is built, not when
     * it is collected.
     */
    suspend fun shopGet(
        path: String,
        userToken: String = getUserToken(),
        userAccount: String = getUserAccount(),
        block: HttpRequestBuilder.() -> Unit = CsGOShopGetClosure2,
    ): Flow<String> = flow(CsGOShopGetClosure3(path, userToken, userAccount, block))

    /**
     * Same default evaluation as shopGet. Because requestObj follows the defaulted parameters,
     * callers must pass it by name to rely on those defaults.
     */
    suspend fun shopPost(
        path: String,
        userToken: String = getUserToken(),
        userAccount: String = getUserAccount(),
        requestObj: Any,
        block: HttpRequestBuilder.() -> Unit = CsGOShopPostClosure2,
    ): Flow<String> = flow(CsGOShopPostClosure3(path, userToken, userAccount, requestObj, block))

    suspend fun testGet(
        url: String,
        block: HttpRequestBuilder.() -> Unit = CsGOTestGetClosure2,
    ): Flow<String> = flow(CsGOTestGetClosure3(url, block))

    suspend fun testPost(
        url: String,
        requestObj: Any,
        block: HttpRequestBuilder.() -> Unit = CsGOTestPostClosure2,
    ): Flow<String> = flow(CsGOTestPostClosure3(url, requestObj, block))

    // 文件上传
    suspend fun uploadFile(
        url: String,
        file: File,
        fileKey: String = "file",
        params: Map<String, Any> = emptyMap(),
        onProgress: (Long, Long) -> Unit = CsGOUploadFileClosure2,
        block: HttpRequestBuilder.() -> Unit = CsGOUploadFileClosure3
    ): Flow<String> = flow(CsGOUploadFileClosure4(url, block, file, params, fileKey, onProgress))
}
