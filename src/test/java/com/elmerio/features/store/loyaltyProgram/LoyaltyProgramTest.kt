/*
 * Covers the loyalty program: opening it from the account header, the points and prize lists,
 * exchanging points (on the program page and from the cart) and the info sheet of a way to earn.
 * openProgram logs the customer in and taps the header's points. pointsShown, prizeCards and
 * exchange then scroll the program's list and wait for its rows, because
 * findViewHolderForAdapterPosition returns null for rows that are not laid out. Server state is
 * read and changed under the server's lock, and the seeded customer is found by email in sara().
 */
package com.elmerio.features.store.loyaltyProgram

import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import app.databinding.LoyaltyPrizeItemBinding
import app.databinding.PrizeItemBinding
import app.loyalty.LoyaltyAdapter
import app.loyalty.PrizeItemAdapter
import app.loyalty.PrizeViewHolder
import app.loyalty.holders.LoyaltyHeaderViewHolder
import app.loyalty.holders.PrizeSectionViewHolder
import app.settings.views.SettingsViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.seedWord
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import app.loyalty.PointInfoViewHolder
import app.loyalty.PointViewHolder
import app.loyalty.holders.PointsSectionViewHolder
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import com.elmerio.features.mainActivity.accountList
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The loyalty program, opened from the points on the account tab's header. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun thePointsOnTheAccountHeaderOpenTheProgramsWaysToEarn() {
        app.openStore()
        app.logIn()
        app.openStore()
        val list = app.accountList()
        // row() lays out row 0 first; otherwise the view-holder lookup on the next line would
        // return null.
        app.row({ list }, 0)
        // phoneText is the points view in the header, and tapping it opens the program.
        app.tap((list.findViewHolderForAdapterPosition(0) as SettingsViewHolder).binding.phoneText)
        val loyalty = app.waitForFragment(LoyaltyProgramFragment::class.java)!!
        val ways = app.waitFor({ !it.isNullOrEmpty() }) {
            (loyalty.binding?.itemsList?.adapter as LoyaltyAdapter?)?.loyaltyProgram?.points?.map { it.name }
        }
        // The ways to earn must match the server's "ways" names one for one, in the same order.
        assertEquals(app.server.loyalty.getAsJsonArray("ways").map { it.asJsonObject.get("name").asString }, ways)
    }

    @Test
    fun aStoreWithoutTheProgramShowsNoPointsOnTheAccountHeader() {
        // A store whose program has no prizes has no loyalty program.
        synchronized(app.server) { app.server.loyalty.add("prizes", JsonArray()) }
        app.openStore()
        app.logIn()
        app.openStore()
        val list = app.accountList()
        app.row({ list }, 0)
        val header = (list.findViewHolderForAdapterPosition(0) as SettingsViewHolder).binding
        // The hidden loyalty box hides the points and the prompt it holds.
        assertTrue(header.nameText.isShown && !header.phoneText.isShown && !header.labelText.isShown)
    }

    /** The signed-in customer's loyalty program, opened from the points on the account header. */
    private fun openProgram(): LoyaltyProgramFragment {
        // The store is opened again after logIn, so the account list shows the header of a
        // signed-in customer.
        app.openStore()
        app.logIn()
        app.openStore()
        val list = app.accountList()
        app.row({ list }, 0)
        app.tap((list.findViewHolderForAdapterPosition(0) as SettingsViewHolder).binding.phoneText)
        return app.waitForFragment(LoyaltyProgramFragment::class.java)!!
    }

    /** The points line of the program's header once it shows [points]. */
    private fun pointsShown(loyalty: LoyaltyProgramFragment, points: Long): String? =
        // The user scrolls back up to the header (the prize groups below it fill the screen).
        app.waitFor({ it?.contains(" $points ") == true }) {
            // The scroll is inside the polled block, so every poll brings row 0 back. The spaces
            // around the number keep 120 from matching text such as 1200.
            loyalty.binding?.itemsList?.scrollToPosition(0)
            (loyalty.binding?.itemsList?.findViewHolderForAdapterPosition(0) as LoyaltyHeaderViewHolder?)?.binding?.subtitle?.text?.toString()
        }

    /** The prize cards of the group at list [position] once laid out. */
    private fun prizeCards(loyalty: LoyaltyProgramFragment, position: Int): List<PrizeItemBinding> {
        // The program's header and ways to earn fill the screen above the prizes: the user scrolls down to the group.
        app.waitFor({ (it ?: 0) > position }) { loyalty.binding?.itemsList?.adapter?.itemCount }
        // Scrolling lays out the group at position, so its holder can be looked up.
        loyalty.binding?.itemsList?.scrollToPosition(position)
        val section = app.waitFor({ it != null }) { loyalty.binding?.itemsList?.findViewHolderForAdapterPosition(position) as PrizeSectionViewHolder? }!!
        // Every prize in the group's inner adapter is mapped to its bound holder, and mapNotNull
        // drops those not yet laid out. orEmpty turns a wait that returned null into an empty
        // list.
        return app.waitFor({ !it.isNullOrEmpty() }) {
            (0 until section.adapter.itemCount).mapNotNull { (section.binding.recyclerView.findViewHolderForAdapterPosition(it) as PrizeViewHolder?)?.binding }
        }.orEmpty()
    }

    /** Taps the exchange button of the prize [name] and confirms in the exchange sheet. */
    private fun exchange(loyalty: LoyaltyProgramFragment, position: Int, name: String) {
        // first throws if no card in the group has this prize name; the cast exposes the card's
        // prizeItem.
        val card = prizeCards(loyalty, position).first { (it as LoyaltyPrizeItemBinding).prizeItem?.name == name }
        // The card's exchange button holds its word and is drawn.
        assertTrue(card.pointsView.parent === card.container && card.container.width > 0)
        // Tapping the card's container opens the exchange sheet.
        app.tap(card.container)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ExchangePointsSheetFragment::class.java) }!!
        // totalText is the sheet's confirm control.
        app.tap(sheet.binding!!.totalText)
    }

    /**
     * first throws if no seeded user has this email.
     */
    private fun sara() = synchronized(app.server) { app.server.users.values.first { it.get("email")?.asString == "sara@example.com" } }

    @Test
    fun theProgramShowsTheCustomersPointsAndThePrizes() {
        val loyalty = openProgram()
        // 320 is the seeded customer's starting balance.
        assertTrue(pointsShown(loyalty, 320)!!.contains(" 320 "))
        // The points line is in the header's points card, which is drawn.
        val header = (loyalty.binding!!.itemsList.findViewHolderForAdapterPosition(0) as LoyaltyHeaderViewHolder).binding
        // The subtitle's parent is inside the header card, and the card has a drawn height.
        assertTrue((header.subtitle.parent as View).parent === header.card && header.card.height > 0)
        // Rows: header, ways to earn, the rewards title, then one row per prize group.
        val prizes = listOf(3, 4).flatMap { prizeCards(loyalty, it) }.map { (it as LoyaltyPrizeItemBinding).prizeItem?.name }
        assertEquals(listOf("Free espresso cups", "20 SAR off"), prizes)
    }

    @Test
    fun exchangingPointsForAPrizeRedeemsItAndLowersThePointsShown() {
        val loyalty = openProgram()
        pointsShown(loyalty, 320)
        exchange(loyalty, 4, "20 SAR off")
        // 320 before and 120 after means the prize cost 200 points on the server.
        assertEquals(120L, app.waitFor({ it == 120L }) { synchronized(app.server) { sara().get("points").asLong } })
        assertTrue(pointsShown(loyalty, 120)!!.contains(" 120 "))
    }

    @Test
    fun aPrizeCostingMoreThanTheCustomerHasIsRefused() {
        // Setting the balance to 150 before the program opens leaves too few points for the
        // 200-point prize.
        synchronized(app.server) { sara().addProperty("points", 150) }
        val loyalty = openProgram()
        pointsShown(loyalty, 150)
        exchange(loyalty, 4, "20 SAR off")
        // 200 needed less 150 held gives the 50 points in the message.
        assertEquals("You need 50 more points for 20 SAR off", app.waitFor({ it == "You need 50 more points for 20 SAR off" }) { ShadowToast.getTextOfLatestToast() })
        // A refused exchange leaves the server balance as it was.
        assertEquals(150L, synchronized(app.server) { sara().get("points").asLong })
    }

    @Test
    fun aPrizeExchangedFromTheCartsLoyaltyRowAppliesToTheCart() {
        // A second discount of our own: the Discounts tab holds two prizes, taller than the sheet.
        synchronized(app.server) { app.server.loyalty.getAsJsonArray("prizes")[1].asJsonObject.getAsJsonArray("items").add(com.google.gson.JsonParser.parseString("""{"id": 3, "name": "10 SAR off", "costPoints": 100, "discount": 10.0}""")) }
        app.openStore()
        app.logIn()
        // Espresso cups (40.00) in the cart, from the Mugs list.
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        app.waitFor({ it != null }) { app.cartLine(202) }
        val cart = app.openTab(R.id.nav_cart, CartFragment::class.java)!!
        // The lambda waits until the cart total shows the expected text, then returns what it
        // read.
        val total = { expected: String -> app.waitFor({ it == expected }) { cart.binding?.cartTotal?.findViewById<TextView>(R.id.tv_cart_total)?.text?.toString() } }
        // 40.00 for the cups plus 25.00 shipping makes 65.00.
        assertEquals("65.00 SAR", total("65.00 SAR"))

        // This row holds the points and an exchange label; tapping it opens the prize sheet.
        val loyaltyRow = cart.binding!!.cartTotal.findViewById<ViewGroup>(R.id.layout_loyalty_points)
        // The row holds its texts and is drawn, so it can be tapped.
        assertTrue(loyaltyRow.findViewById<View>(R.id.tv_loyalty_points) != null && loyaltyRow.width > 0 && loyaltyRow.height > 0)
        // The label is the seed's localized word, read through seedWord rather than written out
        // here.
        assertEquals(app.seedWord("pages.loyalty_program.exchange_points"), loyaltyRow.findViewById<TextView>(R.id.binding_1).text.toString())
        app.tap(loyaltyRow)
        // The sheet's binding is ready only after its views are created, so the wait checks for it
        // before the tab is tapped.
        val prizes = app.waitFor({ it?.binding != null }) { app.find(LoyaltyProgramSheetFragment::class.java) }!!
        // The "Discounts" tab.
        app.tap(prizes.binding!!.tabLayout.getTabAt(1)!!.view)
        // The Discounts page is found among the sheet's child fragments by its first prize, and
        // its row 0 must be laid out.
        val page = app.waitFor({ it?.binding?.recycler?.findViewHolderForAdapterPosition(0) != null }) {
            app.find(LoyaltyProgramSheetFragment::class.java)?.childFragmentManager?.fragments?.filterIsInstance<SelectPrizeFragment>()
                ?.firstOrNull { (it.binding?.recycler?.adapter as PrizeItemAdapter?)?.items?.firstOrNull()?.name == "20 SAR off" }
        }!!
        // The second prize's exchange button: the tab's list scrolls it into sight for the touch.
        app.tap((app.waitFor({ it != null }) { page.binding!!.recycler!!.findViewHolderForAdapterPosition(1) } as PrizeViewHolder).binding.container)
        // Position 1 is the added 10 SAR off prize, and its tap opens the exchange sheet to
        // confirm.
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ExchangePointsSheetFragment::class.java) }!!
        // Confirming applies the exchange to the open cart.
        app.tap(sheet.binding!!.totalText)

        // 40.00 less the prize's 10.00, and 25.00 shipping.
        assertEquals("55.00 SAR", total("55.00 SAR"))
        // The open cart is the one with no closedBy and with items; it must now carry the
        // exchanged prize.
        assertEquals("10 SAR off", synchronized(app.server) { app.server.carts.values.first { it.closedBy == null && it.items.isNotEmpty() }.prize?.get("name")?.asString })
    }

    @Test
    fun aWayToEarnsInfoIconShowsItsTitleAndConditions() {
        val loyalty = openProgram()
        // Row 1 of the program list is the ways-to-earn section.
        val ways = app.waitFor({ it != null }) { loyalty.binding?.itemsList?.findViewHolderForAdapterPosition(1) as PointsSectionViewHolder? }!!
        // "Review a product", the third way, earns 10 points a review.
        val review = app.waitFor({ it != null }) { ways.binding.recyclerView.findViewHolderForAdapterPosition(2) as PointViewHolder? }!!
        // The second icon on the way's row opens its info sheet.
        app.tap(review.binding.secondTextIcon)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ExchangePointsInfoSheetFragment::class.java) }!!
        assertEquals("Review a product", sheet.binding!!.iconText.getTitle())
        // Row 0 of the sheet's list is the way's first condition.
        val condition = app.waitFor({ it != null }) { sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(0) as PointInfoViewHolder? }!!
        assertEquals("Per review", condition.binding.mTextView.text.toString())
        // 10 is the points earned for each review.
        assertEquals("10", condition.binding.mIconView.getTitle())
    }
}
