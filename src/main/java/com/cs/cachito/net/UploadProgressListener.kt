/*
 * Forwards Ktor upload progress to the optional callback and reports an unknown content length as
 * 0; with no callback it does nothing.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

import io.ktor.client.content.ProgressListener

class UploadProgressListener(
    private val callback: UploadFileResponse<BaseResult>?
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        callback?.onProgress(bytesSentTotal, contentLength ?: 0)
    }
}
