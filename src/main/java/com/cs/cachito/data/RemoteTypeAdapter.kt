/*
 * Converts RemoteSend to and from JSON where the object arrives as a string value. read takes that
 * string and parses it with the shared Gson singleton. write emits t as a regular object, or a
 * JSON null when t is null.
 */
package com.cs.cachito.data

import com.hjq.gson.factory.GsonFactory
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class RemoteTypeAdapter: TypeAdapter<RemoteSend>() {

    override fun read(jsonReader: JsonReader?): RemoteSend? {
        if (jsonReader == null) {
            return null
        }
        var json: String? = null
        try {
            // Only a STRING token yields data; a NULL or any other token is still consumed so the
            // reader stays in step, then null is returned.
            when (jsonReader.peek()) {
                JsonToken.STRING ->json = jsonReader.nextString()
                JsonToken.NULL -> {
                    jsonReader.nextNull()
                    return null
                }
                else -> {
                    jsonReader.skipValue()
                    return null
                }
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            return null
        }

        try {
            // If the inner string fails to parse, the error is swallowed and null is returned.
            return GsonFactory.getSingletonGson().fromJson<RemoteSend>(json, RemoteSend::class.java);
        } catch (throwable: Exception) {
        }

        return null
    }

    override fun write(jsonWriter: JsonWriter?, t: RemoteSend?) {
        if (t == null) {
            jsonWriter?.nullValue()
            return
        }
        GsonFactory.getSingletonGson().toJson(t, RemoteSend::class.java, jsonWriter)
    }
}
