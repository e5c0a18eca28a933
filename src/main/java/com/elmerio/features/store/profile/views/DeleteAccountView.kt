/*
 * Builds a full-width, wrap-height row from the view_logout layout, then fills its title with the
 * delete-customer word and sets a dimmed icon glyph.
 */
package com.elmerio.features.store.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import viewutils.ViewUtils.getColor as colorOf
import viewutils.ViewUtils.createLayoutParams
import app.search.HiltConstraintLayout
import javax.inject.Inject
import app.core2.LayoutSize

class DeleteAccountView(
    context: Context,
    attrs: AttributeSet?
) : HiltConstraintLayout (context,attrs,8) {

    /**
     * This is read in init, so it must already be injected by the time this subclass's init block
     * runs.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    init {
        View.inflate(context, R.layout.view_logout, this)
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )

        // Edit-mode previews skip these lookups because the lateinit words may be unset there, and
        // reading an unset lateinit throws.
        if (!isInEditMode){
            findViewById<ElmerioTextView>(R.id.tv_title).text = languageWords.pages.customers["delete_customer"]
            findViewById<ElmerioIcons>(R.id.tv_icon).text = "\uf041"
            findViewById<ElmerioIcons>(R.id.tv_icon).setTextColor(colorOf(R.color.dimmed_text, this))
        }

    }

}
