/*
 * Runs the app in Robolectric for a test, and gives the helpers that drive it the way a user
 * would. start() points AppTheme.baseUrl at a new StoreServer, resets the shared click time and
 * the locale, and registers lifecycle callbacks that keep the latest MainActivity. launch() builds
 * that activity from the launcher intent, and stop() takes down its window and stops the server.
 * waitFor is the only thing that advances the app's clock, and the screen, fragment, row, tap,
 * navigation and login helpers below are all built on it. A test calls start, then launch or
 * openStore, then these helpers, then stop.
 */
package com.elmerio.features.mainActivity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewRootImpl
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.core2.AppComponent
import app.core2.AppTheme
import app.stub.StoreServer
import com.elmerio.aloyayri.R
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The app run from its launcher intent against the stand-in store server, as the tests drive it. */
class AppRun {
    /**
     * A new server per AppRun, so no test sees another test's carts, sessions or codes.
     */
    val server = StoreServer()

    /** The activity last created. */
    var activity: MainActivity? = null

    fun start() {
        AppTheme.baseUrl = server.start(0)
        // Each test starts the device clock afresh; a click time kept from an earlier test would
        // swallow this test's clicks.
        app.core2.DebouncedClickListener.lastClickTime = 0L
        // The device already speaks the store's language, so the splash needs no restart.
        Locale.setDefault(Locale("ar"))
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(created: Activity, state: Bundle?) {
                // Activities other than MainActivity leave the last MainActivity in place.
                activity = created as? MainActivity ?: activity
                // An activity restarted for a new language gets a new window, told it is visible as in launch().
                if (state != null) created.window.decorView.post { (created.window.decorView.parent as? ViewRootImpl)?.dispatchAppVisibility(true) }
            }
            override fun onActivityStarted(started: Activity) {}
            override fun onActivityResumed(resumed: Activity) {}
            override fun onActivityPaused(paused: Activity) {}
            override fun onActivityStopped(stopped: Activity) {}
            override fun onActivitySaveInstanceState(saved: Activity, state: Bundle) {}
            override fun onActivityDestroyed(destroyed: Activity) {}
        })
    }

    fun stop() {
        // The activity's window is taken down, so a frame it still asked for can't run while the next test sets
        // up (Robolectric's frame callbacks outlive the test otherwise).
        activity?.let { runCatching { it.windowManager.removeViewImmediate(it.window.decorView) } }
        server.stop()
    }

    /**
     * Read afresh on each use from the running application's Hilt component.
     */
    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume.
        val launched = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Robolectric adds the window without telling it that the app is visible, so views (the splash
        // animation among them) would stay hidden; the device's window manager does tell it.
        (launched.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
    }

    /** The main navigation's current screen. */
    fun screen(): Int? =
        (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_activity) as NavHostFragment?)
            ?.navController?.currentDestination?.id

    /** Runs the app's clock until [done] holds or ten seconds have passed; returns [done]'s last value. */
    fun <T> waitFor(done: (T?) -> Boolean, read: () -> T?): T? {
        // At most 100 steps of 100 ms each, which is the ten seconds of app clock.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A check that holds returns a second call of read, not the value just checked.
            if (done(read())) return read()
            // Real time in which the server's and the app's background threads can move on.
            Thread.sleep(20)
        }
        // After ten seconds the last value comes back without failing, so callers fail on it with
        // !! or an assertion.
        return read()
    }

    /**
     * Returns the screen reached, or whatever screen shows after ten seconds.
     */
    fun waitForScreen(id: Int): Int? = waitFor({ it == id }, ::screen)

    /** The first fragment of [type] anywhere in the activity. */
    fun <T : Fragment> find(type: Class<T>): T? = activity?.supportFragmentManager?.let { search(it, type) }

    /**
     * Searches depth-first, each fragment before its child fragments, and returns the first match.
     */
    private fun <T : Fragment> search(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            search(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}

/** Starts the app past the intro and returns the store shell once shown. */
fun AppRun.openStore(): com.elmerio.features.ralbeZaFragment.RalbeZaFragment {
    // Marks the intro as seen, so launching goes to the store.
    AppComponent.provideCacheStore(component).saveOpenIntro(true)
    launch()
    waitForScreen(R.id.ralbeZaFragment)
    // The shell is returned only once it is resumed.
    return waitFor({ it?.isResumed == true }) { find(com.elmerio.features.ralbeZaFragment.RalbeZaFragment::class.java) }!!
}

/** Selects the shell's bottom tab [tab] as a tap on it does; returns the tab's [screen] once resumed. */
fun <T : Fragment> AppRun.openTab(tab: Int, screen: Class<T>): T? {
    (find(com.elmerio.features.ralbeZaFragment.RalbeZaFragment::class.java)!!.binding as app.databinding.RalbeZaBinding).bottomNavigation.selectedItemId = tab
    return waitFor({ it?.isResumed == true }) { find(screen) }
}

/** A pull to refresh on [layout]: the gesture ends in the layout's refresh listener, which is called here. */
fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    // The listener is a private field of SwipeRefreshLayout, so it is read by reflection.
    val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** The list row at [position] once laid out. */
fun AppRun.row(list: () -> androidx.recyclerview.widget.RecyclerView?, position: Int): android.view.View? =
    waitFor({ it != null }) { list()?.findViewHolderForAdapterPosition(position)?.itemView }
        // A tap on the row comes well after the last one (the app drops taps within 800 ms).
        .also { app.core2.DebouncedClickListener.lastClickTime = 0L }

/** Opens the categories tab and the products list of the category at [position] by tapping its row. */
fun AppRun.openCategoryProducts(position: Int): com.elmerio.features.store.productsCategory.ProductsCategoryFragment {
    openTab(R.id.nav_categories, com.elmerio.features.store.categories.CategoriesFragment::class.java)
    // Waits for the categories to be loaded, not just for the fragment.
    val categories = waitFor({ it?.categoriesAdapter?.categories?.isNotEmpty() == true }) {
        find(com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment::class.java)
    }!!
    // Taps the row, which opens that category's products.
    row({ categories.binding?.list }, position)!!.performClick()
    // Returns the products screen only once its list has at least one item.
    return waitFor({ (it?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0 }) {
        find(com.elmerio.features.store.productsCategory.ProductsCategoryFragment::class.java)
    }!!
}

/** Opens the products of the category at [category] and the details of the product at [position] in it. */
fun AppRun.openCategoryProduct(category: Int, position: Int = 0): com.elmerio.features.store.productDetails.ProductDetailsFragment {
    val list = openCategoryProducts(category)
    row({ list.binding?.recyclerView }, position)!!.performClick()
    return waitForFragment(com.elmerio.features.store.productDetails.ProductDetailsFragment::class.java)!!
}

/** The open cart line of [productId] on the server. */
fun AppRun.cartLine(productId: Long): app.stub.StoreServer.CartItem? = synchronized(server) {
    // Only carts that nobody closed count, and the first line for the product among them is
    // returned.
    server.carts.values.filter { it.closedBy == null }.flatMap { it.items }.firstOrNull { it.productId == productId }
}

/**
 * Pays on the server's payment page shown in [sheet]: the page's form goes to the server, then the
 * web view loads the result page it is sent on to and runs the page's script (its calls to the
 * app's "Android" bridge).
 */
fun AppRun.payOnPaymentPage(sheet: com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment) {
    val web = sheet.binding!!.webView
    val page = waitFor({ it != null }) { shadowOf(web).lastLoadedUrl }!!
    // The form is posted directly to the page's address, without a web view.
    val form = (java.net.URL(page).openConnection() as java.net.HttpURLConnection).apply {
        requestMethod = "POST"
        // Redirects are not followed, so the Location header below names the result page.
        instanceFollowRedirects = false
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The same body the page's form would send when paying.
        outputStream.use { it.write("action=pay".toByteArray()) }
    }
    // The result page the server sends the form on to.
    val result = form.getHeaderField("Location")!!
    // Tells the app's web view client that the result page started loading, as the web view would.
    shadowOf(web).webViewClient.onPageStarted(web, result, null)
    // The result page's script, read as plain text from the server.
    val script = java.net.URL(result).readText()
    val bridge = shadowOf(web).getJavascriptInterface("Android") as app.ui3.JsEventBridge
    // A double-quoted string literal with its backslash escapes, captured with its quotes for Gson
    // to decode.
    val string = "(\"(?:[^\"\\\\]|\\\\.)*\")"
    val gson = com.google.gson.Gson()
    Regex("Android\\.customEventWithData\\($string, $string\\)").findAll(script).forEach {
        // Each call found in the script reaches the app's bridge with its two decoded strings.
        bridge.customEventWithData(gson.fromJson(it.groupValues[1], String::class.java), gson.fromJson(it.groupValues[2], String::class.java))
    }
}


/** Waits until a resumed fragment of [type] is on screen; returns it. */
fun <T : Fragment> AppRun.waitForFragment(type: Class<T>): T? = waitFor({ it?.isResumed == true }) { find(type) }

/** The account tab's list (header, account rows, settings rows). */
fun AppRun.accountList(): androidx.recyclerview.widget.RecyclerView =
    openTab(R.id.nav_settings, com.elmerio.features.store.settings.SettingsFragment::class.java)!!.binding!!.mItemList

/** The keys of the signed-in customer's account rows ("profile", "orders"...), once laid out. */
fun AppRun.accountRows(): androidx.recyclerview.widget.RecyclerView {
    val list = accountList()
    // Row 1 is the section of account rows, which is a SettingsListView.
    val section = row({ list }, 1) as app.settings.list.SettingsListView
    // The section's own RecyclerView holds the rows.
    return (0 until section.childCount).map { section.getChildAt(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
}

/** Taps the signed-in customer's account row [key] ("orders", "rating", "notifications"...). */
fun AppRun.openAccountRow(key: String) {
    val rows = accountRows()
    // Right after a login the rows may still be the guest's until the account tab rebinds them.
    val index = waitFor({ it != null && it >= 0 }) { (rows.adapter as app.ratings.MultiTypeAdapter).items.indexOfFirst { (it as com.elmerio.models.StoreAbout).id == key } }!!
    row({ rows }, index)!!.performClick()
}

/**
 * Logs [email] in through the app's own screens: the account tab's guest header, the login
 * screen's e-mail tab and the code screen, typing the code the server issued.
 */
fun AppRun.logIn(email: String = "sara@example.com") {
    val list = accountList()
    // Row 0 is the guest header, which opens the login screen.
    row({ list }, 0)!!.performClick()
    val login = waitForFragment(com.elmerio.features.authentication.login.LoginFragment::class.java)!!
    val tabs = login.binding!!.tabLayout
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == false }.select()
    login.binding!!.emailView.findViewById<android.widget.EditText>(R.id.et_email).setText(email)
    login.binding!!.actionButton.performClick()
    val verification = waitForFragment(com.elmerio.features.authentication.verification.VerificationFragment::class.java)!!
    val code = waitFor({ it != null }) { server.pendingCode(email) }!!
    // Typing the issued code submits it.
    verification.binding!!.codeInput.setText(code)
    // Done once the code screen has left the front.
    waitFor({ it == true }) { !verification.isResumed }
}

/** The seed's word at [path] ("blocks.header.login") in the app's current language, as the server sends it. */
fun AppRun.seedWord(path: String): String {
    // Words are kept per language ISO code, so the current language picks the subtree.
    val iso = app.storage.LanguageStorage(activity!!).getCurrentLanguage().isoCode!!
    // Each part of the path goes one level down: for "blocks.header.login" that is words[iso],
    // then "blocks", then "header", then "login".
    return path.split('.').fold(server.words.getAsJsonObject(iso) as com.google.gson.JsonElement) { at, key -> at.asJsonObject.get(key) }.asString
}

/** The comments [list] draws: the body text (or what [read] gives) of each row, scrolled into view in turn. */
fun drawnComments(list: androidx.recyclerview.widget.RecyclerView?, read: (app.databinding.CommentItemBinding) -> String? = { it.bodyText.text?.toString() }): List<String> = list?.let { rv ->
    (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull {
        // Rows off the screen have no view holder until the list is scrolled to them.
        rv.scrollToPosition(it)
        // The row is laid out now, as the next frame would lay it out.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(rv.width, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(rv.height, android.view.View.MeasureSpec.EXACTLY))
        // Measuring and laying out the list at its own size makes the row's view holder exist now.
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        // A row without a comment binding gives null, and mapNotNull drops it.
        rv.findViewHolderForAdapterPosition(it)?.itemView?.let { row -> androidx.databinding.DataBindingUtil.getBinding<app.databinding.CommentItemBinding>(row)?.let(read) }
    }
}.orEmpty()

/**
 * A finger's tap in the middle of [view], sent through its window as the screen gets it, well after the last tap
 * (the app drops taps within 800 ms). The view must be drawn: shown, with a size.
 */
fun AppRun.tap(view: android.view.View) {
    // A finger comes once the screen has settled (a list's scroll or a sheet's rise has ended).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    // Fails with the view and its size when the view has no size or isn't shown.
    check(view.isShown && view.width > 0 && view.height > 0) { "not drawn: $view ${view.width}x${view.height}" }
    // The app drops taps that come within 800 ms of the last, so the click time is reset.
    app.core2.DebouncedClickListener.lastClickTime = 0L
    // The finger scrolls the view into sight first, dragging up the sheet that holds it if need be.
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    // Still hidden: the nearest parent driven by a BottomSheetBehavior is expanded, and the clock
    // runs while the sheet rises.
    if (!view.getGlobalVisibleRect(android.graphics.Rect())) {
        generateSequence(view.parent as? android.view.View) { it.parent as? android.view.View }
            .firstNotNullOfOrNull { (it.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)?.behavior as? com.google.android.material.bottomsheet.BottomSheetBehavior<*> }
            ?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
    // The view's position in its window, which is where touches are aimed.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    // The middle of the view: a 200 by 100 view at (40, 300) is tapped at (140, 350).
    val y = at[1] + view.height / 2f
    // The point must be on the screen and the view visible, or the touch would miss it.
    check(x >= 0 && y >= 0 && x < view.rootView.width && y < view.rootView.height && view.getGlobalVisibleRect(android.graphics.Rect())) { "off the screen: $view at $x,$y" }
    // Sent to the root view, so the touch goes through hit-testing to whatever view lies at that
    // point.
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    // The finger lifts 10 ms after it went down, which the view reads as a tap.
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
}
