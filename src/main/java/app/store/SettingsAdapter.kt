/*
 * Builds the settings screen list: a header, two fixed list sections, the store's about entries,
 * and then language, currency, logout, social-link and tax rows plus one last row. getItemViewType
 * picks a type for each position from isLoggedIn and the sizes of aboutItems, languages and
 * currencies. onCreateViewHolder turns that type into an OrderAction and builds a view for it.
 * onBindViewHolder matches the position again, fills the row and wires the matching callback
 * field. Nothing here calls notify, so callers change the lists or flags and then notify the
 * adapter themselves.
 */
package app.store

import app.settings.list.SettingsViewHolder as CurrencyHolder
import app.settings.list.LanguageHolder
import app.settings.list.SettingsListView
import app.settings.list.ProductItemView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.views.GuestPromptView
import app.settings.views.LogoutViewHolder
import app.settings.views.SettingsViewHolder as MainHeaderViewHolder
import app.settings.views.SocialMediaView
import app.settings.views.TaxNumberView
import app.settings.views.VersionInfoView
import com.elmerio.aloyayri.R
import com.elmerio.models.Currency
import com.elmerio.models.StoreAbout
import com.elmerio.models.User
import com.elmerio.models.appArchitecture.SchemaModel
import app.databinding.IconTextBinding5 as CellCurrencyBinding
import app.databinding.IconTextBinding2 as CellLanguageBinding
import app.databinding.SingleTextBinding as SectionLogoutBinding
import app.databinding.AbstractAccountBinding as SectionMainHeaderBinding
import viewutils.ViewUtils
import app.core2.codePointToString
import app.core2.getCurrencyIconResId
import app.core2.isRtlLocale
import app.core2.setOnSafeClickListener
import app.search.AppViewHolder as ListSettingsViewHolder
import java.util.Locale
import com.elmerio.models.StoreAbout as SettingsItems

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses the header kind at position 0 and whether the logout row is shown, so changing it
     * needs a rebind.
     */
    var isLoggedIn = false
    /**
     * Supplies the header's avatar, name and loyalty points; a null user shows 0 points and the
     * guest image.
     */
    var user: User? = null
    var onHeaderClick: (() -> Unit)? = null
    var onLogoutClick: (() -> Unit)? = null
    var onLanguageClick: (() -> Unit)? = null
    var onUserItemClick: ((Any?) -> Unit)? = null
    var onItemClick: ((SettingsItems, Any?) -> Unit)? = null
    var onCurrencyClick: (() -> Unit)? = null
    var onTaxClick: ((StoreAbout) -> Unit)? = null
    var onSocialMediaClick: ((StoreAbout) -> Unit)? = null
    val aboutItems = arrayListOf<StoreAbout>()
    val currencies = arrayListOf<Currency>()
    val languages = arrayListOf<SchemaModel.Supported>()
    /** The languages list under the name SettingsFragmentListener sets it by; setting replaces the rows. */
    var supportedList: ArrayList<SchemaModel.Supported>
        get() = languages
        set(value) {
            // The copy comes first: if the caller passes `languages` itself, clearing it before
            // copying would leave the list empty.
            val rows = ArrayList(value)
            languages.clear()
            languages.addAll(rows)
        }
    // Set by SettingsFragment; no row of this adapter calls them but onAboutClick (an about entry's row).
    var onSupportedClick: (() -> Unit)? = null
    var onNavigateClick: ((String) -> Unit)? = null
    var onCurrencyChange: (() -> Unit)? = null
    var onAboutClick: ((StoreAbout) -> Unit)? = null
    var onOptionsClick: ((StoreAbout) -> Unit)? = null

    override fun getItemCount(): Int {
        // The count is six fixed rows plus one per about entry; for example, 10 entries give 16
        // rows.
        return 6 + aboutItems.size
    }

    // View types are the ordinals of OrderAction
    override fun getItemViewType(position: Int): Int {
        // Branches are tried from top to bottom, so a position matching an earlier branch takes
        // that one. With 10 about entries, positions 0–2 are fixed, 10–15 are the trailing rows,
        // and 3–9 fall into the about range. With no entries, aboutItems.size + 0..2 collide with
        // 0–2, so positions 3, 4 and 5 become social, tax and type 5.
        when (position) {
            0 -> {
                return if (isLoggedIn) 2 else 1
            }
            1 -> {
                return 3
            }
            2 -> {
                return 4
            }
            aboutItems.size + 0 -> {
                // One language or none leaves type 0, and the binding step then sets nothing for
                // the row; the same holds for currency and logout.
                return if (languages.size > 1) 8 else 0
            }
            aboutItems.size + 1 -> {
                return if (currencies.size > 1) 6 else 0
            }
            aboutItems.size + 2 -> {
                return if (isLoggedIn) 7 else 0
            }
            aboutItems.size + 3 -> {
                return 9
            }
            aboutItems.size + 4 -> {
                return 10
            }
            aboutItems.size + 5 -> {
                return 5
            }
            // The store's about entries, after the three reserved rows.
            in 3 until aboutItems.size -> {
                // Each type returned here is used as an index into OrderAction.values(), so it
                // must be a valid ordinal or view creation throws.
                return OrderAction.ABOUT_ITEM.ordinal
            }
            else -> {
                return 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (isLoggedIn) {
                    (holder as? MainHeaderViewHolder)?.apply {
                        clickListener = onUserItemClick
                        // A null user or null points count as 0, and only a positive balance
                        // switches the prompt to "exchange_points".
                        val points = user?.loyaltyProgramPoints ?: 0L
                        val text = if (points > 0) languageWords.pages.loyaltyProgram["exchange_points"]
                            else languageWords.pages.loyaltyProgram["increase_your_points"]
                        binding.apply {
                            phoneText.setTitle(text)
                            // Adds the Arabic comma after the welcome word for right-to-left
                            // locales and an ASCII comma otherwise.
                            val emailTxt = "${languageWords.common.elements["welcome"]}${if (isRtlLocale()) "،" else ","}"
                            emailText.text = emailTxt
                            labelText.setTitle(points.toString())
                            // Any value other than true, null included, hides the loyalty block.
                            rootLayout.visibility = if (appSetting.loyaltyProgram == true) android.view.View.VISIBLE else android.view.View.GONE
                            val userAvatar = user?.avatar
                            if (userAvatar != null && userAvatar.startsWith("https\u003A\u002F\u002F")) ViewUtils.loadImage(avatarImage, url = userAvatar) else ViewUtils.loadImage(avatarImage, resId = R.drawable.ic_guest)
                            // The name line is made visible and filled only when a user is
                            // present.
                            user?.let {
                                nameText.visibility = android.view.View.VISIBLE
                                nameText.text = String.format("%s %s",it.firstName,it.lastName)
                            }
                        }
                    }
                } else {
                    (holder.itemView as? GuestPromptView)?.apply {
                        welcomeText.visibility = android.view.View.VISIBLE
                        this.setOnSafeClickListener {
                            onHeaderClick?.invoke()
                        }
                    }
                }
            }
            // Row 1 is bound only when aboutItems has an entry at index 1; it wires both item and
            // user clicks and passes isUser = true.
            1 -> {
                (holder.itemView as? SettingsListView)?.let { view ->
                    aboutItems.getOrNull(position)?.let {
                        with(view) {
                            argOnItemClick = onItemClick
                            onUserItemClick = this@SettingsAdapter.onUserItemClick
                            setData(isUser = true)
                        }
                    }
                }
            }
            // Row 2 follows the same index check but wires no user click and passes isUser =
            // false.
            2 -> {
                (holder.itemView as? SettingsListView)?.let { view ->
                    aboutItems.getOrNull(position)?.let {
                        with(view) {
                            argOnItemClick = onItemClick
                            setData(isUser = false)
                        }
                    }
                }
            }
            aboutItems.size + 0 -> {
                if (languages.size > 1) {
                    (holder as? LanguageHolder)?.apply {
                        callback = onLanguageClick
                        binding.apply {
                            // Shows the name of the language whose isoCode equals the schema's;
                            // with no match it shows empty text.
                            subtitleText.text = languages.firstOrNull { it.isoCode == schema.isoCode }?.name.orEmpty()
                            // The arrow glyph follows the device language "ar", not the
                            // isRtlLocale() check used in the header.
                            val drawableRight = if (Locale.getDefault().language == "ar") 60005.codePointToString() else 60008.codePointToString()
                            icon.text = drawableRight
                            icon.setTextColor(ViewUtils.getColor(R.color.default_text_color,icon))
                            root.setOnClickListener { callback?.invoke() }
                        }
                    }
                }
            }
            aboutItems.size + 1 -> {
                if (currencies.size > 1) {
                    (holder as? CurrencyHolder)?.apply {
                        onClick = onCurrencyClick
                        binding.apply {
                            // Shows the name of the currency whose code equals
                            // localizer.currentCurrency, or empty text if there is none.
                            subtitleView.text = currencies.firstOrNull { it.code == localizer.currentCurrency }?.name.orEmpty()
                            val drawableRight = if (Locale.getDefault().language == "ar") 60005.codePointToString() else 60008.codePointToString()
                            icons.text = drawableRight
                            icons.setTextColor(ViewUtils.getColor(R.color.default_text_color,icons))

                            // The icon resource is looked up from the lower-cased current currency
                            // code.
                            val iconId = getCurrencyIconResId(root.context, localizer.currentCurrency.lowercase())
                            imageView.setImageResource(iconId)
                            root.setOnClickListener { onClick?.invoke() }
                        }
                    }
                }
            }
            aboutItems.size + 2 -> {
                if (isLoggedIn) {
                    (holder as? LogoutViewHolder)?.apply {
                        // If the holder's binding is null, no logout listener is attached.
                        binding?.root?.let {
                            it.setOnSafeClickListener {
                                onLogoutClick?.invoke()
                            }
                        }
                    }
                }
            }
            aboutItems.size + 3 -> {
                (holder.itemView as? SocialMediaView)?.apply {
                    // Uses the items of the first SocialLinks entry; without one, the view still
                    // receives an empty list.
                    val aboutSocialList = aboutItems.firstOrNull { it.type == StoreAbout.ContactType.SocialLinks }?.items ?: arrayListOf()
                    setData(aboutSocialList)
                    argSocialMediaItemClick = onSocialMediaClick
                }
            }
            aboutItems.size + 4 -> {
                (holder.itemView as? TaxNumberView)?.apply {
                    // setData and the tax handler are called only when an entry of type
                    // StoreDocuments has non-null items.
                    if (aboutItems.isNotEmpty()) {
                        aboutItems.firstOrNull { it.type == StoreAbout.ContactType.StoreDocuments }?.items?.let {
                            setData(it)
                            argOnTaxClick = onTaxClick
                        }
                    }
                }
            }
            aboutItems.size + 5 -> {

            }
            in 3 until aboutItems.size -> {
                (holder.itemView as? ProductItemView)?.apply {
                    // The entry index equals the adapter position, so entries 0–2 never appear as
                    // about rows.
                    val about = aboutItems[position]
                    setData(about)
                    setOnSafeClickListener { onAboutClick?.invoke(about) }
                }
            }
            else -> {
                (holder.itemView as? SettingsListView)?.apply {
                    argOnItemClick = onItemClick
                    setData(isUser = false)
                }
            }
        }
    }

    /**
     * Each view type becomes an OrderAction. Custom views are wrapped in the shared generic
     * holder, and inflated layouts get their own holders. Inflating with a null parent means the
     * layout_* attributes on each layout's root are not applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when(OrderAction.values()[viewType]) {
            OrderAction.HOLDER -> {
                // A bare View with nothing to bind fills the slot.
                val view = View(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.LOGIN -> {
                val view = GuestPromptView(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.LOGGED_IN -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SectionMainHeaderBinding.inflate(inflater, null, false)
                MainHeaderViewHolder(binding)
            }
            OrderAction.SETTINGS -> {
                val view = SettingsListView(context)
                ListSettingsViewHolder(view)
            }
            // SETTINGS and ABOUT build the same view; binding tells them apart through setData's
            // isUser flag.
            OrderAction.ABOUT -> {
                val view = SettingsListView(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.VERSION_INFO -> {
                val view = VersionInfoView(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.CURRENCY -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CellCurrencyBinding.inflate(inflater, null, false)
                CurrencyHolder(binding)
            }
            OrderAction.LOGOUT -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = SectionLogoutBinding.inflate(inflater, null, false)
                LogoutViewHolder(binding)
            }
            OrderAction.LANGUAGE -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CellLanguageBinding.inflate(inflater, null, false)
                LanguageHolder(binding)
            }
            OrderAction.SOCIAL -> {
                val view = SocialMediaView(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.TAX -> {
                val view = TaxNumberView(context)
                ListSettingsViewHolder(view)
            }
            OrderAction.ABOUT_ITEM -> {
                val view = ProductItemView(context)
                ListSettingsViewHolder(view)
            }
        }
    }
}
