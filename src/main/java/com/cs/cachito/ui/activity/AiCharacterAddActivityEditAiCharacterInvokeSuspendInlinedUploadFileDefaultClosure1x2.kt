/*
 * Flow body that sends a multipart POST through the shared CsGO Ktor client and emits the raw
 * response text. The parts come from UploadFormBuilder and upload progress goes to
 * UploadProgressListener. A success status emits exactly one string. Any other status throws, so
 * the collector gets either the body or an exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.CsGO
import com.cs.cachito.net.UploadFileResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x2(
    private val url: String,
    private val file: File?,
    private val fields: Map<String, Any>,
    private val partName: String,
    private val response: UploadFileResponse<BaseResult>?
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client

        val statement = HttpStatement(
            builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url(this@AiCharacterAddActivityEditAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x2.url)
                // The form lambda runs while the body is built, and that is when any file is read
                // into memory.
                setBody(MultiPartFormDataContent(formData(UploadFormBuilder(file, fields, partName))))
                // Progress goes to the optional response callback; with a null callback, progress
                // is dropped.
                onUpload(UploadProgressListener(response))
                method = HttpMethod.Post
            },
            client = client
        )

        // The body is read inside run, while the executed response is still open.
        statement.execute().run {
            if (status.isSuccess()) {
                collector.emit(body<String>())
            } else {
                // The message carries the status so the failure can be told apart in logs.
                throw Exception("Upload failed with status: $status")
            }
        }
    }
}
