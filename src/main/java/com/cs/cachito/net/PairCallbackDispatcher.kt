/*
 * Routes two-argument calls to a handler chosen by the caseId fixed at construction, with caseId
 * as the only state. Case 0 forwards two Long values to CsGO, and case 1 shuts down the
 * BleAdvertiserManager passed second. Cases 2 to 18 forward their arguments to Ktor, coroutine and
 * library members. The last two cases turn a list of serializers into argument serializers through
 * an EmptySerializersModule and pass them with a KClass to a. As in the one-argument dispatcher,
 * arguments are cast per case, so mismatched types throw ClassCastException.
 */
package com.cs.cachito.net

import com.cs.cachito.utils.ble.BleAdvertiserManager

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.o
import io.ktor.client.plugins.websocket.p
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.a
import io.ktor.http.cio.b
import io.ktor.http.cio.internals.AsciiCharTree
import io.ktor.http.cio.internals.a
import io.ktor.http.d

import kotlin.Pair
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.b
import kotlinx.coroutines.c
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.serialization.a
import kotlinx.serialization.d
import kotlinx.serialization.builtins.c
import kotlinx.serialization.modules.EmptySerializersModule

/** Two-argument callbacks, selected by [caseId]. */
class PairCallbackDispatcher(val caseId: Int) : (Any?, Any?) -> Any? {
    /**
     * Any caseId past 19, negatives included, reaches the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> CsGO.ignoreDownloadProgress(p1 as Long, p2 as Long)
            1 -> {
                // The Int is only type-checked, and the shutdown acts on the manager in the second
                // argument.
                p1 as Int
                val manager = p2 as BleAdvertiserManager
                manager.shutdown()
                Unit
            }
            // Cases 2 to 18 return the library member's result unchanged.
            2 -> HttpRequestRetryConfig.g(p1 as HttpRetryModifyRequestContext, p2 as HttpRequestBuilder)
            3 -> (p1 as URLBuilder).o(p2 as URLBuilder)
            4 -> (p1 as URLBuilder).p(p2 as URLBuilder)
            5 -> ConnectionOptions.b(p1 as Pair<*, *>, p2 as Int)
            6 -> ConnectionOptions.Companion.b(p1 as Char, p2 as Int)
            7 -> ConnectionOptions.Companion.a(p1 as Char, p2 as Int)
            8 -> (p1 as Char).a(p2 as Int)
            9 -> (p1 as Char).b(p2 as Int)
            10 -> AsciiCharTree.Companion.b(p1 as CharSequence, p2 as Int)
            11 -> (p1 as HttpMethod).a(p2 as Int)
            12 -> CombinedContext.a(p1 as String, p2 as CoroutineContext.Element)
            13 -> CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            14 -> (p1 as Boolean).c(p2 as CoroutineContext.Element)
            15 -> (p1 as CoroutineContext).b(p2 as CoroutineContext.Element)
            // Cases 16 and 17 pass both arguments on without a cast, so values of any type reach
            // ConcurrentWeakMap.
            16 -> ConcurrentWeakMap.b(p1, p2)
            17 -> ConcurrentWeakMap.c(p1, p2)
            18 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            19 -> {
                val baseClass = p1 as KClass<*>
                val serializers = p2 as List<*>
                // The !! throws NullPointerException when d returns null for this list, so the
                // call fails here before a is reached.
                val argumentSerializers = EmptySerializersModule().d(serializers, true)!!
                // Passes 1 to d, where the final branch passes 2; apart from that and the last
                // step, both branches run the same steps.
                baseClass.a(argumentSerializers, d(serializers, 1))
            }
            else -> {
                val baseClass = p1 as KClass<*>
                val serializers = p2 as List<*>
                val argumentSerializers = EmptySerializersModule().d(serializers, true)!!
                val serializer = baseClass.a(argumentSerializers, d(serializers, 2))
                // The safe call yields null instead of throwing when the result of a is null.
                serializer?.c()
            }
        }
    }
}
