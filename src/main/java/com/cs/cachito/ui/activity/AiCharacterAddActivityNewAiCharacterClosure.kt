/*
 * Creates a new character on the shop host's add-character endpoint and reacts to the server's
 * answer. It builds a form map from the activity's name field, sex choice and account, then takes
 * one of two request paths depending on whether avatarUrl names an existing file. In both paths,
 * the first element a flow emits, or null if there is none, becomes the Result. After a
 * withContext call on Dispatchers.Main returns, a zero code shows a success toast, posts an event
 * and finishes the activity, while anything else shows an error toast.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Result
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import dev.utils.common.FileUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus

internal class AiCharacterAddActivityNewAiCharacterClosure(
    private val activity: AiCharacterAddActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = mapOf(
            "characterName" to activity.binding.etName.text.toString(),
            "characterSex" to if (activity.sexIndex == 0) 1 else 2,
            "account" to userAccount,
            "appType" to 1
        )

        // An empty path, a directory or a missing file all fall through to the branch without a
        // picture.
        val result: Result? = if (FileUtils.isFile(activity.avatarUrl)){
            val file = File(activity.avatarUrl)
            val baseUrl = CsGO.shop_host + "/virtual/addCharacter"
            val type = AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x1().type
            val flow = flow(
                AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x2(
                    baseUrl,
                    file,
                    params,
                    "picture",
                    null
                )
            )
            // firstOrNull gives null if the flow completes without emitting anything.
            val result = AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x3(flow, type)
                .catch(AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x4())
                .firstOrNull()
            result
        }else{
            val baseUrl = CsGO.shop_host + "/virtual/addCharacter"
            val type = AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x5().type
            // Without an image the form is sent with no file part
            flow {
                // The same params are posted as multipart form fields, with a null file passed
                // under the "file" key.
                val response = CsGO.client.post {
                    method = HttpMethod.Post
                    url(baseUrl)
                    setBody(
                        MultiPartFormDataContent(
                            formData(
                                AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x6x1(
                                    null,
                                    params,
                                    "file"
                                )
                            )
                        )
                    )
                    onUpload(AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x6x2(null))
                }
                // A non-2xx status throws here, and the catch below turns that into a null
                // emission, so the failure toast uses its fallback text.
                if (!response.status.isSuccess()) {
                    throw Exception("Upload failed with status: ${response.status}")
                }
                val body: String = response.body()
                emit(body)
            }.map { json ->
                try {
                    // A body that is not valid JSON for Result becomes null instead of ending the
                    // flow with an error.
                    GsonFactory.getSingletonGson().fromJson<Result>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.catch { e ->
                e.printStackTrace()
                emit(null)
            }.firstOrNull()
        }


        withContext(Dispatchers.Main, AiCharacterAddActivityNewAiCharacterClosure1x1())

        // A null result and a non-zero code both take the failure branch.
        if (result != null && result.code == 0) {
            Toaster.show("添加人物成功")
            // The event is posted before finish so that subscribers hear of the new character
            // while this screen is still alive.
            EventBus.getDefault().post(
                MessageEvent(
                    1001
                )
            )
            activity.finish()
        } else {
            // The fallback text is used when the result is null or carries no message.
            val msg = result?.message ?: "添加人物失败"
            Toaster.show(msg)
        }
    }
}
