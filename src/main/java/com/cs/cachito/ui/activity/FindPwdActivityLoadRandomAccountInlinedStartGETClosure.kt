/*
 * Runs a GET against CsGO.main_host plus path inside a flow, parses the body into CachitoCodeData
 * and hands the outcome to callback on the main dispatcher. Request errors, non-success statuses
 * and parse failures all collapse into a null result, so each run ends in a call to either success
 * or fail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CachitoCodeData
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

// Requests the path from the main host, parses the body and reports the result on the main thread.
class FindPwdActivityLoadRandomAccountInlinedStartGETClosure(
    val path: String,
    val callback: Response<CachitoCodeData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Captures the type at runtime so Gson parses into CachitoCodeData.
        val type = object : TypeToken<CachitoCodeData>() {}.type
        flow {
            val response: HttpResponse = CsGO.client.get(CsGO.main_host + path)
            // A non-success status throws here, and the catch below turns it into a null result.
            if (!response.status.isSuccess()) {
                throw Exception("failed with status: ${response.status}")
            }
            emit(response.body<String>())
        }.map {
            try {
                GsonFactory.getSingletonGson().fromJson<CachitoCodeData>(it, type)
            } catch (ee: Exception) {
                null
            }
        }.catch { e ->
            e.printStackTrace()
            emit(null)
        }.collect { result ->
            if (null != result && result.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.fail(result?.message ?: "")
                }
            }
        }
    }
}
