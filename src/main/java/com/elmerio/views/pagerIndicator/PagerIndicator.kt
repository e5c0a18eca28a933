/*
 * Shows a slider's position either as a row of dots in a horizontal RecyclerView or as a count
 * text, and can advance the slider on a timer. updateIndicator does the setup while the dot list
 * is empty: it picks the style from AppTheme, attaches an IndicatorScrollListener to the slider
 * and, if asked, posts a repeating task on this view's own main-thread Handler. clear empties the
 * list and removes that listener so that setup can run again. Detaching from the window cancels
 * the timer, and attaching again reposts it.
 */
package com.elmerio.views.pagerIndicator

import app.product.SelectedOptionAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IndicatorBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import androidx.core.content.ContextCompat as ContextColorUtils
import app.core2.AppTheme
import decorations.SpacingItemDecoration
import drawables.createRoundedDrawable
import app.pagerindicator.IndicatorScrollListener
import viewutils.dpToPx
import viewutils.dpToPxFloat

/**
 * Custom dot or numeric indicator for a slider RecyclerView; it is set up once per instance by
 * updateIndicator, or again after clear.
 */
class PagerIndicator(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Its items list holds one Int per slide, from 0 up to the slide count minus one.
     * updateIndicator tests whether this list is empty to decide if setup still has to run.
     */
    private val adapter = SelectedOptionAdapter<Int>(1)
    var binding: IndicatorBinding? = null

    init {
        binding = IndicatorBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.indicatorList?.let{
            it.adapter =  adapter
            // 0 is LinearLayoutManager.HORIZONTAL, so the dots run in a row and are not reversed.
            it.layoutManager = LinearLayoutManager(context, 0, false)

            val margin = 4F.dpToPx()
            it.addItemDecoration(SpacingItemDecoration(margin,margin))
            // The same 4dp value spaces the dots and pads this view at top and bottom, while the
            // sides get 8dp.
            setPadding(8F.dpToPx(), margin, 8F.dpToPx(), margin)
        }
    }

    internal var currentPosition = 0
    private var autoScroll = false
    /**
     * Each view creates its own Handler, so removeCallbacksAndMessages(null) on it clears only
     * this indicator's pending auto-scroll posts.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    private var autoScrollTask: Runnable? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /** Drops the dots and the scroll listener set up for [recyclerView]'s earlier slides, so updateIndicator sets up again. */
    fun clear(recyclerView: RecyclerView) {
        adapter.items.clear()
        // scrollListener is the listener added by the last setup. Removing it here stops a later
        // updateIndicator call from leaving two listeners on the same slider.
        scrollListener?.let(recyclerView::removeOnScrollListener)
    }

    // The auto-scroll stops while the slider is off screen and goes on when it is back.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reposts the task with a fresh 5000 ms delay, but only if auto-scroll was started and has
        // not been stopped by a touch.
        if (autoScroll) autoScrollTask?.let { scrollHandler.postDelayed(it, 5000) }
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    lateinit var appData: AppData


    fun updateIndicator(recyclerView: RecyclerView?, sliderItemsSize:Int , autoScrollEnabled: Boolean){
        // Once the dot list is filled, later calls return without touching the listener or the
        // timer. The numeric branch never fills the list, so in that style every call runs setup
        // again.
        if(adapter.items.isEmpty()){
            binding?.let { binding ->
                when(AppTheme.sliderIndicatorType){
                    ComponentsStyle.IndicatorType.numeric -> {
                        // Numeric Indicator
                        binding.indicatorList.visibility = View.GONE
                        binding.countText.visibility = View.VISIBLE


                        binding.countText.setBackground(
                            createRoundedDrawable(
                                backgroundColor = ContextColorUtils.getColor(context, R.color.transparent_light_border),
                                radius = 180F.dpToPxFloat())
                        )

                        binding.countText.setText("$sliderItemsSize / 1")
                    }

                    else -> {
                        // Normal
                        binding.indicatorList.visibility = View.VISIBLE
                        binding.countText.visibility = View.GONE
                        adapter.items.clear()
                        // Adds 0 through sliderItemsSize - 1, so 5 slides give five dots. A size
                        // of zero or less adds none.
                        repeat( (sliderItemsSize)){
                            adapter.items.add(it)
                        }
                        adapter.notifyDataSetChanged()
                        // With one slide or none, the dots are hidden and the method returns
                        // before the auto-scroll and scroll-listener setup below, so such sliders
                        // never auto-advance.
                        if(sliderItemsSize <= 1){
                            binding.indicatorList.visibility = View.GONE
                            return
                        }
                    }
                }

                if (autoScrollEnabled) {
                    // Returning false leaves the touch unconsumed, so the slider still scrolls by
                    // hand. The first touch sets autoScroll to false, and the next run of the task
                    // then stops reposting.
                    recyclerView?.setOnTouchListener { _, _ ->
                        autoScroll = false
                        false
                    }
                    val handler = scrollHandler
                    autoScroll = true
                    autoScrollTask = object : Runnable { override fun run() {
                            // autoScroll is set true when auto-scroll is enabled and stays true
                            // until the slider is touched.
                            if (autoScroll) {
                                // Clears any other pending post first, so at most one copy of the
                                // task is queued.
                                handler.removeCallbacksAndMessages(null)

                                currentPosition = currentPosition.plus(1)

                                // The index goes back to 0 after the last slide, so for 4 slides
                                // the sequence is 1, 2, 3, 0.
                                if (currentPosition >= sliderItemsSize) {
                                    currentPosition = 0
                                }

                                recyclerView?.smoothScrollToPosition(currentPosition)
                                handler.postDelayed(this, 5000)
                            } else {
                                handler.removeCallbacksAndMessages(null)
                            }
                        } }
                    // Drops a task left over from an earlier setup before scheduling the new one.
                    // The first advance comes 5000 ms after setup.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(autoScrollTask!!, 5000)
                }
                // The listener gets the slide count, the binding and this view. The reference kept
                // in scrollListener is the one clear removes.
                recyclerView?.addOnScrollListener(
                    IndicatorScrollListener(
                    sliderItemsSize, binding, this).also { scrollListener = it }
                )

            }
        }
    }
}
