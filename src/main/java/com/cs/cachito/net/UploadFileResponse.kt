package com.cs.cachito.net

abstract class UploadFileResponse<T> : Response<T>() {
    override fun success(t: T) {

    }

    open fun onProgress(
        uploadedBytes: Long,
        totalBytes: Long
    ) {

    }
}
