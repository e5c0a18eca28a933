package com.elmerio.features.ralbeZaFragment

import android.content.Intent
import android.net.Uri
import android.view.View
import app.base.ui.ShowDownloadIcon
import app.base.ui.ShowShareIcon
import app.core2.AppComponent
import app.core2.DebouncedClickListener
import app.databinding.RalbeZaBinding
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.ralbeZaFragment.downloadAppSheet.DownloadAppSheetFragment
import com.elmerio.features.ralbeZaFragment.shareSheet.ShareSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** The store shell's share and download icons open their sheets, whose button hands the link on; its support button opens the support form. */
@RunWith(RobolectricTestRunner::class)
class AppBarSheetsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    private fun shell(): RalbeZaFragment {
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        DebouncedClickListener.lastClickTime = 0L
        return app.find(RalbeZaFragment::class.java)!!
    }

    @Test
    fun theShareIconsSheetSharesTheStoresAddress() {
        val shell = shell()
        shell.onAction(ShowShareIcon(true))
        (shell.binding as RalbeZaBinding).iconWishlist.performClick()
        val sheet = app.waitFor({ it != null }) { app.find(ShareSheetFragment::class.java)?.binding }!!
        DebouncedClickListener.lastClickTime = 0L
        sheet.linkButton.performClick()
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(AppComponent.provideAppData(app.component)?.baseURL, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDownloadIconsSheetOpensTheAppsStorePage() {
        val shell = shell()
        shell.onAction(ShowDownloadIcon(true))
        (shell.binding as RalbeZaBinding).iconHome.performClick()
        val sheet = app.waitFor({ it != null }) { app.find(DownloadAppSheetFragment::class.java)?.binding }!!
        DebouncedClickListener.lastClickTime = 0L
        sheet.linkButton.performClick()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.activity!!.packageName), opened.data)
    }

    @Test
    fun theSupportButtonSetUpFromTheSchemaOpensTheSupportRequestForm() {
        val button = (shell().binding as RalbeZaBinding).iconProfile
        assertEquals(true, app.waitFor({ it == true }) { button.visibility == View.VISIBLE })
        button.performClick()
        assertEquals(RequestActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
    }
}
