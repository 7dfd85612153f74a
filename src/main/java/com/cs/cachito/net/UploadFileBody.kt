/*
 * Sends a multipart POST whose body is built by FormDataBuilder and reports upload progress to the
 * optional callback. On success it emits the response body as a single string. Any other status
 * throws instead of emitting, so callers must catch it.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitUploadBody(
    url: String,
    file: File?,
    params: Map<String, Any>,
    fileKey: String,
    callback: UploadFileResponse<BaseResult>?
) {
    val response = CsGO.client.preparePost {
        url(url)
        setBody(MultiPartFormDataContent(formData(FormDataBuilder(file, params, fileKey))))
        onUpload(UploadProgressListener(callback))
    }.execute()
    if (response.status.isSuccess()) {
        emit(response.body<String>())
    } else {
        // A 404 response, for example, produces no emission and surfaces only as this exception.
        throw Exception("Upload failed with status: ${response.status}")
    }
}
