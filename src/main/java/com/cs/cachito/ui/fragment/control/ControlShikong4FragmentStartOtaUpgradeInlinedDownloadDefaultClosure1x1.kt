/*
 * Progress listener for a download that forwards the downloaded and total counts to a
 * DownloadResponse on the main thread.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.Result

import com.cs.cachito.net.DownloadResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlShikong4FragmentStartOtaUpgradeInlinedDownloadDefaultClosure1x1(private val response: DownloadResponse<Result>?) : (Long, Long) -> Unit {
    override fun invoke(downloaded: Long, total: Long) {
        response?.let {
            // Each call launches its own coroutine on a new Main scope; a null response makes the
            // call do nothing.
            CoroutineScope(Dispatchers.Main).launch {
                it.onProgress(downloaded, total)
            }
        }
    }
}
