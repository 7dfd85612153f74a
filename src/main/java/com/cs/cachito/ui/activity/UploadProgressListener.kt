/*
 * Passes Ktor upload progress to an optional UploadFileResponse callback.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.UploadFileResponse
import io.ktor.client.content.ProgressListener

class UploadProgressListener(
    private val response: UploadFileResponse<BaseResult>?
): ProgressListener {

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown length is reported as 0, so a receiver that works out a percentage must
        // handle a zero total.
        response?.onProgress(bytesSentTotal, contentLength ?: 0L)
    }
}
