/*
 * Shows a tappable text line for choosing a time. A ClickDispatcher given this view handles the
 * click, and onTimeSet turns the picked hour and minute into a 12-hour string, shows it and passes
 * it to onSetTime.
 */
package com.elmerio.views.timeInputView

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import app.ui2.ClickDispatcher
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import app.storage.LanguageWordsStorage
import androidx.core.content.ContextCompat as ContextColorUtils
import app.core2.LayoutSize
import app.productoptions.BaseOptionInput
import viewutils.ViewUtils.setTextWeight
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx
import java.util.Calendar

class TimeView(context: Context, attrs: AttributeSet?) :
    BaseOptionInput(context, attrs , 6) ,TimePickerDialog.OnTimeSetListener{

    /**
     * This is declared above textView because textView's initializer reads the hint from it, so
     * that order must be kept.
     */
    var languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    private val textView = TextView(context).apply{
        setTextWeight(this, 0)
        setTextColor(ContextColorUtils.getColor(context, R.color.default_text_color))
        setHintTextColor(Color.LTGRAY)
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        // Keeps the time string reading left to right, for example 9:05 PM, even in right-to-left
        // layouts.
        textDirection = View.TEXT_DIRECTION_LTR
        setIncludeFontPadding(false)
        2F.dpToPx().let{
            setPadding(0, it, 0 , it)
        }
        // This reads languageWords during construction, so it must be initialized
        // before the view is built.
        hint = languageWords.pages.products["select_time"]
        layoutParams = createLayoutParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }


    init {
        textView.setOnClickListener(ClickDispatcher(6, context, this))
        orientation = LinearLayout.HORIZONTAL
        addView(textView)
    }

    internal var onSetTime:((time:String)->Unit)? = null

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour and minute are set, on top of the current date and time. The calendar then
        // derives the AM/PM field and the HOUR field, which runs from 0 to 11.
        val c = Calendar.getInstance()
        c.set(Calendar.HOUR_OF_DAY, hourOfDay)
        c.set(Calendar.MINUTE, minute)
        val amPm = if (c[Calendar.AM_PM] == Calendar.AM) "AM" else if (c[Calendar.AM_PM] == Calendar.PM) "PM" else ""

        // HOUR is 0 at both midnight and noon, and that is shown as 12. For example, hourOfDay 0
        // and minute 5 give 12:05 AM, and hourOfDay 13 and minute 30 give 1:30 PM. The hour is not
        // zero-padded.
        val hr = if(c[Calendar.HOUR] == 0)  "12"  else  c[Calendar.HOUR]
        // This local minute shadows the parameter and is padded to two digits, so 5 becomes 05.
        val minute = c[Calendar.MINUTE].toString().padStart(2, '0')
        "$hr:$minute $amPm".run {
            textView.text = this
            onSetTime?.invoke(this)
        }
    }

    internal fun setHint(text:String){
        textView.hint = text
    }

    internal fun setText(text:String){
        textView.text = text
    }
}
