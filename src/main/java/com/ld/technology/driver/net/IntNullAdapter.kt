/*
 * Gson adapter for a nullable Int that turns JSON null, empty strings and unparseable values into
 * -1, so a genuine -1 from the server cannot be told apart from those cases.
 */
package com.ld.technology.driver.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * Int类型转换
 */
class IntNullAdapter : TypeAdapter<Int?>() {

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Int?) {
        if (null == value) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Int {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return -1
        }
        var ret = -1
        try {
            // nextString accepts numbers too, but parseInt rejects decimals, so 3.5 or "3.5"
            // yields -1, the same as "abc".
            val value = reader.nextString()
            if ("" != value)
                ret = Integer.parseInt(value)
        } catch (ignore: Exception) {

        }
        return ret
    }
}
