/*
 * Checks with Robolectric that LDApplication.activitys holds an activity once it is created and no
 * longer holds it after it is destroyed.
 */
package com.ld.technology.driver

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LDApplicationTest {

    @Test
    fun activityIsListedWhileAliveAndRemovedWhenDestroyed() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val activity = controller.get()
        assertTrue(activity in LDApplication.activitys)

        // Runs start, resume, pause and stop before destroy, so the removal is checked at the end
        // of a full lifecycle.
        controller.start().resume().pause().stop().destroy()
        assertFalse(activity in LDApplication.activitys)
    }
}
