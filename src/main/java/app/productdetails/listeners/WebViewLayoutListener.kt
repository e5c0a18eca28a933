/*
 * Checks on each layout change whether a loaded description web view is taller than its collapsed
 * height. If it is and the showMoreDetail setting is on, it posts an ExpandWebViewRunnable to cut
 * the view down. type selects the owner and binding casts and is passed on as the runnable's mode:
 * 0 pairs a ProductHeaderViewHolder with ProductDetailsBinding, 1 pairs a ProductDetailsViewHolder
 * with ProductDetailsBinding2, and any other value pairs a MoreProductDetailsSheetFragment with
 * MoreDetailsSheetBinding.
 */
package app.productdetails.listeners

import android.view.View
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.views.ElmerioWebView
import app.databinding.MoreDetailsSheetBinding
import app.databinding.ProductDetailsBinding
import app.databinding.ProductDetailsBinding2
import app.utils.collapsedHeight
import viewutils.toPx
import androidx.viewbinding.ViewBinding as ActivityBinding

/**
 * Once the description has loaded, collapses a web view taller than its limit
 * when the store settings enable showing more details.
 */
class WebViewLayoutListener(
    val webView: ElmerioWebView,
    val owner: Any,
    val callback: ActivityBinding,
    val type: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (type) {
            0 -> {
                val viewType = owner as ProductHeaderViewHolder
                val binding = callback as ProductDetailsBinding
                // A contentHeight of zero is treated as not loaded yet, so no collapse happens.
                val contentHeight = webView.contentHeight
                // h is what collapsedHeight returns for 100f.toPx(), computed again on each
                // layout.
                val h = webView.collapsedHeight(100f.toPx())
                // Once the posted height applies, the view is h truncated, which is never greater
                // than h, so later layouts stop posting; for example, h 300.6 gives a height of
                // 300.
                if (contentHeight != 0 && webView.height > h ) {
                    // A missing products section or a null flag counts as false.
                    val isAllowed = viewType.appSetting.products?.showMoreDetail ?: false
                    if (isAllowed) {
                        // Posting defers the height change until after this layout pass instead of
                        // changing params inside the callback.
                        webView.post(ExpandWebViewRunnable(
                            binding,
                            webView,
                            h,
                            0
                        ))
                    }
                }
            }
            1 -> {
                // Same check as type 0, reading appSetting from the details holder.
                val holder = owner as ProductDetailsViewHolder
                val binding = callback as ProductDetailsBinding2
                val contentHeight = webView.contentHeight
                val h = webView.collapsedHeight(100f.toPx())
                if (contentHeight != 0 && webView.height > h ) {
                    val isAllowed = holder.appSetting.products?.showMoreDetail ?: false
                    if (isAllowed) {
                        webView.post(ExpandWebViewRunnable(
                            binding,
                            webView,
                            h,
                            1
                        ))
                    }
                }
            }
            else -> {
                // Same check, reading appSetting from the sheet fragment; mode 2 lands in the
                // runnable's else branch.
                val fragment = owner as MoreProductDetailsSheetFragment
                val binding = callback as MoreDetailsSheetBinding
                val contentHeight = webView.contentHeight
                val h = webView.collapsedHeight(100f.toPx())
                if (contentHeight != 0 && webView.height > h ) {
                    val isAllowed = fragment.appSetting.products?.showMoreDetail ?: false
                    if (isAllowed) {
                        webView.post(ExpandWebViewRunnable(
                            binding,
                            webView,
                            h,
                            2
                        ))
                    }
                }
            }
        }
    }
}
