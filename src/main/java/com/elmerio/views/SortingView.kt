/*
 * Builds a sorting header. It inflates its layout into itself, shows a localized title and a glyph
 * icon, and fills the tab view with two glyph options.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.search.HiltConstraintLayout
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractTabViewBinding as ViewSortingBinding
import javax.inject.Inject
import app.core2.codePointToString

@AndroidEntryPoint
class SortingView constructor(context: Context, attrs: AttributeSet?) :
        HiltConstraintLayout(context,attrs,12){

    /**
     * This is read inside init, so injection must be complete before the init block runs;
     * otherwise the lateinit access throws.
     */
    @Inject
    lateinit var languageWords: LanguageWords
    val binding: ViewSortingBinding

    /**
     * Inflation attaches the layout to this view, so the binding is ready before the title, icon
     * and tabs are set. A missing "sorting" key sets a null title, and a categories object that is
     * not a HashMap throws on the cast.
     */
    init {
        binding = ViewSortingBinding
                .inflate(LayoutInflater.from(context), this, true)

        // set title
        binding.titleText.text = (languageWords.pages.categories as HashMap<String, Any>)["sorting"] as CharSequence?

        // set icon
        binding.iconView.text = 59757.codePointToString()

        // add tab options
        val sortingOptions = ArrayList<String>()
        sortingOptions.add(59871.codePointToString())
        sortingOptions.add(59687.codePointToString())
        binding.tabView.setTabs(sortingOptions, true, true)
    }
}
