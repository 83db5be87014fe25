/*
 * Robolectric tests that run MainActivity through create, start and resume, and check how a
 * pending app update and the process-wide language table affect that start.
 */
package app.greencart.android

import com.appmysite.baselibrary.utils.AMSLanguageUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherTest {
    private fun splash() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun availableUpdateStartsAndResumesInsteadOfGoingOn() {
        // The stub factory keeps one manager per application context, so any later create call for
        // this app returns this configured manager; availability 2 is UPDATE_AVAILABLE and type 1
        // is IMMEDIATE.
        val manager = AppUpdateManagerFactory.create(App.app).apply { availability = 2; allowedTypes = setOf(1) }
        assertFalse(splash().isLoadFinished)
        assertEquals(2, manager.flowsStarted)
    }

    @Test
    fun updateOfADisallowedTypeGoesOn() {
        // Only type 0 is allowed, so isUpdateTypeAllowed(1) answers false.
        AppUpdateManagerFactory.create(App.app).apply { availability = 2; allowedTypes = setOf(0) }
        assertTrue(splash().isLoadFinished)
    }

    @Test
    fun startClearsTheLanguageTable() {
        AMSLanguageUtils.languageTable["hello"] = "hallo"
        splash()
        App.await { AMSLanguageUtils.languageTable.isEmpty() }
    }
}
