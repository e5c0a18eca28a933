/*
 * Shows the store's tax number, taken from its contact entries, as a centered grey line in a row
 * 50dp high. setData finds the tax entry, puts the language-word label before it and reduces its
 * name to the bracketed part. When the entry has a URL, the number is underlined and the view
 * dispatches clicks with code 29.
 */
package app.settings.views

import app.storage.LanguageWordsStorage

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import app.click.ViewClickDispatcher
import app.core2.LayoutSize
import app.productoptions.BaseOptionInput
import viewutils.ViewUtils
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.views.widgets.ElmerioTextView

class TaxNumberView(context: Context) : BaseOptionInput(context) {
    internal var argOnTaxClick: ((StoreAbout) -> Unit)? = null

    /**
     * Read from storage when the view is built; setData's label uses it.
     */
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    val taxText = ElmerioTextView(context, null).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        // Left-to-right direction keeps the number in order inside right-to-left layouts.
        textDirection = View.TEXT_DIRECTION_LTR
        setTextColor(0xFF989898.toInt())
        layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

    }

    init {
        apply {
            addView(taxText)
            gravity = Gravity.CENTER
            layoutParams = ViewUtils.linearLayoutParams(
                LayoutSize.FILL,
                height = ViewUtils.dp2px(50f)
            )

        }
    }


    fun setData(storeAboutList: ArrayList<StoreAbout>) {
        // Only the first tax entry counts; with none, the builder stays empty and the text is
        // cleared.
        val taxData = storeAboutList.find { it.type == StoreAbout.ContactType.tax }

        val taxNumberText = SpannableStringBuilder().apply {
            taxData?.let { tax ->
                // Add tax number label
                append("${languageWords.common.elements["tax_number"]} ")

                val url = tax.url
                // For example, "Tax [12 34]" gives "1234". With no "[" the whole name is kept, and
                // with no "]" nothing after it is cut, so an unbracketed name only loses its
                // spaces; a null name gives "".
                val name = tax.name?.substringAfter("[")?.substringBefore("]")?.replace(" ", "") ?: ""

                // The click listener is set only in the URL branch and nothing here clears it, so
                // a listener from an earlier call stays when a later call takes the plain branch.
                if (url.isNullOrEmpty()) {
                    // Just show tax number without clickability
                    append(name)
                } else {
                    // Make the tax number clickable and underlined
                    taxText.setOnClickListener(ViewClickDispatcher(29, this@TaxNumberView, tax))
                    val underlineSpan = UnderlineSpan()
                    // startIndex is the length after the label, so the underline covers only the
                    // number: a label "X " and the name "1234" give a span from 2 to 6.
                    val startIndex = length
                    append(name)
                    setSpan(underlineSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

        }
        taxText.text = taxNumberText
    }


}
