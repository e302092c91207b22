/*
 * Gson adapter for a nullable Double that reads JSON null, empty strings and unparseable values as
 * 0.0 instead of throwing, and writes a null value back as JSON null.
 */
package com.ld.technology.driver.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * double类型转换
 *
 */
class DoubleNullAdapter : TypeAdapter<Double?>() {

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Double?) {
        if (null == value) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Double {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0.0
        }
        var ret = 0.0
        try {
            // nextString also accepts JSON numbers, so 3.5 and "3.5" both give 3.5, while "abc"
            // throws and leaves ret at 0.0.
            val value = reader.nextString()
            if ("" != value)
                ret = value.toDouble()
        } catch (ignore: Exception) {

        }
        return ret
    }
}
