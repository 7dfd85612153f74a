/*
 * Upload callback whose success and progress hooks do nothing, so subclasses override only what
 * they need.
 */
package com.cs.cachito.net

abstract class UploadFileResponse<out T> : Response<T>() {
    override fun success(t: @UnsafeVariance T) {

    }

    open fun onProgress(
        uploadedBytes: Long,
        totalBytes: Long
    ) {

    }
}
