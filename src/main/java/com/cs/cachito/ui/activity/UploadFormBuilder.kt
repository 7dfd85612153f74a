/*
 * Builds the multipart form. It adds an optional file part first, then the simple fields.
 */
package com.cs.cachito.ui.activity

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

class UploadFormBuilder(
    private val file: File?,
    private val fields: Map<String, Any>,
    private val partName: String
): (FormBuilder) -> Unit {

    /**
     * Only String, Number and Boolean field values are added; values of any other type are skipped
     * without a warning.
     */
    override fun invoke(builder: FormBuilder) {
        if (file != null) {
            // The whole file is loaded into memory, so a large file costs its full size in heap.
            val fileBytes = file.readBytes()

            builder.append(
                partName,
                fileBytes,
                Headers.build {
                    // The part carries the file's own name and is always labelled as generic
                    // binary data.
                    append(HttpHeaders.ContentDisposition, "filename=${file.name}")
                    append(HttpHeaders.ContentType, "application/octet-stream")
                }
            )
        }
        // 添加其他表单字段
        fields.forEach { (key, value) ->
            when (value) {
                is String -> builder.append(key, value)
                is Number -> builder.append(key, value)
                is Boolean -> builder.append(key, value)
            }
        }
    }

}
