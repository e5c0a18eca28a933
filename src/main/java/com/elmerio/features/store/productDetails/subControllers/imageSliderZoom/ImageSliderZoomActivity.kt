/*
 * Full-screen image slider opened through start, which packs the image strings and a start
 * position into the intent that the lazy fields read back. onContentReady wires up a snapping
 * pager list, its page indicator and a close icon, then jumps to the requested image.
 */
package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import app.base.ui.BaseActivity
import com.elmerio.bases.EmptyViewModel
import app.databinding.ImageSliderBinding as ActivityImagesZoomBinding
import gallery.ImagePagerAdapter
import app.core2.setOnSafeClickListener

class ImageSliderZoomActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the zoom slider on [images] at [position]. */
        fun start(context: Context, images: ArrayList<String>, position: Int) {
            val intent = Intent(context, ImageSliderZoomActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("images", images)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Missing extras give an empty list and position DEFAULT_INDEX.
     */
    private val images by lazy { intent.getStringArrayListExtra("images") ?: arrayListOf() }
    private val initialPosition by lazy { intent.getIntExtra("position", DEFAULT_INDEX) }
    override fun onContentReady() {
        val adapter = ImagePagerAdapter(2)

        (binding as ActivityImagesZoomBinding?)?.apply {
            icons.setOnSafeClickListener {
                finish()
            }
            // Snaps scrolling so that each fling stops on a single page.
            PagerSnapHelper().attachToRecyclerView(recycler)
            recycler.adapter = adapter
            adapter.setItems(images)
            indicator.updateIndicator(
                recycler,
                images.size,
                true,
            )
            // Positions past the end of the list are ignored: with three images, a position of 5
            // leaves the slider on the first image.
            if (initialPosition < images.size)
                recycler.scrollToPosition(initialPosition)
        }
    }

    override fun createBinding() = ActivityImagesZoomBinding.inflate(layoutInflater)
}
