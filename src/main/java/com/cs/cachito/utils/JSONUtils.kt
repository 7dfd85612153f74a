/*
 * Parses JSON with Gson into a reified type, or a list of it, through a TypeToken so generic
 * arguments are kept. Any exception is printed and yields null.
 */
package com.cs.cachito.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class JSONUtils {
    inline fun <reified T> fromJson(json: String): T? {
        var result: T? = null
        try {
            // The anonymous subclass captures the concrete T at each inline call site.
            val typeToken = object :  TypeToken<T>() {}.type
            result = Gson().fromJson<T>(json, typeToken)
        } catch (e: Exception) {
            println("try exception,"+e.message)
        }
        return result
    }

    inline fun <reified T> fromJson2List(json: String): List<T>? {
        var result: List<T>? = null
        try {
            val typeToken = object :  TypeToken<List<T>>() {}.type
            result = Gson().fromJson<List<T>>(json, typeToken)
        } catch (e: Exception) {
            println("try exception,"+ e.message)
        }
        return result
    }
}
