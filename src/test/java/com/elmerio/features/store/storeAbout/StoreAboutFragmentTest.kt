/*
 * Checks the account tab's rows built from the store's about data. A Pages entry row opens
 * StoreAboutFragment, which lists that entry's items. The social row shows one icon per link in
 * the server's social array. Rows are found in SettingsAdapter by OrderAction ordinal, together
 * with the aboutItems entry at the same position. socialIcons waits for the links, scrolls the
 * social row into view and reads each icon from its inner strip. Because the tests compare against
 * the server's own JSON, a link added to that JSON before the store opens must appear in the row.
 */
package com.elmerio.features.store.storeAbout

import app.ratings.MultiTypeAdapter
import app.store.OrderAction
import app.store.SettingsAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.models.StoreAbout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.views.SocialMediaView
import app.store.SocialMediaViewHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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
        // The screen's title is the entry's name, Pages.
        assertEquals("Pages", screen.binding!!.titleText.text.toString())
        assertEquals(listOf("About us", "Shipping policy", "Returns"), (screen.binding!!.recyclerView.adapter as MultiTypeAdapter).items.map { (it as StoreAbout).name })
    }

    /** The icons drawn in the account tab's row of the store's social links. */
    private fun socialIcons(): List<TextView> {
        val list = app.accountList()
        val adapter = list.adapter as SettingsAdapter
        // The row shows at once, empty; the store's links come with its "about" entries, which move it down the list.
        val position = app.waitFor({ it != null && adapter.aboutItems.any { about -> about.type == StoreAbout.ContactType.SocialLinks } }) {
            (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == OrderAction.SOCIAL.ordinal }
        }!!
        list.scrollToPosition(position)
        // The first child of SocialMediaView is the strip of link icons.
        val strip = (app.row({ list }, position) as SocialMediaView).getChildAt(0) as RecyclerView
        // The strip fills after the row is shown, so the test waits for a positive item count.
        val count = app.waitFor({ it != null && it > 0 }) { strip.adapter?.itemCount }!!
        return (0 until count).map { (strip.getChildViewHolder(app.row({ strip }, it)!!) as SocialMediaViewHolder).binding.icon }
    }

    @Test
    fun theSocialRowShowsEachLinksIconAndATapOpensTheLink() {
        app.openStore()
        val social = app.server.store.getAsJsonArray("social").map { it.asJsonObject }
        val icons = socialIcons()
        // Each link's icon is an int code point. Character.toChars turns it into the text the icon
        // view must show, in the same order as the JSON.
        assertEquals(social.map { String(Character.toChars(it.get("icon").asInt)) }, icons.map { it.text.toString() })
        assertTrue(icons.all { it.width > 0 })
        // Clicking the first icon must start an activity whose data is that link's url.
        icons[0].performClick()
        assertEquals(social[0].get("url").asString, shadowOf(app.activity!!).nextStartedActivity.dataString)
    }

    @Test
    fun aStoreWithATikTokLinkShowsItInTheSocialRow() {
        val link = com.google.gson.JsonParser.parseString("""{ "name": "TikTok", "type": "tiktok", "url": "https://tiktok.example/store", "icon": 59665 }""").asJsonObject
        // The served JSON is changed under app.server's lock and before the store opens, so the
        // new link is in the data the app loads.
        synchronized(app.server) { app.server.store.getAsJsonArray("social").add(link) }
        app.openStore()
        // The link was appended last, so it is the last icon in the strip.
        val tiktok = socialIcons().last()
        assertEquals(String(Character.toChars(link.get("icon").asInt)), tiktok.text.toString())
        assertTrue(tiktok.width > 0)
    }
}
