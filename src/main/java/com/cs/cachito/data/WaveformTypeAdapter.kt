/*
 * Gson adapter that reads a waveform field into a list of WavePoint, whether the JSON holds a real
 * array or a string that contains an encoded array. Null input, other token types and parse errors
 * all give an empty list, so read never returns null.
 */
package com.cs.cachito.data

import com.hjq.gson.factory.GsonFactory
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class WaveformTypeAdapter : TypeAdapter<List<WavePoint>>() {
    override fun read(input: JsonReader?): List<WavePoint> {
        input ?: return emptyList()

        try {
            val jsonToken = input.peek()
            return when (jsonToken) {
                JsonToken.STRING -> {
                    // The string is parsed as a separate JSON document. If that text is malformed,
                    // the inner catch returns an empty list without printing a stack trace.
                    val jsonString = input.nextString()
                    try {
                        GsonFactory.getSingletonGson().fromJson(jsonString, Array<WavePoint>::class.java)?.toList()
                            ?: emptyList()
                    } catch (e: Exception) {
                        emptyList()
                    }
                }

                JsonToken.BEGIN_ARRAY -> {
                    GsonFactory.getSingletonGson().fromJson<Array<WavePoint>>(input, Array<WavePoint>::class.java)?.toList()
                        ?: emptyList()
                }

                JsonToken.NULL -> {
                    input.nextNull()
                    emptyList()
                }

                else -> {
                    // Skipping consumes the unexpected value, so the enclosing reader stays
                    // positioned on the next field.
                    input.skipValue()
                    emptyList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    override fun write(
        out: JsonWriter?,
        value: List<WavePoint>?
    ) {
        if (value == null) {
            out?.nullValue()
            return
        }

        // Written as a plain JSON array, never in the string-wrapped form that read also accepts.
        GsonFactory.getSingletonGson().toJson(value, value::class.java, out)
    }
}
