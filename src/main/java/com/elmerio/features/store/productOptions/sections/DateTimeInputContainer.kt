/*
 * Shows a date view and a time view side by side, keeps the text of each as a separate part, and
 * reports the two parts joined by one space. Either child's callback stores its own part and then
 * calls onSetTime with the joined string. setDate goes the other way: it splits one incoming
 * string and writes both parts into the stored fields and the child views. The date and time
 * properties change only the stored parts.
 */
package com.elmerio.features.store.productOptions.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractDateTimeBinding
import com.elmerio.aloyayri.R
import viewutils.ViewUtils.createLayoutParams
import app.core2.LayoutSize

class DateTimeInputContainer(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Called after every change in either child view with getDate(), so it always receives both
     * parts, even if only one was just picked.
     */
    internal var onSetTime: ((text: String) -> Unit)? = null
    private val viewBinding: AbstractDateTimeBinding
    private var dateValue = ""
    private var timeValue = ""

    init {
        // Inflated without a parent and not attached, then added as the only child at the addView
        // call below.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.section_date_and_time, null, false)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        addView(viewBinding.root)

        viewBinding.dateView.onSetDate = { dateText ->
            dateValue = dateText
            onSetTime?.invoke(getDate())
        }

        viewBinding.timeView.onSetTime = { timeText ->
            timeValue = timeText
            onSetTime?.invoke(getDate())
        }
    }

    fun getBinding() = viewBinding

    internal fun setDate(date: String) {
        // Splits "date time" into its two parts; the time part keeps any further spaces
        val dateTime = date.split(regex = " ".toRegex(), limit = 2)
        // Input with no space leaves both stored parts and both views unchanged. For "a b c" the
        // date part is "a" and the time part is "b c".
        if (dateTime.count() > 1) {
            dateValue = dateTime.first()
            timeValue = dateTime.last()
            viewBinding.dateView.setText(dateValue)
            viewBinding.timeView.setText(timeValue)
        }
    }

    /**
     * While neither part has been set, this returns a single space.
     */
    internal fun getDate(): String = dateValue + " " + timeValue

    // The two parts as DateTimeSetter writes and reads them (JVM names apart from getDate/setDate).
    internal var date: String
        @JvmName("getDatePart") get() = dateValue
        /**
         * Neither setter updates the child views or calls onSetTime, so the shown text can differ
         * from what getDate returns.
         */
        @JvmName("setDatePart") set(value) {
            dateValue = value
        }
    internal var time: String
        get() = timeValue
        set(value) {
            timeValue = value
        }
}
