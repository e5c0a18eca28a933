/*
 * Builds the comments block of a product page. At construction it loads localized words, the
 * current language and app settings, then fills the title and a subtitle that depends on the
 * style. It also hooks a CommentsAdapter to the recycler with spacing. Alias properties at the end
 * let the product details adapter reach the same callback and views under its own names.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Tag as Section
import app.comments.CommentsAdapter
import app.core2.AppTheme
import app.databinding.SectionListBinding
import decorations.SpacingItemDecoration
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.SchemaStorage
import viewutils.ViewUtils
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductDetailsHolder(val binding: SectionListBinding) : RecyclerView.ViewHolder(binding.root) {

    // Data / adapter
    val words = LanguageWordsStorage(binding.root.context).getLanguageWords()
    /**
     * Read once per holder, like words, so a later change in storage does not reach a holder that
     * already exists.
     */
    val supportedSchema = LanguageStorage(binding.root.context).getCurrentLanguage()
    val settings = SchemaStorage(binding.root.context).getAppSettings()

    val adapter = CommentsAdapter()

    // Click callbacks
    var onDetailsClick: ((Section?) -> Unit)? = null
    var onTitleClick: (() -> Unit)? = null

    /**
     * Runs after the property initializers above, so words is loaded before any text is set.
     */
    init {
        // Header texts
        binding.mTitleView.text = words.blocks.comments["title"] as CharSequence?

        val style = AppTheme.productDetailsStyle.type
        val subtitleView = binding.mSubtitleView
        // NewDesign joins the footer more_from text and the comments title with one space; every
        // other style uses the home display_all text.
        if (style == ComponentsStyle.ProductDetailsType.NewDesign) {
            subtitleView.text = "${words.blocks.footer["more_from"]} ${words.blocks.comments["title"]}"

        } else{
            subtitleView.text = words.blocks.home["display_all"] as CharSequence?
        }


        // Recycler settings
        val space = ViewUtils.dpToPx(8f)
        binding.mRecycler.addItemDecoration(SpacingItemDecoration(end = space, bottom = space))
        binding.mRecycler.adapter = adapter
    }

    // The product details adapter's names for this holder's parts
    var onShowAllClick: (() -> Unit)?
        get() = onTitleClick
        set(value) { onTitleClick = value }
    /**
     * A slot of its own, unlike onShowAllClick, which reads and writes onTitleClick.
     */
    var onCommentClick: ((Any?) -> Unit)? = null
    val showAllButton get() = binding.mSubtitleView
    val recycler get() = binding.mRecycler
    val titleView get() = binding.mTitleView
}
