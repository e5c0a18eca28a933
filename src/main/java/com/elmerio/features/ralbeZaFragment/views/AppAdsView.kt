/*
 * Shows a single ad as a banner. setData applies the ad's optional style colors and icon, shows
 * its description on one line, and routes clicks on the button and the title to onAdClick.
 * onAdClick is read only at click time, so a host may assign it before or after setData. Each call
 * makes the container visible and, 600 ms later on the main thread, animates the like button in.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import app.search.HiltFrameLayout
import app.storage.AdsStorage
import app.databinding.AppAdsViewBinding
import com.elmerio.models.AdModel
import app.core2.codePointToString
import app.core2.setOnSafeClickListener
import app.categories2.animateVisibility
import javax.inject.Inject
import kotlin.text.replace

class AppAdsView(
    context: Context,
    attrs: AttributeSet?,
) : HiltFrameLayout(context, attrs, 1) {

    internal val binding =
        AppAdsViewBinding.inflate(LayoutInflater.from(context), this, true)
    @Inject lateinit var adsShared: AdsStorage
    /**
     * When null, clicks do nothing; when set, it receives the model from the latest setData, since
     * each call replaces the click listeners.
     */
    internal var onAdClick: ((AdModel) -> Unit)? = null

    internal fun setData(adModel: AdModel) {
        // A style field that is missing leaves the view's current value, so a reused view keeps
        // colors or an icon from an earlier ad.
        adModel.style?. let { style ->
            style.backgroundColor?.let {
                // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
                // IllegalArgumentException on anything else, which propagates out of setData.
                binding.likeButton.setBackgroundColor(Color.parseColor(it))
            }
            style.fontColor?.let {
                 binding.tvAdTitle.setTextColor(Color.parseColor(it))
                binding.tvAdIcon.setTextColor(Color.parseColor(it))
            }
            style.icon?.let {
                val promotionUnicode = it
                binding.tvAdIcon.text = promotionUnicode.codePointToString()
            }
        }
        // Line breaks are dropped without adding a space, so "Sale\r\nToday" shows as "SaleToday".
        adModel.description?.let {
            binding.tvAdTitle.text = it
                .replace("\n", "")
                .replace("\r", "")
            binding.tvAdTitle.text = binding.tvAdTitle.text.toString()
        }
        binding.tvAdIcon.setOnSafeClickListener {
        }

        binding.likeButton.setOnSafeClickListener {
            with(adsShared) {
              val adModel = adModel
                onAdClick?.invoke(adModel)
            }
        }
        binding.tvAdTitle.setOnSafeClickListener {
            with(adsShared) {
                onAdClick?.invoke(adModel)
            }
        }
        // An ad hidden when its page stopped (HideAds) shows again with the page's next ad.
        binding.adContainer.visibility = android.view.View.VISIBLE
        // Runs on the main looper 600 ms after the call; each setData posts its own animation.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.likeButton.animateVisibility(true)
        }, 600)
    }



}
