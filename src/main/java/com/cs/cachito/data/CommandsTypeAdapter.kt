/*
 * Gson adapter that reads a Command list from a JSON array or from a string holding one. Null,
 * other tokens and parse failures all give an empty list. Writing serializes the list through the
 * shared singleton Gson.
 */
package com.cs.cachito.data

import com.hjq.gson.factory.GsonFactory
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CommandsTypeAdapter: TypeAdapter<List<Command>>() {
    override fun read(input: JsonReader?): List<Command> {

        if (input == null) return emptyList()

        try {
            return when (input.peek()) {
                // Commands may arrive as a JSON string holding an array
                JsonToken.STRING -> {
                    val json = input.nextString()
                    // A malformed inner string gives an empty list here, so the outer catch never
                    // sees it.
                    try { GsonFactory.getSingletonGson().fromJson(json, Array<Command>::class.java)?.toList() ?: emptyList() } catch (_: Exception) { emptyList() }
                }
                JsonToken.BEGIN_ARRAY -> GsonFactory.getSingletonGson().fromJson<Array<Command>>(input, Array<Command>::class.java)?.toList() ?: emptyList()
                JsonToken.NULL -> {
                    // The null token must be consumed before returning.
                    input.nextNull(); emptyList()
                }
                else -> {
                    // Skipping consumes the unexpected value so the reader stays positioned at the
                    // next field.
                    input.skipValue(); emptyList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    override fun write(out: JsonWriter?, value: List<Command>?) {
        if (value == null) { out?.nullValue(); return }
        GsonFactory.getSingletonGson().toJson(value, value::class.java, out)
    }
}
