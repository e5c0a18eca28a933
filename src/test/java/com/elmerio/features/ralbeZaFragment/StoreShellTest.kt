/*
 * Exercises the store shell: its bottom tabs and their titles, the app bar search, the cart badge,
 * the mobile number sheet after login, ad taps, and a first start with no intro images. Each test
 * uses a fresh AppRun, started before and stopped after it. Where a test reads or changes the
 * server's data (users, store, carts, served requests), it does so inside
 * synchronized(app.server), so it does not race the app's requests to that server. Most tests
 * first change the server's data, then open the store through the shared helpers, then wait on
 * views with waitFor and assert on what was drawn.
 */
package com.elmerio.features.ralbeZaFragment

import app.databinding.RalbeZaBinding
import app.core2.DebouncedClickListener
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import app.home.adapters.ProductGridAdapter
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store shell: bottom tabs, the app bar title, the app bar search. */
@RunWith(RobolectricTestRunner::class)
class StoreShellTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theTabsFollowTheSchemaAndEachShowsItsScreenAndPutsItsTitleInTheAppBar() {
        val shell = app.openStore()
        val menu = (shell.binding as RalbeZaBinding).bottomNavigation.menu
        // The schema's tab bar: Home, Categories, Cart, Wishlist, Account.
        val tabs = listOf(
            R.id.nav_home_page to HomePageFragment::class.java, R.id.nav_categories to CategoriesFragment::class.java,
            R.id.nav_cart to CartFragment::class.java, R.id.nav_wishlist to WishListFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java,
        )
        // The menu's item ids, read in menu order, must equal the schema's tab order. A tab in the
        // wrong place fails even if every tab is present.
        assertEquals(tabs.map { it.first }, (0 until menu.size()).map { menu.getItem(it).itemId })
        // openTab must return the screen for every tab; a null means that tab's fragment never
        // showed.
        tabs.forEach { (tab, screen) -> assertNotNull(app.openTab(tab, screen)) }
        // Goes back to Categories, so the app bar title checked below belongs to that tab.
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // The tab's label in the store's language, from the words' tab list.
        val word = app.server.words.getAsJsonObject("ar").getAsJsonObject("mobile_app").getAsJsonArray("tabs")
            .map { it.asJsonObject }.first { it.get("type").asString == "Category" }.get("text").asString
        assertEquals(word, menu.findItem(R.id.nav_categories).title.toString())
        // The app bar subtitle can change after the tab shows, so it is polled until it matches.
        val title = app.waitFor({ it == word }) { (shell.binding as RalbeZaBinding).subtitleText.text?.toString() }
        assertEquals(word, title)
    }

    @Test
    fun aSearchFromTheAppBarListsTheMatchingProducts() {
        val shell = app.openStore()
        // Calls the shell's search entry directly with the query "beans", which must open the
        // products category screen.
        shell.onGetMoreProducts("beans")
        assertEquals(R.id.productsCategoryFragment, app.waitForScreen(R.id.productsCategoryFragment))
        val names = app.waitFor({ !it.isNullOrEmpty() }) {
            (app.find(ProductsCategoryFragment::class.java)?.binding?.recyclerView?.adapter as ProductGridAdapter?)?.products?.map { it.name }
        }
        // Both lists are sorted, so the order in which the server returns the matches does not
        // matter.
        assertEquals(listOf("Colombia beans 250g", "Ethiopia beans 250g"), names?.sortedBy { it })
    }

    @Test
    fun anItemAddedToTheCartShowsTheServersCountOnTheCartTab() {
        val shell = app.openStore()
        val list = app.openCategoryProducts(1)
        // Taps the add-to-cart button on the second product row of category 1.
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        val badge = app.waitFor({ it != null }) { (shell.binding as RalbeZaBinding).bottomNavigation.getBadge(R.id.nav_cart)?.number }
        // The expected badge is the total quantity over all server carts whose closedBy is null.
        // For example, two open carts holding 1 and 2 items give 3.
        val count = synchronized(app.server) { app.server.carts.values.filter { it.closedBy == null }.sumOf { c -> c.items.sumOf { it.quantity } } }
        assertEquals(count, badge)
    }

    @Test
    fun aCustomerWithoutAMobileNumberIsAskedForOneOnceLoggedIn() {
        // With no "phone" on the user record, the login must bring up the mobile number sheet.
        synchronized(app.server) { app.server.users[1L]!!.remove("phone") }
        app.openStore()
        app.logIn()
        assertNotNull(app.waitForFragment(ForceUpdateMobileNumberSheetFragment::class.java))
    }

    @Test
    fun theMobileNumberSheetSendsACodeToAValidNumberAndTheCodeSetsTheCustomersPhone() {
        synchronized(app.server) { app.server.users[1L]!!.remove("phone") }
        app.openStore()
        app.logIn()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ForceUpdateMobileNumberSheetFragment::class.java) }!!
        val form = sheet.binding!!
        val number = form.phoneView.findViewById<EditText>(R.id.phone_number)
        // Counts the "POST auth/login" requests the server has served, read under its lock.
        val logins = { synchronized(app.server) { app.server.served.count { it == "POST auth/login" } } }
        val before = logins()
        // A field without a number is not sent.
        number.setText("")
        // An empty number is submitted first; the pin field must still be hidden afterwards.
        form.submitButton.performClick()
        number.setText("551234567")
        // The code field shows once a code was sent.
        assertFalse(form.pinView.isVisible)
        form.submitButton.performClick()
        // The server keys the pending code by the full number: the typed digits after the +966
        // prefix.
        val code = app.waitFor({ it != null }) { app.server.pendingCode("+966551234567") }!!
        assertTrue(app.waitFor({ it == true }) { form.pinView.isVisible }!!)
        form.pinView.setText(code)
        // The server stores the phone as an object whose "number" holds the digits as a long.
        val phone = app.waitFor({ it != null }) { synchronized(app.server) { app.server.users[1L]!!.getAsJsonObject("phone")?.get("number")?.asLong } }
        assertEquals(551234567L, phone)
        // Exactly one more login than before the sheet was used: setting the phone leads to one
        // further login request.
        assertEquals(before + 1, logins())
    }

    @Test
    fun aStoreWhoseCustomersDoNotSignInByMobileAsksForNoNumber() {
        synchronized(app.server) {
            app.server.users[1L]!!.remove("phone")
            // Turning off isAllowAuthViaMobile in the store's appData must suppress the sheet,
            // even for a user with no phone.
            app.server.store.getAsJsonObject("appData").addProperty("isAllowAuthViaMobile", false)
        }
        app.openStore()
        app.logIn()
        // The predicate never holds, so this waits for waitFor's whole period, giving a late sheet
        // time to appear before the null check.
        app.waitFor({ false }) { app.find(ForceUpdateMobileNumberSheetFragment::class.java) }
        assertNull(app.find(ForceUpdateMobileNumberSheetFragment::class.java))
    }

    @Test
    fun theMobileNumberSheetShowsTheServersRefusalOfAWrongCode() {
        synchronized(app.server) { app.server.users[1L]!!.remove("phone") }
        app.openStore()
        app.logIn()
        val form = app.waitFor({ it?.binding != null }) { app.find(ForceUpdateMobileNumberSheetFragment::class.java) }!!.binding!!
        form.phoneView.findViewById<EditText>(R.id.phone_number).setText("551234567")
        form.submitButton.performClick()
        val code = app.waitFor({ it != null }) { app.server.pendingCode("+966551234567") }!!
        // Always enters a code that differs from the real one: "2222" when the code is "1111",
        // otherwise "1111".
        form.pinView.setText(if (code == "1111") "2222" else "1111")
        assertEquals("The code is wrong", app.waitFor({ it == "The code is wrong" }) { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aQuickAddToTheCartShowsTheServersMessage() {
        app.openStore()
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        val message = app.waitFor({ it != null }) { ShadowToast.getTextOfLatestToast() }
        // The toast text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(message, message!!.endsWith(" was added to the cart"))
    }

    @Test
    fun aTapOnAnAdOpensItsProduct() {
        synchronized(app.server) {
            // The first ad is made to open product 101 and to be shown on product pages.
            val ad = app.server.store.getAsJsonArray("ads")[0].asJsonObject
            ad.add("type", JsonParser.parseString("""{ "name": "product", "id": 101 }"""))
            ad.add("pages", JsonParser.parseString("""["product"]"""))
        }
        val shell = app.openStore()
        // The ads are stored a moment after the start; a product page shows its page's ads.
        app.waitFor({ it == true }) { android.preference.PreferenceManager.getDefaultSharedPreferences(app.activity!!).contains("app_ads") }
        app.openCategoryProduct(1)
        val title = app.waitFor({ it?.isShown == true }) { (shell.binding as RalbeZaBinding).root.findViewById<View>(R.id.tv_ad_title) }!!
        assertTrue(title.isShown)
        // The tap comes well after the one that opened the page (the app drops taps within 800 ms).
        DebouncedClickListener.lastClickTime = 0L
        title.performClick()
        // Only a resumed details screen holding product 101 counts, not the one for category 1's
        // product that the ad was tapped on.
        val details = app.waitFor({ it?.adapter?.product?.id == 101L }) { app.find(ProductDetailsFragment::class.java)?.takeIf { it.isResumed } }
        assertEquals(101L, details?.adapter?.product?.id)
    }

    @Test
    fun aFirstStartWithoutAnIntroShowsTheStoresWordsInTheShell() {
        // Without intro images, the first launch goes straight to the shell even though the intro
        // flag was never saved.
        synchronized(app.server) { app.server.store.getAsJsonObject("appData").remove("introImages") }
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        // Waits for a resumed shell, so its bottom menu titles have been set from the store's
        // words.
        val shell = app.waitFor({ it?.isResumed == true }) { app.find(RalbeZaFragment::class.java) }!!
        // The schema's tab says "Categories"; the store's Arabic words name it.
        assertEquals("التصنيفات", (shell.binding as RalbeZaBinding).bottomNavigation.menu.findItem(R.id.nav_categories).title.toString())
    }
}
