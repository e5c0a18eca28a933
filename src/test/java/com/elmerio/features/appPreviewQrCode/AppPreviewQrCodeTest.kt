/*
 * Drives the whole app through AppRun to the preview scanner and through it. CameraX is set up
 * with an executor that only holds tasks, so no camera ever runs. The test takes the splash
 * through a refused and then granted camera permission, restarts a scan, and checks that a wrong
 * code shows the server's message. It then checks that a right code restarts the app through the
 * splash with the server's new words and the code's source stored. The QrScanner.onCode callback
 * shows when the scanner is listening, and each step clears it and waits for the scanner to set it
 * again.
 */
package com.elmerio.features.appPreviewQrCode

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.lifecycle.ExperimentalCameraProviderConfiguration
import androidx.camera.lifecycle.ProcessCameraProvider
import app.core2.AppComponent
import app.core2.AppTheme
import app.storage.LanguageWordsStorage
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scanner.QrScanner

/** The app-preview scanner: a scanned preview code loads that store and starts it again from the splash. */
@RunWith(RobolectricTestRunner::class)
class AppPreviewQrCodeTest {
    /**
     * One AppRun per test, so each test has its own server and activity.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** No camera runs here: CameraX gets a camera executor that runs nothing, so the camera never starts. */
    @OptIn(ExperimentalCameraProviderConfiguration::class)
    private fun noCamera() = try {
        // CameraX takes this configuration once per process, and a later call throws, which is
        // ignored so the first configuration stays.
        ProcessCameraProvider.configureInstance(
            CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).setCameraExecutor { cameraTasks.add(it) }.build()
        )
    } catch (configuredByAnEarlierTest: IllegalStateException) {
    }

    @Test
    fun aScannedPreviewCodeLoadsThatStoreAndRestartsThroughTheSplash() {
        noCamera()
        // Clears any callback left over, so the wait below sees only the one the scanner sets when
        // it opens.
        QrScanner.onCode = null
        // Marks the intro as seen, so the launch goes on to the splash.
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        // A preview build's splash loads no store until a store is picked, so it stays: here the server holds its answers
        // until the scanner is open.
        val scanner = synchronized(app.server) {
            app.launch()
            val splash = app.find(SplashFragment::class.java)!!
            // It asks for the camera (as SplashFragmentDelay does) and the user refuses it.
            splash.permissionLauncher.launch(splash.permissions)
            // Robolectric records the request, and its request code lets the denial reach the same
            // launcher.
            val asked = shadowOf(app.activity!!).lastRequestedPermission
            app.activity!!.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            // Its retry shows a word; a touch on it asks again, and once allowed the scanner opens.
            val retry = splash.binding!!.toolbarContent.textView
            assertEquals("Allow the camera", retry.text.toString())
            // Granted before the tap, so asking again succeeds and the scanner opens.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            // The refusal's snackbar lies over it for a while: the finger waits for it to go.
            app.waitFor({ it == false }) { retry.rootView.findViewById<View>(com.google.android.material.R.id.snackbar_text)?.isShown == true }
            app.tap(retry)
            // The block's value is the scanner fragment, returned while the server is still held.
            app.waitForFragment(AppPreviewQrCodeFragment::class.java)!!
        }
        // Outside the lock the server answers again, and the scanner sets its callback once it is
        // ready.
        app.waitFor({ it != null }) { QrScanner.onCode }
        // Its scan button (a word) starts the scan again.
        QrScanner.onCode = null
        app.tap(scanner.binding!!.statusText)
        // A new callback after the tap shows that the scan started again.
        assertNotNull(app.waitFor({ it != null }) { QrScanner.onCode })
        // The previewed store's words differ from what the app has stored.
        app.server.words.getAsJsonObject("ar").getAsJsonObject("mobile_app").getAsJsonObject("strings")
            .addProperty("login", "دخول المعاينة")

        // A wrong code shows the server's message, and the scanner scans again.
        QrScanner.onCode!!.also { QrScanner.onCode = null }.invoke("https://preview.example/app?code=WRONG-1&source=qr")
        assertEquals("No store preview for this code", app.waitFor({ it != null }) { ShadowToast.getTextOfLatestToast() })
        // The scanner listens again after the wrong code, and this time gets the code of the
        // preview the server holds.
        app.waitFor({ it != null }) { QrScanner.onCode }!!.invoke("https://preview.example/app?code=PREVIEW-1&source=qr")

        // The app first goes back to the splash, then reaches the store shell.
        app.waitForScreen(R.id.splashFragment)
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        // The changed word from the server is now the stored word, so the preview's words were
        // loaded.
        assertEquals("دخول المعاينة", LanguageWordsStorage(app.activity!!).getLanguageWords().mobileApp.strings["login"])
        // The source=qr parameter of the scanned address becomes the default tracking id.
        assertEquals("qr", AppTheme.defaultTrackingId)
    }

    /**
     * The held tasks live in the companion because the CameraX configuration outlives each test.
     */
    companion object {
        // Held, never run: a dropped task would be collected and fail CameraX's start.
        private val cameraTasks = ArrayList<Runnable>()
    }
}
