package viewutils

import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.core2.AppTheme
import app.core2.LayoutSize
import com.elmerio.models.appArchitecture.enums.getFont
import kotlin.math.roundToInt

/** View helpers shared by the app's custom widgets; colours and the font come from [AppTheme]. */
object ViewUtils {

    /** Weight 1 is bold, any other value regular. */
    @JvmStatic
    fun setTextWeight(view: TextView, weight: Int) {
        view.typeface = Typeface.create(view.typeface, if (weight == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setEditTextWeight(view: EditText, weight: Int) {
        setTextWeight(view, weight)
    }

    /** Switches to the store's font, keeping the weight already set. */
    @JvmStatic
    fun applyPrimaryFont(view: TextView) {
        view.setTypeface(getFont(view.context, AppTheme.fontFileName), view.typeface?.style ?: Typeface.NORMAL)
    }

    @JvmStatic
    fun defaultTextColor(): Int = AppTheme.primaryTextColor

    @JvmStatic
    fun accentColor(): Int = AppTheme.accentColor

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** A size given as [LayoutSize.NONE] takes the pixel value of [width] or [height]. */
    @JvmStatic
    fun createLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
        margin: Int = 0,
        weight: Float = 0f,
    ): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(toParamSize(widthSize, width), toParamSize(heightSize, height), weight).apply {
            setMargins(margin, margin, margin, margin)
        }

    private fun toParamSize(size: LayoutSize, pixels: Int): Int = when (size) {
        LayoutSize.WRAP -> ViewGroup.LayoutParams.WRAP_CONTENT
        LayoutSize.FILL -> ViewGroup.LayoutParams.MATCH_PARENT
        LayoutSize.NONE -> pixels
    }

    /** A negative [maxWidth] leaves the width unbounded. */
    @JvmStatic
    fun applyEllipsize(view: TextView, maxWidth: Int, maxLines: Int, ellipsize: TextUtils.TruncateAt) {
        if (maxWidth >= 0) view.maxWidth = maxWidth
        view.maxLines = maxLines
        view.ellipsize = ellipsize
    }
}

fun Float.dpToPx(): Int = ViewUtils.dpToPx(this)
