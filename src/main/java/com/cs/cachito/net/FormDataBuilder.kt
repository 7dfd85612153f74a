/*
 * Turns an optional file and a parameter map into multipart form parts, and is run as the formData
 * lambda when the upload request is built. The file part comes first, then the parameters in map
 * iteration order.
 */
package com.cs.cachito.net

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.File

class FormDataBuilder(
    private val file: File?,
    private val params: Map<String, Any>,
    private val fileKey: String
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        formBuilder.apply {
            file?.let {
                val data = it.readBytes()
                val headers = HeadersBuilder()
                // Only the file name is set in this header; the part's field name comes from
                // fileKey when the part is appended.
                headers.append(HttpHeaders.ContentDisposition, "filename=${it.name}")
                headers.append(HttpHeaders.ContentType, "application/octet-stream")
                append(fileKey, data, headers.build())
            }
            // Values of other types are skipped
            params.forEach { (key, value) ->
                when (value) {
                    is String -> append(key, value)
                    is Number -> append(key, value)
                    is Boolean -> append(key, value)
                }
            }
        }
    }

}
