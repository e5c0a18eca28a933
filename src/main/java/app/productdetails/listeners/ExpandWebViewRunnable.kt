/*
 * Runs when posted by WebViewLayoutListener to collapse a product description web view. mode picks
 * the binding type that callback is cast to: 0 for ProductDetailsBinding, 1 for
 * ProductDetailsBinding2 and any other value for MoreDetailsSheetBinding. Each branch shows one
 * control with a rounded background filled with the accent colour and shows two more views. It
 * then sets the web view's layout height to height truncated to an int.
 */
package app.productdetails.listeners

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.elmerio.views.ElmerioWebView
import app.core2.AppTheme as ThemeColors
import app.databinding.MoreDetailsSheetBinding
import app.databinding.ProductDetailsBinding
import app.databinding.ProductDetailsBinding2
import utils.DrawableUtils.createGradientDrawable as shape
import viewutils.dpToPxFloat
import androidx.viewbinding.ViewBinding as ActivityBinding

/** Shows the more-details controls and limits the web view to the given height. */
class ExpandWebViewRunnable(
    val callback: ActivityBinding,
    val webView: ElmerioWebView,
    val height: Float,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // A mode that does not match the binding's real type throws ClassCastException at this
            // cast.
            0 -> {
                val binding = callback as ProductDetailsBinding
                // tvWeight is nullable in this binding, so !! throws if the inflated layout lacks
                // it.
                binding.tvWeight!!.apply {
                    isVisible = true
                    val colorPrimary = ThemeColors.accentColor
                    // The 32 dp radius is converted to pixels and passed to shape.
                    val radius = 32f.dpToPxFloat()
                    val background = shape(0, 0, -1, radius)
                    // A zero accent colour leaves shape's own fill in place.
                    if (colorPrimary != 0) {
                        background.color = ColorStateList.valueOf(colorPrimary)
                    }
                    this.background = background
                }
                binding.bottomSeparator.isVisible = true
                binding.separator.isVisible = true
                // toInt truncates; for example, 412.8f becomes 412.
                webView.layoutParams.height = height.toInt()
            }
            // Same steps as mode 0, applied to the ProductDetailsBinding2 views.
            1 -> {
                val binding = callback as ProductDetailsBinding2
                binding.compareAtPriceView!!.apply {
                    isVisible = true
                    val colorPrimary = ThemeColors.accentColor
                    val radius = 32f.dpToPxFloat()
                    val background = shape(0, 0, -1, radius)
                    if (colorPrimary != 0) {
                        background.color = ColorStateList.valueOf(colorPrimary)
                    }
                    this.background = background
                }
                binding.divider.isVisible = true
                binding.separator.isVisible = true
                webView.layoutParams.height = height.toInt()
            }
            else -> {
                val binding = callback as MoreDetailsSheetBinding
                binding.discountView!!.apply {
                    isVisible = true
                    val colorPrimary = ThemeColors.accentColor
                    val radius = 32f.dpToPxFloat()
                    val background = shape(0, 0, -1, radius)
                    if (colorPrimary != 0) {
                        background.color = ColorStateList.valueOf(colorPrimary)
                    }
                    this.background = background
                }
                binding.lineBreaker.isVisible = true
                binding.shadowView.isVisible = true
                webView.layoutParams.height = height.toInt()
            }
        }

    }
}
