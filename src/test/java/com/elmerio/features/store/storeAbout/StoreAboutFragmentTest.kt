package com.elmerio.features.store.storeAbout

import app.core2.AppComponent
import app.databinding.RalbeZaBinding
import app.ratings.MultiTypeAdapter
import app.store.SettingsAdapter
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.StoreAbout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab's "about" entries open the store information screen with the entry's items. */
@RunWith(RobolectricTestRunner::class)
class StoreAboutFragmentTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun anAboutEntryOpensTheStoreInformationScreenWithItsItems() {
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        (app.find(RalbeZaFragment::class.java)!!.binding as RalbeZaBinding).bottomNavigation.selectedItemId = R.id.nav_settings
        val adapter = app.waitFor({ it != null }) { app.find(SettingsFragment::class.java)?.binding?.mItemList?.adapter as SettingsAdapter? }!!
        val pages = arrayListOf(StoreAbout(name = "Returns", url = "https://example.com/returns"), StoreAbout(name = "Privacy"))
        adapter.onAboutClick!!(StoreAbout(name = "Pages", type = StoreAbout.ContactType.Pages, items = pages))

        val screen = app.waitFor({ it?.binding != null }) { app.find(StoreAboutFragment::class.java) }!!
        assertEquals("Pages", screen.binding!!.titleText.text.toString())
        assertEquals(listOf("Returns", "Privacy"), (screen.binding!!.recyclerView.adapter as MultiTypeAdapter).items.map { (it as StoreAbout).name })
    }
}
