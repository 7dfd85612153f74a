/*
 * Response variant that adds a download progress hook, which does nothing unless overridden.
 */
package com.cs.cachito.net

abstract class DownloadResponse<out T> : Response<T>() {
    open fun onProgress(downloadedBytes: Long, totalBytes: Long) {}
}
