/*
 * Shows a tappable text line for picking a date as a product option input. A ClickDispatcher given
 * this view handles the click, and this view receives the chosen date through
 * DatePickerDialog.OnDateSetListener. onDateSet formats the date, stores it in date, shows it and
 * passes it to onSetDate.
 */
package com.elmerio.views.timeInputView

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.ClickDispatcher
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import app.storage.LanguageWordsStorage
import com.elmerio.models.ProductOption
import androidx.core.content.ContextCompat as ContextColorUtils
import app.core2.formatDate
import app.core2.LayoutSize
import app.productoptions.BaseOptionInput
import viewutils.ViewUtils.setTextWeight
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx

class DateView(context: Context, attrs: AttributeSet?) :
    BaseOptionInput(context, attrs , 5) , DatePickerDialog.OnDateSetListener{

    /**
     * This is declared above textView so that it is already loaded when textView's initializer
     * reads the hint from it. Moving it below textView would leave it unset at that read.
     */
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    private val textView = TextView(context).apply{

        setTextWeight(this, 0)
        setTextColor(ContextColorUtils.getColor(context, R.color.default_text_color))
        setHintTextColor(Color.LTGRAY)
        // languageWords is read while this initializer runs, so it must already be
        // set when the view is constructed, otherwise an UninitializedPropertyAccessException is
        // thrown.
        hint = languageWords.pages.products["select_date"]
        includeFontPadding = false
        2F.dpToPx().let{
            setPadding(0,it , 0 , it)
        }
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        layoutParams = createLayoutParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        addView(textView)
        // The dispatcher is handed this view, which implements OnDateSetListener, so a picked date
        // comes back to onDateSet.
        textView.setOnClickListener(ClickDispatcher(5, context, this))
    }

    internal var onSetDate:((date:String)->Unit)? = null
    internal var date = ""
    internal var option: ProductOption? = null

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker gives month zero-based (January is 0), and it is passed to formatDate
        // unchanged. The formatted string is both stored in date and shown.
        date = formatDate(year , month ,dayOfMonth).apply{
            textView.text = this
        }

        onSetDate?.invoke(date)

        textView.invalidate()
    }

    internal fun setData(option: ProductOption){
        this.option = option
    }

    internal fun setHint(text:String){
        textView.hint = text
    }

    /**
     * Changes only the shown text, so date keeps its last picked value and onSetDate is not
     * called.
     */
    internal fun setText(text:String){
        textView.text = text
    }
}
