/*
 * Checks the loading state of ElmerioButtonView. setLoading(true, true) empties the inner button's
 * label, shows its progress bar and disables the button, and setLoading(false, true) brings back
 * the earlier label and hides the bar again. The view is built on an AppCompatActivity that
 * Robolectric sets up, so it has an activity context.
 */
package com.elmerio.views.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElmerioButtonViewTest {

    @Test
    fun loadingShowsTheSpinnerInPlaceOfTheLabelAndThenRestoresIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = ElmerioButtonView(activity, null)
        view.text = "Checkout"
        val button = view.binding!!.button
        val progressBar = view.binding!!.progressBar

        view.setLoading(true, true)
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, progressBar.visibility)
        assertFalse(button.isEnabled)

        view.setLoading(false, true)
        assertEquals("Checkout", button.text.toString())
        assertEquals(View.GONE, progressBar.visibility)
    }
}
