/*
 * Shared view helpers: typeface weight and store font, colours read from AppTheme, dp-to-pixel
 * conversion, keyboard control, layout params for several parents, corner radii, ConstraintSet
 * edits and ellipsizing. Many methods are aliases that forward to a single implementation under
 * another name. A change in behaviour therefore belongs in the target, such as dpToPx,
 * dpToPxFloat, getColor, createLayoutParams, recyclerLayoutParams, findActivity or showKeyboard.
 * Every layout-param builder goes through toParamSize, which turns LayoutSize.WRAP and FILL into
 * the platform constants and NONE into the given pixel value. The top-level functions at the end
 * forward to this object.
 */
package viewutils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core2.AppTheme
import app.core2.LayoutSize
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.databinding.adapters.BindingAdapters
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.enums.getFont
import kotlin.math.roundToInt

/** View helpers shared by the app's custom widgets; colours and the font come from [AppTheme]. */
object ViewUtils {

    /** Weight 1 is bold, any other value regular. */
    @JvmStatic
    fun setTextWeight(view: TextView, weight: Int) {
        // Typeface.create with a style derives from the current typeface, so the family is kept
        // and only boldness changes. Example: weight 2 gives NORMAL, even on a bold view.
        view.typeface = Typeface.create(view.typeface, if (weight == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setEditTextWeight(view: EditText, weight: Int) {
        // EditText is a TextView, so the same rule applies: weight 1 is bold and anything else is
        // regular.
        setTextWeight(view, weight)
    }

    /** Switches to the store's font, keeping the weight already set. */
    @JvmStatic
    fun applyPrimaryFont(view: TextView) {
        // A view with no typeface counts as NORMAL style. The font file name is resolved by
        // getFont with the view's own context.
        view.setTypeface(getFont(view.context, AppTheme.fontFileName), view.typeface?.style ?: Typeface.NORMAL)
    }

    /**
     * AppTheme is read on each call, so the value returned is whatever the theme holds at that
     * moment.
     */
    @JvmStatic
    fun defaultTextColor(): Int = AppTheme.primaryTextColor

    @JvmStatic
    fun accentColor(): Int = AppTheme.accentColor

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Five aliases of dpToPx; all of them round the same way.
     */
    @JvmStatic fun dp2px(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dp(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dpToPxInt(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun toPx(dp: Float): Int = dpToPx(dp)
    @JvmStatic fun dpToPixelSize(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Four aliases of dpToPxFloat.
     */
    @JvmStatic fun dpFloat(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun toPxFloat(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun dpToFloat(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun dp2pxFloat(dp: Float): Float = dpToPxFloat(dp)

    /** The colour resource [res] resolved with [view]'s context (so its theme and night mode). */
    @JvmStatic
    fun getColor(res: Int, view: View): Int = ContextCompat.getColor(view.context, res)

    /**
     * Three aliases of getColor.
     */
    @JvmStatic fun resolveColor(res: Int, view: View): Int = getColor(res, view)
    @JvmStatic fun getColorFromRes(res: Int, view: View): Int = getColor(res, view)
    @JvmStatic fun getColorCompat(res: Int, view: View): Int = getColor(res, view)

    /**
     * Five names for the same theme primary colour. appTheme returns a colour int, not a theme.
     */
    @JvmStatic fun primaryColor(): Int = AppTheme.primaryColor
    @JvmStatic fun getPrimaryColor(): Int = AppTheme.primaryColor
    @JvmStatic fun themeColor(): Int = AppTheme.primaryColor
    @JvmStatic fun appTheme(): Int = AppTheme.primaryColor
    @JvmStatic fun getThemeColor(): Int = AppTheme.primaryColor
    @JvmStatic fun getDefaultTextColor(): Int = defaultTextColor()

    /** The plain background of section dividers: the light border grey (#EEEEEE, as R.color.light_border). */
    @JvmStatic fun getDefaultBackground(): Int = 0xFFEEEEEE.toInt()

    /**
     * Uses the view's window token, so the view has to be attached to a window. The as? cast turns
     * a missing service into a no-op.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT lets the
        // system decline to show the keyboard.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * An alias of showKeyboard, which already requests focus.
     */
    @JvmStatic fun requestFocusAndShowKeyboard(view: View) = showKeyboard(view)

    /** Walks the context wrappers up to the activity; null when the context has none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        // The walk stops at the first Activity. Example: the application context is a wrapper but
        // not an Activity, and its base is not a wrapper, so the result is null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * An alias of findActivity.
     */
    @JvmStatic fun getActivity(context: Context?): Activity? = findActivity(context)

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
            // One margin is applied to all four sides. In a LinearLayout, weight shares out
            // leftover space, and it sizes the child fully when that dimension is 0.
            setMargins(margin, margin, margin, margin)
        }

    /**
     * Forwards to createLayoutParams with the same defaults.
     */
    @JvmStatic
    fun linearLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
        margin: Int = 0,
        weight: Float = 0f,
    ): LinearLayout.LayoutParams = createLayoutParams(widthSize, heightSize, width, height, margin, weight)

    /**
     * Another name for createLayoutParams, with the same defaults.
     */
    @JvmStatic
    fun createLinearLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
        margin: Int = 0,
        weight: Float = 0f,
    ): LinearLayout.LayoutParams = createLayoutParams(widthSize, heightSize, width, height, margin, weight)

    /**
     * RelativeLayout params carrying sizes only; no rules or margins are set.
     */
    @JvmStatic
    fun createRelativeLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
    ): android.widget.RelativeLayout.LayoutParams =
        android.widget.RelativeLayout.LayoutParams(toParamSize(widthSize, width), toParamSize(heightSize, height))

    /**
     * With the default NO_GRAVITY, FrameLayout places the child at its top-left.
     */
    @JvmStatic
    fun frameParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        width: Int = 0,
        height: Int = 0,
        gravity: Int = android.view.Gravity.NO_GRAVITY,
    ): android.widget.FrameLayout.LayoutParams =
        android.widget.FrameLayout.LayoutParams(toParamSize(widthSize, width), toParamSize(heightSize, height), gravity)

    /** Params for a RecyclerView row; a size given as [LayoutSize.NONE] takes [widthPx] or [heightPx]. */
    @JvmStatic
    fun recyclerLayoutParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        widthPx: Int = 0,
        heightPx: Int = 0,
    ): androidx.recyclerview.widget.RecyclerView.LayoutParams =
        androidx.recyclerview.widget.RecyclerView.LayoutParams(toParamSize(widthSize, widthPx), toParamSize(heightSize, heightPx))

    /**
     * An alias of recyclerLayoutParams.
     */
    @JvmStatic
    fun sizedParams(
        widthSize: LayoutSize = LayoutSize.NONE,
        heightSize: LayoutSize = LayoutSize.NONE,
        widthPx: Int = 0,
        heightPx: Int = 0,
    ): androidx.recyclerview.widget.RecyclerView.LayoutParams = recyclerLayoutParams(widthSize, heightSize, widthPx, heightPx)

    /** Wrap-content height with [margVert] above and below. */
    @JvmStatic
    fun createLayoutParams(width: LayoutSize, margVert: Int): LinearLayout.LayoutParams =
        createLayoutParams(width, LayoutSize.WRAP).apply { setMargins(0, margVert, 0, margVert) }

    /** Sets the width of the view's current layout params. */
    @JvmStatic
    fun setWidth(width: Int, view: View) {
        // The view must already have layout params, either from a parent or set earlier. Assigning
        // them back makes the view request a new layout.
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }

    /**
     * pixels is ignored unless the size is NONE. Example: (FILL, 40) gives MATCH_PARENT, and
     * (NONE, 40) gives 40.
     */
    fun toParamSize(size: LayoutSize, pixels: Int): Int = when (size) {
        LayoutSize.WRAP -> ViewGroup.LayoutParams.WRAP_CONTENT
        LayoutSize.FILL -> ViewGroup.LayoutParams.MATCH_PARENT
        LayoutSize.NONE -> pixels
    }

    /** Radii for GradientDrawable.setCornerRadii, in its order: top-left, top-right, bottom-right, bottom-left. */
    @JvmStatic
    fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

    /** Like [cornerRadii], with the corners not given left square. */
    @JvmStatic
    fun cornerRadiiOf(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f): FloatArray =
        cornerRadii(topLeft, topRight, bottomRight, bottomLeft)

    /** Rounds the image's corners, in the order of [cornerRadii]. */
    @JvmStatic
    fun setCornerRadii(view: ShapeableImageView, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // toBuilder keeps the current corner treatments and edges; only the four sizes, in pixels,
        // change.
        view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(topLeft)
            .setTopRightCornerSize(topRight)
            .setBottomRightCornerSize(bottomRight)
            .setBottomLeftCornerSize(bottomLeft)
            .build()
    }

    /** Rounds the image's corners by whole pixels, in the order of [cornerRadii]. */
    @JvmStatic
    fun setCornerRadii(view: ShapeableImageView, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) =
        setCornerRadii(view, topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())

    /** A colour string such as "#FF0000"; a missing one gives white. */
    @JvmStatic
    fun parseColor(color: String?): Int = if (color.isNullOrEmpty()) Color.WHITE else Color.parseColor(color)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // Hands off to the binding adapter, passing null and 0 for its remaining parameters.
        BindingAdapters.loadImage(imageView, url, null, 0)
    }

    /**
     * Unlike the url overload this has no JvmStatic, so Java calls it through the object's
     * instance.
     */
    fun loadImage(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    /** Connects side [side] of [targetId] to side [anchorSide] of [anchorId] with [margin]. */
    @JvmStatic
    fun connectWithMargin(layout: ConstraintLayout, targetId: Int, anchorId: Int, side: Int, anchorSide: Int, margin: Int) {
        // Cloning copies every current constraint of the layout, and applyTo writes the whole set
        // back with this one connection changed. clone requires every child of the layout to have
        // an id.
        ConstraintSet().apply {
            clone(layout)
            connect(targetId, side, anchorId, anchorSide, margin)
            applyTo(layout)
        }
    }

    @JvmStatic
    fun connectSides(layout: ConstraintLayout, targetId: Int, anchorId: Int, side: Int, anchorSide: Int) {
        ConstraintSet().apply {
            clone(layout)
            // The four-argument connect puts no margin on the new connection.
            connect(targetId, side, anchorId, anchorSide)
            applyTo(layout)
        }
    }

    /** A negative [maxWidth] leaves the width unbounded. */
    @JvmStatic
    fun applyEllipsize(view: TextView, maxWidth: Int, maxLines: Int, ellipsize: TextUtils.TruncateAt) {
        // maxLines and ellipsize are always applied. A maxWidth of 0 is still applied and caps the
        // width at zero.
        if (maxWidth >= 0) view.maxWidth = maxWidth
        view.maxLines = maxLines
        view.ellipsize = ellipsize
    }
}

/**
 * The extension form: 16f.dpToPx() rounds exactly like ViewUtils.dpToPx.
 */
fun Float.dpToPx(): Int = ViewUtils.dpToPx(this)

/**
 * The JvmName keeps this from clashing on the JVM with the Float.dpToPx extension, which compiles
 * to the same static signature.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = ViewUtils.dpToPx(dp)

fun Float.dpToPxFloat(): Float = ViewUtils.dpToPxFloat(this)

/**
 * Renamed on the JVM for the same reason, since the Float.dpToPxFloat extension has the same
 * static signature.
 */
@JvmName("dpToPxFloatOf")
fun dpToPxFloat(dp: Float): Float = ViewUtils.dpToPxFloat(dp)

/**
 * Rounds like dpToPx, under the name some callers use.
 */
fun dpToPxInt(dp: Float): Int = ViewUtils.dpToPx(dp)

/**
 * The property getter compiles to getToPx, so it does not clash with the toPx() function below.
 */
val Float.toPx: Int get() = ViewUtils.dpToPx(this)

fun Float.toPx(): Int = ViewUtils.dpToPx(this)

/**
 * Reads the theme's primary colour on each call, the same as ViewUtils.primaryColor.
 */
fun getPrimaryColor(): Int = AppTheme.primaryColor
