/*
 * Checks that starting the main activity with a VIEW intent for a store product link lands on that
 * product's details screen. Each test gets its own AppRun, started before and stopped after it.
 * The test marks the intro as seen, builds and sets up MainActivity with the link, and makes its
 * window visible. It then waits for ProductDetailsFragment and for the adapter to hold a named
 * product before checking the id and name.
 */
package com.elmerio.features.mainActivity

import android.content.Intent
import android.net.Uri
import android.view.ViewRootImpl
import app.core2.AppComponent
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A store link given to the app opens its screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aProductLinkOpensTheProduct() {
        // Marking the intro as seen makes the start skip the intro screen, as
        // MainActivityStartTest shows.
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        // The system starts the app with the tapped link, as for the launcher but with a VIEW intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/store/p201"))
        val launched = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        (launched.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // Waits until the adapter holds a product that has a name, so both assertions read the
        // same loaded product.
        val product = app.waitFor({ it?.name != null }) { details.adapter.product }!!
        // The expected id 201 is the number at the end of the link's path.
        assertEquals(201L, product.id)
        assertEquals("Stoneware mug", product.name)
    }
}
