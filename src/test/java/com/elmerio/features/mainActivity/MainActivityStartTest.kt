/*
 * Checks which screen a launch reaches depending on the stored intro flag. A fresh AppRun is
 * started before the test and stopped after it. The first launch, with nothing saved, must reach
 * the intro. Saving the flag and launching again must reach the store shell.
 */
package com.elmerio.features.mainActivity

import app.core2.AppComponent
import com.elmerio.aloyayri.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its manifest's launcher activity against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aFirstStartShowsTheIntroAndALaterOneGoesStraightToTheStore() {
        app.launch()
        // The result of waitForScreen is compared, so a screen other than the intro fails here.
        assertEquals(R.id.introFragment, app.waitForScreen(R.id.introFragment))
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        val reached = app.waitForScreen(R.id.ralbeZaFragment)
        // Prints the reached screen's resource name. It prints null if no screen was reached,
        // which helps read a failure of the next assertion.
        println("[start] reached screen: " + reached?.let { app.activity!!.resources.getResourceEntryName(it) })
        assertEquals(R.id.ralbeZaFragment, reached)
    }
}
