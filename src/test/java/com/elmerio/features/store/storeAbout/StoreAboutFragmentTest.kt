package com.elmerio.features.store.storeAbout

import app.ratings.MultiTypeAdapter
import app.store.OrderAction
import app.store.SettingsAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.models.StoreAbout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account tab's rows of the store's "about" entries open the store information screen with the entry's items. */
@RunWith(RobolectricTestRunner::class)
class StoreAboutFragmentTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun anAboutEntrysRowOpensTheStoreInformationScreenWithItsItems() {
        app.openStore()
        val list = app.accountList()
        val adapter = list.adapter as SettingsAdapter
        // The row of the server's "Pages" entry.
        val position = app.waitFor({ it != null }) {
            (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == OrderAction.ABOUT_ITEM.ordinal && adapter.aboutItems[it].type == StoreAbout.ContactType.Pages }
        }!!
        list.scrollToPosition(position)
        app.row({ list }, position)!!.performClick()

        val screen = app.waitFor({ it?.binding != null }) { app.find(StoreAboutFragment::class.java) }!!
        assertEquals("Pages", screen.binding!!.titleText.text.toString())
        assertEquals(listOf("About us", "Shipping policy", "Returns"), (screen.binding!!.recyclerView.adapter as MultiTypeAdapter).items.map { (it as StoreAbout).name })
    }
}
