/*
 * Wraps HTTP calls made through CsGO so that each raw response is turned into a typed BaseResult
 * with the shared Gson instance. The callback overloads launch on the IO dispatcher and pass each
 * parsed value, or null on failure, to a collector built from the caller's Response. The suspend
 * overloads run the same pipeline but return only the first value. The shop variants also pass the
 * stored userToken and userAccount. Downloads are handed to ApiServiceDownloadClosure, and uploads
 * wrap emitUploadBody in a flow.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.hjq.gson.factory.GsonFactory
import com.google.gson.reflect.TypeToken
import dev.utils.app.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File

/**
 * userToken and userAccount are read inside the launched coroutine, on the IO thread, when the
 * request flow is built, not when this function is called.
 */
inline fun <reified T : BaseResult> CoroutineScope.shopStartGET(
    path: String,
    callback: Response<T>
) {
    // The request runs in a child of the receiver scope, so cancelling that scope cancels it; this
    // overload returns Unit, not the Job.
    launch(Dispatchers.IO) {
            this
                .let {
                    // Because T is reified, the anonymous TypeToken subclass records the concrete
                    // type at each call site, including generic arguments, so Gson can build
                    // nested generic results; the receiver `this` only starts the let chain and is
                    // otherwise unused.
                    val typeToken = object : TypeToken<T>() {}
                    return@let typeToken.type
                }.let { type ->
                    CsGO.shopGet(path, userToken, userAccount)
                        .map {
                            // A JSON null body also parses to null, so a null in the callback can
                            // mean either no data or a failure.
                            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                        }
                }
                .catch {
                    it.printStackTrace()
                    // catch only handles failures from the request flow and the Gson mapping above
                    // it; it prints the trace and emits one null, so the callback still runs
                    // instead of the coroutine failing.
                    emit(null)
                }
                .collect(ApiServiceShopStartGETClosure1x3(callback))
    }
}

/**
 * Same pipeline as shopStartGET, with requestObj passed after the token and account.
 */
