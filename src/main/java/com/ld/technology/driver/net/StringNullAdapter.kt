/*
 * Gson adapter that never yields a null String: JSON null, unreadable tokens and the literal text
 * null all parse to an empty string, while writing null still emits JSON null.
 */
package com.ld.technology.driver.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class StringNullAdapter : TypeAdapter<String>() {
    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): String {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return ""
        }
        // A boolean token, for example, makes nextString throw, which yields an empty string.
        val result: String = try {
            reader.nextString()
        } catch (ignore: Exception) {
            ""
        }
        return if(result == "null"){
            "";
        }else{
            result;
        }
    }
}
