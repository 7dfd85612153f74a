/*
 * Parses each JSON string received from upstream into a UserCount with Gson and forwards it
 * downstream; a parse exception yields a zero count rather than failing the flow.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Count
import com.cs.cachito.data.UserCount
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.FlowCollector

class UserCountMapper (private val collector: FlowCollector<UserCount>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val notifications: UserCount = try {
            GsonFactory.getSingletonGson().fromJson(value, UserCountTypeToken().type)
        } catch (e: Exception) {
            UserCount(data = Count("0"))
        }
        collector.emit(notifications)
    }
}
