/*
 * Posts a delete request for one base id on the IO dispatcher, parses each response body into a
 * Result through Gson, and reports to a delete-response observer on the main thread: success when
 * the result code is 0, failure otherwise.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.deleteModeTask(baseId:Int, collectionMode:Boolean) {
    val map:MutableMap<String,Any> = mutableMapOf("loveBaseId" to baseId)
    val observer = DiscoveryModeViewModel.DeleteResponse(collectionMode)
    launch(Dispatchers.IO){
        // The type token keeps Gson's target as Result, so a parse failure becomes null instead of
        // a wrong type.
        val type = DeleteShareTypeToken().type
        CsGO.post("/user/deleteBaseCommands", map)
            .map { value ->
                // A body that cannot be parsed is handed on as null
                try {
                    GsonFactory.getSingletonGson().fromJson<Result>(value, type)
                } catch (e: Exception) {
                    null
                }
            }
            .catch { e -> collectErrorAsNull(e) }.collect{

            // A null result from an unparseable body, or any nonzero code such as 1, goes to fail.
            if(it != null && it.code.equals(0)){
                withContext(Dispatchers.Main){
                    observer.success(it)
                }

            }else{
                withContext(Dispatchers.Main){
                    observer.fail(it?.message ?: "")
                }
            }

        }
    }
}
