/*
 * Drives the QR scanner under Robolectric without a real scan. Each test sets the served store to
 * the custom categories design, grants the camera permission, blocks CameraX and opens the scanner
 * from the categories tab. It then calls QrScanner.onCode directly with a code string and checks
 * where the app goes: to the matching product's details page, or to the not-found toast. onCode
 * and the CameraX configuration are both process-wide. So openScanner clears onCode before each
 * run, and noCamera tolerates a configuration left by an earlier test.
 */
package com.elmerio.features.store.qrCode

import android.Manifest
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ExperimentalCameraProviderConfiguration
import androidx.camera.lifecycle.ProcessCameraProvider
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scanner.QrScanner

/** The QR scanner opened from the search bar of the custom-design categories tab. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {
    /**
     * A fresh AppRun per test instance; start and stop bracket every test so screens and server
     * data do not carry over between tests.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens the scanner with the search bar's QR button (camera allowed) and returns it once it scans. */
    private fun openScanner(): QrCodeFragment {
        // A store whose categories page has its own design (search bar with the QR button).
        app.server.store.getAsJsonObject("appData").addProperty("categoriesDesign", "Custom")
        // The permission is granted before the QR button is tapped, so the scanner opens with the
        // camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Cleared so the later wait on onCode only succeeds once this test's scanner has set it,
        // not with a callback left from an earlier test in the same process.
        QrScanner.onCode = null
        // Runs before the store opens, so CameraX is configured before anything asks for the
        // camera provider.
        noCamera()
        app.openStore()
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // The search bar shows at once; its QR button works once the server's categories answer has set it up.
        val categories = app.waitFor({ it?.binding?.resultContainer?.isShown == true && it.binding?.customSearch?.onQrCodeClicked != null }) {
            app.find(CustomDesignCategoriesFragment::class.java)
        }!!
        // In this layout the QR button is the bar's clearIcon view; tapping it is what navigates
        // to QrCodeFragment.
        app.tap(categories.binding!!.customSearch.binding.clearIcon)
        val scanner = app.waitForFragment(QrCodeFragment::class.java)!!
        // The fragment can appear before the scanner registers its callback, so the test also
        // waits for onCode; otherwise read would hit a null.
        app.waitFor({ it != null }) { QrScanner.onCode }
        return scanner
    }

    /** The camera reads [code]: the scanner hands it to the screen's callback (no camera runs here). */
    private fun read(code: String) = QrScanner.onCode!!.invoke(code)

    @Test
    fun aCodeNamingAProductOpensThatProduct() {
        openScanner()
        // MUG-STN is the code the test expects to lead to product 201.
        read("MUG-STN")
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // The details page may fill its adapter after the fragment shows, so the product id is
        // polled until it is set.
        assertEquals(201L, app.waitFor({ it != null }) { details.adapter.product?.id })
    }

    @Test
    fun aCodeNamingNothingShowsTheNotFoundMessage() {
        openScanner()
        read("NO-SUCH-CODE")
        // Polls the latest toast until it carries the not-found text, then asserts on the value
        // the wait returns.
        assertEquals("المنتج غير موجود", app.waitFor({ it == "المنتج غير موجود" }) { ShadowToast.getTextOfLatestToast() })
    }

    companion object {
        // Held, never run: a dropped task would be collected and fail CameraX's start.
        private val cameraTasks = ArrayList<Runnable>()

        /**
         * No camera runs here: CameraX gets a camera executor that runs nothing, so the camera never
         * starts (the provider stays pending) while the scanner screen waits for codes.
         */
        @OptIn(ExperimentalCameraProviderConfiguration::class)
        fun noCamera() = try {
            // configureInstance can succeed only once per process, and later tests get
            // IllegalStateException. The exception is swallowed because the first call's executor,
            // which holds its tasks in the shared cameraTasks, stays in place.
            ProcessCameraProvider.configureInstance(
                CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setCameraExecutor { cameraTasks.add(it) }.build()
            )
        } catch (configuredByAnEarlierTest: IllegalStateException) {
        }
    }
}
