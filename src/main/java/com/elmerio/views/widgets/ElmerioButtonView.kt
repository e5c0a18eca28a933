/*
 * A compound button: a ConstraintLayout that inflates a MaterialButton and a ProgressBar into a
 * SallaButtonBinding, then styles the button from StyleableAttrs.attrsSecondary flags and the
 * accent color. The label is kept in buttonText, so setLoading can blank the button while the
 * progress bar shows and restore the label afterwards. The enabled state is mirrored between the
 * container and the inner button.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.elmerio.aloyayri.R
import app.core2.AppTheme
import app.core2.setOnSafeClickListener
import androidx.viewbinding.ViewBindings
import databinding.SallaButtonBinding
import app.lambdas.SwitchLambda
import kotlin.math.roundToInt
import app.binding.StyleableAttrs
import viewutils.ViewUtils

class ElmerioButtonView : ConstraintLayout {

    @JvmField
    var buttonText : String = ""

    /**
     * Set only in the constructor, once both child views are found; every later use goes through
     * safe calls.
     */
    var binding: SallaButtonBinding? = null

    /**
     * Reads the label from the button, but writes go to both the button and buttonText. A label
     * set here survives a loading cycle, while one set directly on the button does not.
     */
    internal var text : String
    get() = binding?.button?.text.toString()
    set(text) {
        buttonText = text
        binding?.button?.text = text
    }

    /**
     * True while the progress bar is anything but GONE, and false when binding is null.
     */
    internal val isLoading : Boolean
        get() = binding?.progressBar?.let { it.visibility != View.GONE } == true

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {

        val root = LayoutInflater.from(context).inflate(
            R.layout.view_elmerio_button, this,
            false)
        addView(root)
        // id tracks which lookup failed, so the exception below names the missing view: btn_elmerio
        // first, then progress_bar.
        var id = R.id.btn_elmerio
        val button = ViewBindings.findChildViewById<View>(root, R.id.btn_elmerio) as MaterialButton?
        val progressBar : ProgressBar? = if (button == null) {
            null
        } else {
            id = R.id.progress_bar
            ViewBindings.findChildViewById<View>(root, R.id.progress_bar) as ProgressBar?
        }

        if (button == null || progressBar == null)
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id)))

        else
            binding = SallaButtonBinding(root as FrameLayout, button, progressBar)

        val styledAttrs = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.attrsSecondary, 0,0)

        if (styledAttrs.getBoolean(4, false))
            binding?.button?.layoutParams?.height = ViewUtils.dpToPx(39F)

        // Disabled state uses the accent color at 40% alpha
        val color = AppTheme.accentColor
        // For example, an opaque accent with alpha 255 gives 255 * 0.4 = 102 for the disabled
        // tint.
        val disabledColor = Color.argb(
            (Color.alpha(color) * 0.4F).roundToInt(),
            Color.red(color), Color.green(color), Color.blue(color))
        val colorStateList = ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        ),
            intArrayOf(color, disabledColor))
        binding?.button?.backgroundTintList = colorStateList

        if (styledAttrs.getBoolean(3, false))
            binding?.button?.let { ViewUtils.setTextWeight(it, 1) }
        else binding?.button?.let { ViewUtils.setTextWeight(it, 0) }

        if (styledAttrs.getBoolean(1,false))
            binding?.button?.let { ViewUtils.applyPrimaryFont(it) }

        if (styledAttrs.getBoolean(0,false))
            binding?.button?.setTextColor(ViewUtils.defaultTextColor())

        // Index 5 sets the size as a float, 14 when absent.
        binding?.button?.textSize = styledAttrs.getFloat(5, 14F)

        // buttonText is still empty here, so the button starts with no label until text is
        // assigned.
        binding?.button?.text = buttonText
        binding?.button?.let {
            // Clicks on the inner button are routed through SwitchLambda with this container and
            // 7.
            it.setOnSafeClickListener { view -> SwitchLambda(this, 7).invoke(view) }
        }

        binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(ViewUtils.accentColor())

        binding?.button?.currentTextColor

        // Index 2 defaults to enabled, and a new view starts enabled, so only a false value
        // changes anything.
        val enabled = styledAttrs.getBoolean(2, true)
        setButtonEnabled(enabled)
    }

    /**
     * Acts only when the request differs from the container's current state, and then sets the
     * container and the inner button together. With no binding, nothing changes.
     */
    fun setButtonEnabled(isEnabled : Boolean) {

        if (isEnabled != this@ElmerioButtonView.isEnabled()) {
            if (isEnabled) {
                binding?.button?.apply {
                    this@ElmerioButtonView.setEnabled(true)
                    setEnabled(true)
                }
            } else {
                binding?.button?.apply {
                    this@ElmerioButtonView.setEnabled(false)
                    setEnabled(false)
                }
            }
        }
    }

    /**
     * While loading, the isEnabled argument is ignored: only the inner button is disabled and its
     * label cleared, and the container keeps its state. Ending the load restores the label from
     * buttonText.
     */
    fun setLoading(isLoading : Boolean, isEnabled: Boolean) {

        if (isLoading) {
            binding?.button?.isEnabled = false
            binding?.button?.text = ""
            binding?.progressBar?.isVisible = true
        }
        else {
            // The caller's isEnabled is applied to both the inner button and the container
            // when loading ends.
            this.isEnabled = isEnabled
            binding?.button?.isEnabled = isEnabled
            binding?.button?.text = buttonText
            binding?.progressBar?.isVisible = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
