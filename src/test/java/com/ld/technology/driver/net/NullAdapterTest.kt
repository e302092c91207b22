/*
 * Builds a Gson with the three null adapters and checks how they map fields. JSON nulls and values
 * that cannot be read become "", -1 and 0.0 for String, Int and Double. Readable values, including
 * numbers sent as text, pass through.
 */
package com.ld.technology.driver.net

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Gson set-up of LDClient: JSON nulls and unreadable values become the callers' defaults. */
class NullAdapterTest {

    class Bean(val name: String, val count: Int, val price: Double)

    /**
     * Int::class.java is the primitive int class, the same type as Bean.count on the JVM.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(String::class.java, StringNullAdapter())
        .registerTypeAdapter(Int::class.java, IntNullAdapter())
        .registerTypeAdapter(Double::class.java, DoubleNullAdapter())
        .create()

    @Test
    fun nullsBecomeDefaults() {
        val bean = gson.fromJson("""{"name":null,"count":null,"price":null}""", Bean::class.java)
        assertEquals("", bean.name)
        assertEquals(-1, bean.count)
        assertEquals(0.0, bean.price, 0.0)
    }

    @Test
    fun textValuesAreParsedOrDropped() {
        // The text "null" becomes "", "3.5" cannot be read as an Int and gives -1, while "12.5" is
        // parsed to 12.5.
        val bean = gson.fromJson("""{"name":"null","count":"3.5","price":"12.5"}""", Bean::class.java)
        assertEquals("", bean.name)
        assertEquals(-1, bean.count)
        assertEquals(12.5, bean.price, 0.0)
        val ok = gson.fromJson("""{"name":"张三","count":7,"price":"abc"}""", Bean::class.java)
        assertEquals("张三", ok.name)
        assertEquals(7, ok.count)
        assertEquals(0.0, ok.price, 0.0)
    }
}
