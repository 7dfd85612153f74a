/*
 * Fills a multipart form builder with an optional file part and scalar fields, building the same
 * body the upload request does. The file part comes first, named by fileName, with the file's own
 * name in Content-Disposition; a null file adds no file part.
 */
package com.cs.cachito.ui.activity

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

class AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x6x1(
    private val file: File?,
    private val fields: Map<String, Any>,
    private val fileName: String
) : (FormBuilder) -> Unit {
    override fun invoke(formBuilder: FormBuilder) {
        if (file != null) {
            val fileBytes = file.readBytes()
            val headers = Headers.build {
                append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                append(HttpHeaders.ContentType, "application/octet-stream")
            }
            formBuilder.append(
                fileName,
                fileBytes,
                headers
            )
        }

        // Values other than String, Number or Boolean are dropped silently, so nested maps or
        // lists never reach the form.
        fields.forEach { (key, value) ->
            when (value) {
                is String -> formBuilder.append(key, value)
                is Number -> formBuilder.append(key, value)
                is Boolean -> formBuilder.append(key, value)
            }
        }
    }

}
