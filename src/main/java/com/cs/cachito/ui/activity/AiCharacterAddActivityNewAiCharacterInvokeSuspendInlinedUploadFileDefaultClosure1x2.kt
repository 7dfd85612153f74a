/*
 * Uploads an optional file and scalar form fields as one multipart POST, then emits the raw
 * response body as a string into a flow collector. The request is built and executed on the shared
 * CsGO client, and upload progress goes to the optional listener while bytes are sent. A
 * non-success status throws instead of emitting, so the collector gets either one string or an
 * exception.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.CsGO
import com.cs.cachito.net.UploadFileResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x2(
    private val urlString: String,
    private val file: File?,
    private val fields: Map<String, Any>,
    private val fileName: String,
    private val onProgressListener: UploadFileResponse<BaseResult>?
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val client = CsGO.client

        val httpResponse = client.preparePost {
            method = HttpMethod.Post
            url(urlString)

            setBody(
                MultiPartFormDataContent(formData {
                    if (file != null) {
                        // The whole file is read into memory first, so a read failure throws here,
                        // before any request is sent.
                        val fileBytes = file.readBytes()
                        val headers = Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                            append(HttpHeaders.ContentType, "application/octet-stream")
                        }
                        // The part is named by fileName, while Content-Disposition carries the
                        // file's own name.
                        append(
                            fileName,
                            fileBytes,
                            headers
                        )
                    }

                    // Only String, Number and Boolean values become parts; any other value type is
                    // skipped without error.
                    fields.forEach { (key, value) ->
                        when (value) {
                            is String -> append(key, value)
                            is Number -> append(key, value)
                            is Boolean -> append(key, value)
                        }
                    }
                })
            )

            // An unknown content length is reported to the listener as 0.
            onUpload { bytesSentTotal, contentLength ->
                onProgressListener?.onProgress(bytesSentTotal, contentLength ?: 0L)
            }
        }.execute()

        // Only statuses in the 200 to 299 range count as success.
        if (httpResponse.status.isSuccess()) {
            // The body is read as a String because that is the collector's element type.
            collector.emit(httpResponse.call.body())
        } else {
            throw Exception("Upload failed with status: ${httpResponse.status}")
        }
    }
}
