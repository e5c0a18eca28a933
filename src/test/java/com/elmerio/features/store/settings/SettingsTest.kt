/*
 * Walks through the account tab under Robolectric. It covers the rows a guest and a logged-in
 * customer get, the currency and language sheets that restart the store, logging in and out, and
 * the general section's share, rate, contact and pages rows. Tests reach rows through AppRun
 * helpers such as accountList, row and openAccountRow, and find special rows by scanning the
 * adapter for a view type. A sheet choice is made by checking the radio button whose tag holds the
 * wanted Currency or language. Pressing the sheet's button goes through splashFragment back to
 * ralbeZaFragment, and the tests then read the stored choice.
 */
package com.elmerio.features.store.settings

import app.ratings.MultiTypeAdapter
import app.settings.views.GuestPromptView
import app.settings.views.SettingsViewHolder
import app.storage.CurrencyStorage
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.accountRows
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.seedWord
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.selectCurrency.SelectCurrencySheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.models.appArchitecture.SchemaModel
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import com.elmerio.models.Currency
import com.elmerio.models.StoreAbout
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppTheme
import app.settings.list.SettingsListView
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.features.store.storeAbout.StoreAboutFragment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account tab: rows for a guest and for a customer, and the currency and language sheets. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /**
     * Reads each row's id from the account list adapter's items, which are all cast to StoreAbout;
     * a guest gets an empty list.
     */
    private fun accountKeys() = (app.accountRows().adapter as MultiTypeAdapter).items.map { (it as StoreAbout).id }

    @Test
    fun aGuestGetsTheLoginPromptAndACustomerTheirAccountRows() {
        app.openStore()
        val guest = app.accountList()
        // For a guest, the first row is the login prompt view rather than a settings row.
        assertTrue(app.row({ guest }, 0) is GuestPromptView)
        assertEquals(emptyList<String>(), accountKeys())

        app.logIn()
        // A new start shows the customer's rows too.
        app.openStore()
        val customer = app.accountList()
        // row waits until position 0 is laid out; its view holder is then checked through
        // findViewHolderForAdapterPosition.
        app.row({ customer }, 0)
        assertTrue(customer.findViewHolderForAdapterPosition(0) is SettingsViewHolder)
        // The store has a wish list tab, so the wish list is no account row.
        assertEquals(listOf("profile", "orders", "rating", "notifications"), accountKeys())
    }

    @Test
    fun theCurrencySheetSwitchesTheStoresCurrency() {
        app.openStore()
        val list = app.accountList()
        val adapter = list.adapter!!
        // The currency row's view type (OrderAction.CURRENCY).
        val position = app.waitFor({ it != null }) { (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 6 } }!!
        // Scrolled into view first so that row can return a laid-out view at that position.
        list.scrollToPosition(position)
        app.row({ list }, position)!!.performClick()
        val sheet = app.waitForFragment(SelectCurrencySheetFragment::class.java)!!
        val group = sheet.binding!!.radioGroup
        // Each radio button's tag holds its Currency; the button whose code is USD is checked by
        // its id.
        group.check((0 until group.childCount).map { group.getChildAt(it) }.first { (it.tag as Currency).code == "USD" }.id)
        sheet.binding!!.buttonView.performClick()
        // The restart shows as first reaching splashFragment and then ralbeZaFragment again; the
        // stored currency is read only after both.
        app.waitForScreen(R.id.splashFragment)
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        // CurrencyStorage is read from the activity, so the test checks the choice that was saved,
        // not just the sheet's state.
        assertEquals("USD", CurrencyStorage(app.activity!!).currentCurrency)
    }

    @Test
    fun theLanguageSheetRestartsTheStoreInTheChosenLanguage() {
        app.openStore()
        val list = app.accountList()
        val adapter = list.adapter!!
        // The language row's view type (OrderAction.LANGUAGE).
        val position = app.waitFor({ it != null }) { (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 8 } }!!
        list.scrollToPosition(position)
        app.row({ list }, position)!!.performClick()
        val sheet = app.waitForFragment(SelectLanguageSheetFragment::class.java)!!
        val group = sheet.binding!!.radioGroup
        // The language radio buttons are tagged with SchemaModel.Supported; the one whose isoCode
        // is en is picked.
        group.check((0 until group.childCount).map { group.getChildAt(it) }.first { (it.tag as SchemaModel.Supported).isoCode == "en" }.id)
        sheet.binding!!.buttonView.performClick()
        app.waitForScreen(R.id.splashFragment)
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        assertEquals("en", LanguageStorage(app.activity!!).getCurrentLanguage().isoCode)
        // The stored word list must have switched as well, so the login string reads in English.
        assertEquals("Log in", LanguageWordsStorage(app.activity!!).getLanguageWords().mobileApp.strings["login"])
    }

    @Test
    fun afterAnInAppLoginTheAccountHeaderShowsTheCustomer() {
        app.openStore()
        app.logIn()
        val list = app.accountList()
        // The tab turns to the customer's rows; the user scrolls back up to the header.
        app.waitFor({ it == true }) { list.adapter?.getItemViewType(0) == 2 }
        list.scrollToPosition(0)
        // as? yields null while the holder at position 0 is of another type or not yet bound, so
        // the poll retries until the name reads Sara Ali.
        val name = app.waitFor({ it == "Sara Ali" }) {
            val h = list.findViewHolderForAdapterPosition(0)
            (h as? SettingsViewHolder)?.binding?.nameText?.text?.toString()
        }
        assertEquals("Sara Ali", name)
    }

    @Test
    fun loggingOutEndsTheSessionAndTheAccountTabShowsTheGuestAgain() {
        app.openStore()
        app.logIn()
        // A product page registers for the same login result as the account tab.
        app.openCategoryProduct(1)
        val list = app.accountList()
        val adapter = list.adapter!!
        // The logout row's view type (OrderAction.LOGOUT).
        val position = app.waitFor({ it != null }) { (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 7 } }!!
        list.scrollToPosition(position)
        // Clicks the logout row, the row of view type 7 found above.
        app.row({ list }, position)!!.performClick()
        list.scrollToPosition(0)
        // After logout, position 0 must become the guest prompt again; the list was scrolled to
        // the top so that row is laid out.
        assertTrue(app.waitFor({ it is GuestPromptView }) { list.findViewHolderForAdapterPosition(0)?.itemView } is GuestPromptView)
        // Both the login model and the user must be gone from the shared store, not only from the
        // view.
        assertNull(app.component.provideUserSharedStore().getLoginModel())
        assertNull(app.component.provideUserSharedStore().getUser())
    }

    /** Taps the general section's row [key] ("share_app", "rate_us", "contact_us", "intro_pages") once listed. */
    private fun tapGeneralRow(key: String) {
        val list = app.accountList()
        // The general section is the third row, a SettingsListView that holds a title and an inner
        // RecyclerView of rows.
        val section = app.row({ list }, 2) as SettingsListView
        val rows = (0 until section.childCount).map { section.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // indexOfFirst gives -1 until the row with key is listed, so the wait requires a
        // non-negative index.
        val index = app.waitFor({ it != null && it >= 0 }) { (rows.adapter as MultiTypeAdapter).items.indexOfFirst { (it as StoreAbout).id == key } }!!
        app.row({ rows }, index)!!.performClick()
    }

    @Test
    fun theShareRowSharesTheStoresAppLink() {
        app.openStore()
        tapGeneralRow("share_app")
        // The share row starts a chooser; the text checked below is carried by the intent it
        // wraps.
        val chooser = shadowOf(app.activity!!).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is AppTheme.baseUrl followed by app.
        assertEquals("${AppTheme.baseUrl}app", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theRateRowOpensTheAppsStorePage() {
        app.openStore()
        tapGeneralRow("rate_us")
        // The rate row opens a market URI built from the running activity's package name.
        assertEquals("market://details?id=${app.activity!!.packageName}", shadowOf(app.activity!!).nextStartedActivity.dataString)
    }

    @Test
    fun theContactAndPagesRowsListTheStoresEntriesAndOneOpensItsPage() {
        app.openStore()
        // Kept as a lambda because the sheet is looked up twice, once for pages and once for
        // contacts.
        val listed = { app.waitFor({ it?.binding?.recyclerView?.adapter?.itemCount ?: 0 > 0 }) { app.find(SettingsOptionsSheetFragment::class.java) }!! }
        tapGeneralRow("intro_pages")
        val pages = listed()
        assertEquals(listOf("About us", "Shipping policy", "Returns"), (pages.binding!!.recyclerView.adapter as MultiTypeAdapter).items.map { (it as StoreAbout).name })
        // Dismissed at once so the next lookup finds the contacts sheet and not this one.
        pages.dismissNow()

        tapGeneralRow("contact_us")
        val contacts = listed()
        assertEquals(listOf("Email", "Phone", "WhatsApp"), (contacts.binding!!.recyclerView.adapter as MultiTypeAdapter).items.map { (it as StoreAbout).name })
        // The second contact entry, Phone, opens StoreAboutFragment with the entry's name as its
        // title.
        app.row({ contacts.binding?.recyclerView }, 1)!!.performClick()
        val screen = app.waitFor({ it?.binding != null }) { app.find(StoreAboutFragment::class.java) }!!
        assertEquals("Phone", screen.binding!!.titleText.text.toString())
        // Back returns to the account tab with the contacts sheet as it was.
        app.activity!!.onBackPressedDispatcher.onBackPressed()
        // After back, the contacts sheet must still be showing with its root view visible.
        assertTrue(app.waitFor({ it == true }) { contacts.dialog?.isShowing == true && contacts.binding!!.root.isShown }!!)
    }

    /** The label views drawn in the rows of the account tab's section [section]. */
    private fun labels(section: SettingsListView): List<android.widget.TextView> {
        val rows = (0 until section.childCount).map { section.getChildAt(it) }.filterIsInstance<RecyclerView>().first()
        // Maps each inner row to the labelView of its PanelViewHolder; row lays the item out
        // before its holder is read.
        return (0 until rows.adapter!!.itemCount).map { (rows.getChildViewHolder(app.row({ rows }, it)!!) as app.store.PanelViewHolder).binding.labelView }
    }

    @Test
    fun theAccountTabsSectionsAndRowsShowTheStoresWordsAndARowOpensItsScreen() {
        app.openStore()
        app.logIn()
        val list = app.accountList()
        app.waitFor({ it == true }) { list.adapter?.getItemViewType(0) == 2 }
        val account = app.row({ list }, 1) as SettingsListView
        // The account section's first child is its title, which shows the seeded personal profile
        // word.
        assertEquals(app.seedWord("pages.profile.personal_profile"), (account.getChildAt(0) as android.widget.TextView).text.toString())
        val rows = labels(account).toMutableList()
        // Scrolled so the general section at position 2 is laid out before it is read.
        list.scrollToPosition(2)
        val general = app.row({ list }, 2) as SettingsListView
        assertEquals(app.seedWord("common.elements.general_settings"), (general.getChildAt(0) as android.widget.TextView).text.toString())
        rows += labels(general)
        val words = listOf("common.titles.profile", "common.titles.orders", "common.titles.rating", "common.titles.notifications",
            "common.elements.share", "mobile_app.strings.rate_us", "blocks.footer.social", "common.titles.profile_pages")
        // The labels from both sections, in order, must equal the seeded words: four account rows,
        // then four general rows.
        assertEquals(words.map { app.seedWord(it) }, rows.map { it.text.toString() })
        // A width above zero shows that each label was actually laid out.
        assertTrue(rows.all { it.width > 0 })
        // Opens the row by its key; the orders row must lead to OrdersFragment.
        app.openAccountRow("orders")
        assertTrue(app.waitForFragment(com.elmerio.features.store.orders.OrdersFragment::class.java) != null)
    }
}