inline fun <reified T : BaseResult> CoroutineScope.shopStartPOST(
    path: String,
    requestObj: Any,
    callback: Response<T>
) {
    launch(Dispatchers.IO) {
        this
            .let {
                val typeToken = object : TypeToken<T>() {}
                return@let typeToken.type
            }.let { type ->
                CsGO.shopPost(path, userToken, userAccount, requestObj)
                    .map {
                        GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                    }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect(ApiServiceShopStartPOSTClosure1x3(callback))
    }
}

/**
 * Only the path is passed here, with no token or account, unlike the shop variants.
 */
inline fun <reified T : BaseResult> CoroutineScope.startGET(
    path: String,
    callback: Response<T>
) {
    launch(Dispatchers.IO) {
        this
            .let {
                val typeToken = object : TypeToken<T>() {}
                return@let typeToken.type
            }.let { type ->
                CsGO.get(path)
                    .map {
                        GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                    }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect(ApiServiceStartGETClosure1x3(callback))
    }
}

/**
 * The expression body returns the launched Job, so a caller can cancel or join this one request;
 * startGET and the shop variants return Unit.
 */
inline fun <reified T : BaseResult> CoroutineScope.startPost(
    path: String,
    requestObj: Any,
    callback: Response<T>
) = launch(Dispatchers.IO) {
        this
            .let {
                val typeToken = object : TypeToken<T>() {}
                return@let typeToken.type
            }.let { type ->
                CsGO.post(path, requestObj)
                    .map {
                        GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                    }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect(ApiServiceStartPostClosure1x3(callback))
    }

/**
 * Takes a full url rather than a path and hands it to CsGO.testGet.
 */
inline fun <reified T : BaseResult> CoroutineScope.testGET(
    url: String,
    callback: Response<T>
) {
    launch(Dispatchers.IO) {
        this
            .let {
                val typeToken = object : TypeToken<T>() {}
                return@let typeToken.type
            }.let { type ->
                CsGO.testGet(url)
                    .map {
                        GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                    }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect(ApiServiceTestGETClosure1x3(callback))
    }
}

/**
 * Also returns the Job; results go to ResultCollector instead of a generated closure, with the
 * same null-on-error handling.
 */
inline fun <reified T : BaseResult> CoroutineScope.testPost(
    url: String,
    requestObj: Any,
    callback: Response<T>
) = launch(Dispatchers.IO) {
        this
            .let {
                val typeToken = object : TypeToken<T>() {}
                return@let typeToken.type // 获取泛型 T 的 Type
            }.let { type ->
                CsGO.testPost(url, requestObj)
                    .map {
                        GsonFactory.getSingletonGson().fromJson<T?>(it, type)
                    }
            }
            .catch {
                it.printStackTrace()
                emit(null)
            }
            .collect(ResultCollector(callback))
    }


/**
 * The suspend counterpart takes only the first item, so it returns null when the flow fails, emits
 * nothing, or its first item parses to null; no flowOn is added, so it runs in the caller's
 * context.
 */
suspend inline fun <reified T : BaseResult> shopStartGET(path: String): T? {
    val type = object : TypeToken<T>() {}.type
    return CsGO.shopGet(path, userToken, userAccount)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}

suspend inline fun <reified T : BaseResult> shopStartPOST(
    path: String,
    requestObj: Any
): T? {
    val type = object : TypeToken<T>() {}.type
    return CsGO.shopPost(path, userToken, userAccount, requestObj)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}

suspend inline fun <reified T : BaseResult> startGET(path: String): T? {
    val type = object : TypeToken<T>() {}.type
    return CsGO.get(path)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}

suspend inline fun <reified T : BaseResult> startPost(
    path: String,
    requestObj: Any
): T? {
    val type = object : TypeToken<T>() {}.type // 获取泛型 T 的 Type
    return CsGO.post(path, requestObj)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}

suspend inline fun <reified T : BaseResult> testGET(
    url: String
): T? {
    val type = object : TypeToken<T>() {}.type
    return CsGO.testGet(url)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}

suspend inline fun <reified T : BaseResult> testPost(
    url: String,
    requestObj: Any
): T? {
    val type = object : TypeToken<T>() {}.type // 获取泛型 T 的 Type
    return CsGO.testPost(url, requestObj)
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}


/**
 * 下载文件流
 */
inline fun <reified T : BaseResult> CoroutineScope.download(
    url: String,
    saveDir: File = getDefaultDownloadDir(),
    fileName: String = getFileNameFromUrl(url),
    callback: DownloadResponse<Result>?
) {
    launch(Dispatchers.IO) {
        // The closure gets the launched scope as its argument; saveDir and fileName defaults were
        // already evaluated at the call, so a timestamp-based name is fixed before launch.
        ApiServiceDownloadClosure(saveDir, fileName, url, callback)(this)
    }
}

/**
 * 获取默认文件存储路径
 */
fun getDefaultDownloadDir(): File {
    // Uses the app's download folder on external storage, falling back to the internal one when
    // the external value is null.
    return (PathUtils.getAppExternal().appDownloadDir?: PathUtils.getInternal().appDownloadDir)
}

fun getFileNameFromUrl(url: String): String {
    // Empty segments are skipped, so "files/a/b.png" gives "b.png", "files/dir/" gives "dir", and
    // a query string stays attached; only when every segment is empty, as with "///", is a
    // timestamped .bin name used.
    return url.split("/").lastOrNull { it.isNotEmpty() } ?: "download_${System.currentTimeMillis()}.bin"
}

/**
 * 上传文件
 */
suspend inline fun <reified T : BaseResult> uploadFile(
    url: String,
    file: File? = null,
    fileKey: String = "file",
    params: Map<String, Any> = emptyMap(),
    callback: UploadFileResponse<T>? = null
): T? {
    val type = object : TypeToken<T>() {}.type
    // The flow builder runs emitUploadBody when firstOrNull collects it, in the caller's context,
    // and the optional callback is passed through to it; any exception from it or from parsing
    // becomes a null return.
    return flow { emitUploadBody(url, file, params, fileKey, callback) }
        .map {
            GsonFactory.getSingletonGson().fromJson<T?>(it, type)
        }
        .catch {
            it.printStackTrace()
            emit(null)
        }
        .firstOrNull()
}
