/*
 * Builds a settings section as a vertical layout: a grey title above a RecyclerView with dividers
 * between rows. setData chooses either the logged-in user's entries or the general-settings
 * entries. It wraps them in a StoreAbout group with localized names and loads the group's children
 * into the adapter. Clicks pass through StoreAboutClickHandler, which calls onUserItemClick or
 * argOnItemClick, so the owner must set those before a click can reach it. Settings, app data and
 * language words are read once at construction, so later changes are seen only if these properties
 * are replaced.
 */
package app.settings.list

import app.storage.SchemaStorage
import app.storage.LanguageWordsStorage

import viewutils.ViewUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.productoptions.BaseOptionInput
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import androidx.core.content.ContextCompat as ContextDrawables
import app.ratings.MultiTypeAdapter as StoreAboutAdapter

class SettingsListView(context: Context) : BaseOptionInput(context) {

    private val titleView: ElmerioTextView
    private val adapter: StoreAboutAdapter
    private val recyclerView: RecyclerView

    /**
     * Read from storage when the view is built; setData uses them.
     */
    var settings: AppSetting = SchemaStorage(context).getAppSettings()
    var appData: AppData = SchemaStorage(context).getAppData2()
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()
    var userShared: SessionStorage = SessionStorage(context)

    /**
     * Receives the clicked entry and the group's type, and is used only when setData was called
     * with isUser false.
     */
    internal var argOnItemClick: ((StoreAbout, StoreAbout.ContactType?) -> Unit)? = null
    /**
     * Receives the clicked entry's id, or an empty string when the id is null, and is used only
     * for the user list.
     */
    internal var onUserItemClick: ((String) -> Unit)? = null

    init {
        titleView = (ElmerioTextView(context, null).apply {
            setTextSize(16f)
            setTextColor(0xFF8A8A8A.toInt())
            includeFontPadding = false
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            layoutParams = ViewUtils.frameParams(
                LayoutSize.FILL,
                LayoutSize.WRAP,
                gravity = Gravity.CENTER
            )
            val horizontalPadding = ViewUtils.dpToPx(16f)
            setPadding(
                horizontalPadding,
                ViewUtils.dpToPx(12f),
                horizontalPadding,
                ViewUtils.dpToPx(12f)
            )
        })
        adapter = StoreAboutAdapter(1).apply {
            setHasStableIds(true)
        }
        recyclerView = RecyclerView(context, null).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            setAdapter(this@SettingsListView.adapter)
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be resolved.
            val drawable = ContextDrawables.getDrawable(context, R.drawable.line_divider_settings)!!
            itemDecoration.setDrawable(drawable)
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(context)
            layoutParams = ViewUtils.linearLayoutParams(
                LayoutSize.FILL,
                LayoutSize.WRAP
            )
        }

        // Children stack in the order they are added: the title first, then the list.
        orientation = VERTICAL
        addView(titleView)
        addView(recyclerView)
        layoutParams = ViewUtils.frameParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    private fun getLoginList(): StoreAbout {
        val store = StoreAbout()
        val items = ArrayList<StoreAbout>()
        // Entries are added only when the session is logged in. A guest gets an empty group, and
        // setData then hides both the title and the list.
        store.name = languageWords.pages.profile["personal_profile"]
        val rating = settings.rating

        if (userShared.isLoggedIn()) {
            // Profile and orders both pass -1 as the first argument, so only their string keys
            // tell them apart.
            items.add(
                StoreAbout(-1, "profile", languageWords.common.titles["profile"], 61560)
            )

            items.add(
                StoreAbout(-1, "orders", languageWords.common.titles["orders"], 59754)
            )
            // The wishlist entry is added only when the tab bar is missing or has no Wishlist tab.
            val wishListTadBar =
                appData.tabBar?.tabs?.find { it.type == ScreenType.Wishlist }
            if (wishListTadBar == null) {
                items.add(
                    StoreAbout(-2, "wish_list", languageWords.common.titles["wishlist"], 60577)
                )
            }

            // The rating entry appears when any one of the three rating features is enabled.
            if (rating.productsEnabled || rating.testimonialsEnabled || rating.shippingEnabled) {
                items.add(
                    StoreAbout(-3, "rating", languageWords.common.titles["rating"], 61352)
                )
            }

            val notificationsTadBar =
                appData.tabBar?.tabs?.find { it.type == ScreenType.Notification }
            // Like the wishlist entry, the notifications entry is listed only when no Notification
            // tab exists.
            if (notificationsTadBar == null) {
                items.add(
                    StoreAbout(-5, "notifications", languageWords.common.titles["notifications"], 59821)
                )
            }
        }
        store.items = items

        return store
    }

    /**
     * Always returns the same four entries, whatever the login state.
     */
    private fun getGeneralSettings(): StoreAbout {
        val store = StoreAbout()
        val items = ArrayList<StoreAbout>()
        store.name = languageWords.common.elements["general_settings"]

        items.add(
            StoreAbout(-6, "share_app", languageWords.common.elements["share"], 61221)
        )

        items.add(
            StoreAbout(-7, "rate_us", languageWords.mobileApp.strings["rate_us"], 61352)
        )
        items.add(
            StoreAbout(-8, "contact_us", languageWords.blocks.footer["social"], 60993)
        )

        items.add(
            StoreAbout(-9, "intro_pages", languageWords.common.titles["profile_pages"], 60918)
        )

        store.items = items

        return store
    }

    internal fun setData(isUser: Boolean) {

        // For example, isUser false always yields four rows with both views shown, while isUser
        // true for a guest yields zero rows with both views hidden.
        val item = if (isUser) getLoginList() else getGeneralSettings()

        // The handler captures this group, so every click reports the group's type along with the
        // clicked entry.
        val onItemClick = StoreAboutClickHandler(isUser, this, item)
        // The adapter hands the clicked element over untyped, and it is cast to StoreAbout here.
        adapter.clickListener = { onItemClick(it as StoreAbout) }
        titleView.visibility = if (item.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        recyclerView.visibility = if (item.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null name leaves the previous title text in place.
        item.name?.let {
            titleView.text = it
        }
        // Rows are replaced as a whole and the entire list is redrawn. A null items list keeps the
        // old rows, but both views have already been hidden in that case.
        item.items?.let {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }

    }

}
