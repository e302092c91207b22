/*
 * Finds the generated binding classes beside ActivityAbnormalBinding and calls each one's static
 * inflate through reflection under the app theme. It gathers every failure into one assertion, so
 * a run lists all broken layouts together.
 */
package com.ld.technology.driver.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.ld.technology.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class in the build inflates its layout: each view it binds is there, of its type. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The folder of one known binding class is where the others are listed, which needs the
        // classes as files on disk rather than inside a jar.
        val dir = File(javaClass.getResource("ActivityAbnormalBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Stops a wrong folder or filter from passing with an empty list.
        assertTrue(names.size > 150)
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failures = names.sorted().mapNotNull { name ->
            val inflate = Class.forName("com.ld.technology.driver.databinding.$name").getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                // The receiver is null because inflate is static, and the null parent with false
                // leaves the view unattached.
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing against an empty string puts every failing binding and its exception into the
        // failure message.
        assertEquals("", failures.joinToString("\n"))
    }
}
