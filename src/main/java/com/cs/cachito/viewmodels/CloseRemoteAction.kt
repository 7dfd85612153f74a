/*
 * Sends a close-remote request for one code: run builds a map of the user account and the code,
 * then passes it to startPost together with a CloseRemoteCallback that holds the result LiveData.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData

import com.cs.cachito.ext.getUserAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CloseRemoteAction(
    private val code: String, private val result: MutableLiveData<String>
) {
    fun run(scope: CoroutineScope) {
        val map = mutableMapOf(
            "account" to getUserAccount(), "code" to code
        )

        val callback = CloseRemoteCallback(result)

        // The post runs on Dispatchers.IO within the caller's scope, so run returns at once.
        scope.launch(Dispatchers.IO) {
            startPost("/appRemote/closeRemote", map, callback)
        }
    }
}
