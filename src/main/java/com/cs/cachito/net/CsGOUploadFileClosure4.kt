/*
 * Builds one multipart POST to url on the shared CsGO client, with an optional file part under
 * fileKey and one form field per supported param. It forwards upload progress to onProgress,
 * applies block last, and emits the response text once; a non-2xx status throws instead of
 * emitting.
 */
package com.cs.cachito.net

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.client.call.body
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Flow body that uploads [file] and [params] as multipart form data to [url],
 * reports upload progress and emits the decoded response body.
 */
class CsGOUploadFileClosure4(
    private val url: String,
    private val block: HttpRequestBuilder.() -> Unit,
    private val file: File?,
    private val params: Map<String, Any>,
    private val fileKey: String,
    private val onProgress: (uploadedBytes: Long, totalBytes: Long) -> Unit
) : suspend (FlowCollector<String>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client

        val response = client.post(url) {
            setBody(MultiPartFormDataContent(formData {
                if (file != null) {
                    // The whole file is read into memory before sending, so memory use grows with
                    // file size.
                    val bytes = file.readBytes()
                    append(
                        key = fileKey,
                        value = bytes,
                        headers = Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                            append(HttpHeaders.ContentType, "application/octet-stream")
                        }
                    )
                }
                // Only String, Number and Boolean values become form fields; any other value is
                // dropped without error.
                params.forEach { (key, value) ->
                    when (value) {
                        is String -> append(key, value)
                        is Number -> append(key, value)
                        is Boolean -> append(key, value)
                        else -> {}
                    }
                }
            }))
            // A null total from Ktor is passed on as 0L, so onProgress receivers see 0 rather than
            // null.
            onUpload { bytesSent, totalBytes ->
                onProgress(bytesSent, totalBytes ?: 0L)
            }
            // block runs after the body and the progress listener are set, so it can override
            // either.
            block()
        }
        if (!response.status.isSuccess()) {
            throw Exception("Upload failed with status: ${response.status}")
        }
        collector.emit(response.body<String>())
    }
}
