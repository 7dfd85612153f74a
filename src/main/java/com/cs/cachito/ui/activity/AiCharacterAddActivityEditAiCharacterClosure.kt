/*
 * Sends the edited character's id, name, sex and account to the modifyCharacter endpoint as a
 * multipart POST, then acts on the server's reply. The class is a suspend function object called
 * with a coroutine scope, and it reads sexIndex, the name field and avatarUrl from the activity
 * when invoked. If avatarUrl is not an existing file, the request is built inline in a flow, and
 * both a failed parse and a thrown error become null. Otherwise helper classes supply the request
 * flow, the parse step and the catch step. A result code of 0 counts as success, and any other
 * outcome shows a message.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.UploadFileResponse
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import dev.utils.common.FileUtils
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File
import org.greenrobot.eventbus.EventBus
import kotlin.io.readBytes

/**
 * 前端流式上传 + 解析（编辑人物信息）
 */
internal class AiCharacterAddActivityEditAiCharacterClosure(
    private val activity: AiCharacterAddActivity,
    private val characterId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = getUserAccount()
        // A sexIndex of 0 sends 1, and any other index sends 2, so sexIndex 1 gives characterSex
        // 2.
        val sex = if (activity.sexIndex == 0) 1 else 2
        val map = mapOf(
            "characterId" to characterId,
            "characterName" to activity.binding.etName.text.toString(),
            "characterSex" to sex,
            "account" to uid
        )
        val url = "${CsGO.shop_host}/virtual/modifyCharacter"
        // This check picks the branch: the picture upload runs only when avatarUrl names an
        // existing file.
        val result: BaseResult? = if (!FileUtils.isFile(activity.avatarUrl)) {
            // 前端流式上传并解析（无文件）
            val type = object : TypeToken<Result?>() {}.type
            val file: File? = null
            val uploadResponse: UploadFileResponse<BaseResult>? = null

            // The flow is cold, so nothing is sent until firstOrNull collects it, and it emits at
            // most one body string.
            flow {
                val client = CsGO.client
                val statement = HttpStatement(
                    builder = HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url(url)
                        setBody(MultiPartFormDataContent(formData {
                            if (file != null) {
                                append("file", file.readBytes(), Headers.build {
                                    append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                                    append(HttpHeaders.ContentType, "application/octet-stream")
                                })
                            }
                            // Only String, Number and Boolean values become form fields, so a map
                            // value of any other type is left out of the request.
                            map.forEach { (key, value) ->
                                when (value) {
                                    is String -> append(key, value)
                                    is Number -> append(key, value)
                                    is Boolean -> append(key, value)
                                }
                            }
                        }))
                        // 监听上传进度
                        onUpload(object : ProgressListener {
                            override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
                                uploadResponse?.onProgress(bytesSentTotal, contentLength ?: 0L)
                            }
                        })
                        method = HttpMethod.Post
                    },
                    client = client
                )
                val response = statement.execute()
                // A non-2xx status throws here, and the catch below turns that into a null result.
                if (!response.status.isSuccess()) {
                    throw Exception("Upload failed with status: ${response.status}")
                }
                val content = response.body<String>()
                emit(content)
            }.map { value ->
                val res: BaseResult? = try {
                    // Malformed JSON is caught here and yields null instead of ending the flow
                    // with an error.
                    GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                res
            }.catch { e ->
                e.printStackTrace()
                // An error from any upstream step is replaced by one null emission, so firstOrNull
                // returns null and the failure toast shows.
                emit(null)
            }.firstOrNull()
        } else {
            // 前端流式上传并解析（带图片文件）
            val file = File(activity.avatarUrl)
            val type = AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x1().type

            // The helper receives the url, the file, the form map, the field name "picture" and
            // null.
            flow(AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x2(url, file, map, "picture", null))
                .let { flow ->
                    AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x3(flow, type)
                }
                .catch(AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x4())
                .firstOrNull()
        }
        // This suspends until the Closure1x1 block has run on the main dispatcher, before the
        // result is checked.
        withContext(Dispatchers.Main, AiCharacterAddActivityEditAiCharacterClosure1x1())
        // A null result from a network or parse failure takes the else branch, as does any nonzero
        // code.
        if (result != null && result.code == 0) {
            Toaster.show("编辑人物成功")
            // MessageEvent(1001) is posted on the default EventBus before the activity closes.
            EventBus.getDefault().post(MessageEvent(1001))
            activity.finish()
        } else {
            // The server's message is shown when present, and the fixed failure text is used when
            // the result or its message is null.
            val msg = result?.message ?: "编辑人物失败"
            Toaster.show(msg)
        }
    }
}
