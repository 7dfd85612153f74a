package com.cs.cachito.net

import io.ktor.client.content.ProgressListener

class UploadProgressListener(
    private val callback: UploadFileResponse?
) : ProgressListener {
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        callback?.onProgress(bytesSentTotal, contentLength ?: 0)
    }
}
