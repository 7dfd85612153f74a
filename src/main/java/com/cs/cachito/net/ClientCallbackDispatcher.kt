/*
 * Routes one-argument calls to a handler chosen by the caseId fixed at construction, with caseId
 * as the only state. Cases 0 to 6 pass HTTP client configuration builders to CsGO setup steps.
 * Other cases copy the user account to the clipboard, read a coupon description, start a BLE scan,
 * test Job state, or forward to library members. Each argument is cast to the type its case
 * expects, so a caller that pairs a caseId with the wrong argument gets a ClassCastException.
 */
package com.cs.cachito.net

import android.view.View

import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.a

import com.cs.cachito.data.Coupon
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster

import dev.utils.app.ClipboardUtils

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.a
import io.ktor.client.b
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.a
import io.ktor.client.plugins.b
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.URLBuilder

import kotlinx.coroutines.Job

import okhttp3.OkHttpClient

/** Single-argument callbacks, selected by [caseId]. */
class ClientCallbackDispatcher(val caseId: Int) : (Any?) -> Any? {
    /**
     * Returns whatever the chosen handler returns, and Unit for branches that have no result of
     * their own, so every case gives a value to the function type.
     */
    override fun invoke(p1: Any?): Any? {
        // caseId is read on each call, and any value outside 0 to 28, negatives included, reaches
        // the final branch, which expects a ClientPluginBuilder.
        return when (caseId) {
            // The result of each CsGO setup step is returned unchanged to the caller.
            0 -> CsGO.addDefaultHeaders(p1 as DefaultRequest.DefaultRequestBuilder)
            1 -> CsGO.configureLogging(p1 as LoggingConfig)
            2 -> CsGO.configureContentNegotiation(p1 as ContentNegotiationConfig)
            3 -> CsGO.configureEngine(p1 as OkHttpConfig)
            4 -> CsGO.configureTimeouts(p1 as OkHttpClient.Builder)
            5 -> CsGO.configureGson(p1 as GsonBuilder)
            6 -> CsGO.configureClient(p1 as HttpClientConfig<*>)
            7 -> {
                p1 as View
                // The View is only type-checked, and the copied text comes from getUserAccount()
                // rather than from the clicked view.
                ClipboardUtils.copyText(getUserAccount())
                Toaster.show("已复制到剪切板")
                Unit
            }
            8 -> {
                p1 as View
                Unit
            }
            // Maps a Coupon to its couponDesc value.
            9 -> (p1 as Coupon).couponDesc
            10 -> {
                val granted = p1 as Boolean
                // When false, nothing runs; the scan on the shared BLEConnect instance starts only
                // when true.
                if (granted) BLEConnect.getInstance().scan()
                Unit
            }
            11 -> {
                // Cases 11 to 15 cast their argument and return Unit with no other work, so a
                // mismatched argument still throws.
                p1 as Boolean
                Unit
            }
            12 -> {
                p1 as String
                Unit
            }
            13 -> {
                p1 as Boolean
                Unit
            }
            14 -> {
                p1 as Int
                Unit
            }
            15 -> {
                p1 as Int
                Unit
            }
            // Cases 16 and 17 return the result of isJobInactive for the given Job.
            16 -> BleAdvertiserHelper.isJobInactive(p1 as Job)
            17 -> BleAdvertiserManager.isJobInactive(p1 as Job)
            // Cases 18 to 28 forward the cast argument to a library member and return its result
            // unchanged.
            18 -> (p1 as MutableCreationExtras).a()
            19 -> HttpClient.Z(p1 as HttpClient)
            20 -> HttpClientConfig.f(p1)
            21 -> HttpClientConfig.a(p1 as HttpClientEngineConfig)
            22 -> (p1 as HttpClientConfig<*>).a()
            23 -> (p1 as HttpClientConfig<*>).b()
            24 -> HttpClientEngineFactory.DefaultImpls.a(p1 as HttpClientEngineConfig)
            25 -> OkHttpConfig.c(p1 as OkHttpClient.Builder)
            26 -> OkHttpEngine.s0(p1 as OkHttpClient)
            27 -> (p1 as ClientPluginBuilder<*>).a()
            28 -> DefaultRequest.DefaultRequestBuilder.b(p1 as URLBuilder)
            else -> (p1 as ClientPluginBuilder<*>).b()
        }
    }
}
