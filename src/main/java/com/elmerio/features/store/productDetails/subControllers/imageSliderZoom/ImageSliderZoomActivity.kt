package com.elmerio.features.store.productDetails.subControllers.imageSliderZoom

import androidx.activity.viewModels
import androidx.recyclerview.widget.x0_2
import app.base.ui.BaseActivity
import com.elmerio.bases.EmptyViewModel
import databinding.ActivityImagesZoomBinding
import gallery.ImagePagerAdapter
import app.core2.setOnSafeClickListener

class ImageSliderZoomActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Without an "images" extra the pager starts empty rather than failing.
     */
    private val images by lazy { intent.getStringArrayListExtra("images") ?: arrayListOf() }
    /**
     * A start position past the end of the list is ignored below, leaving the first page shown.
     */
    private val initialPosition by lazy { intent.getIntExtra("position", DEFAULT_INDEX) }
    override fun onContentReady() {
        val adapter = ImagePagerAdapter(2)

        (binding as ActivityImagesZoomBinding?)?.apply {
            btnClose.setOnSafeClickListener {
                finish()
            }
            // Snapping is attached before the adapter so each swipe lands on a whole image.
            x0_2().attachToRecyclerView(recycler)
            recycler.adapter = adapter
            adapter.setItems(images)
            // The indicator gets the same count as the adapter, so the two stay in step.
            pagerIndicator.updateIndicator(
                recycler,
                images.size,
                true,
            )
            if (initialPosition < images.size)
                recycler.m0(initialPosition)
        }
    }

    override fun createBinding() = ActivityImagesZoomBinding.inflate(layoutInflater)
}
