/*
 * Toggles titleView and subtitleView according to whether the last item is visible.
 */
package com.elmerio.features.intro

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The intro's page listener: the start button shows on the last page, the skip button on the
 * others.
 */
class IntroScrollListener(private val fragment: IntroFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Example: 3 pages with position 2 visible gives true; an empty list gives -1 on both
        // sides, which is also true.
        val last = layoutManager.findLastVisibleItemPosition() == (recyclerView.adapter?.itemCount ?: 0) - 1
        fragment.binding?.titleView?.visibility = if (last) View.VISIBLE else View.INVISIBLE
        // INVISIBLE keeps each view's space, so the layout doesn't shift.
        fragment.binding?.subtitleView?.visibility = if (last) View.INVISIBLE else View.VISIBLE
    }
}
