/*
 * Ktor upload progress listener that forwards sent and total byte counts to an optional
 * UploadFileResponse and does nothing when it is null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.net.UploadFileResponse
import io.ktor.client.content.ProgressListener

class AiCharacterAddActivityNewAiCharacterInvokeSuspendInlinedUploadFileDefaultClosure1x6x2(private val onProgressListener: UploadFileResponse<BaseResult>?) :
    ProgressListener {

    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown total length arrives as null and is passed on as 0.
        onProgressListener?.onProgress(bytesSentTotal, (contentLength ?: 0L))
    }

}
