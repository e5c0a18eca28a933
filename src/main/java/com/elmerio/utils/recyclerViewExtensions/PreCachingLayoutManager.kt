package com.elmerio.utils.recyclerViewExtensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out extra off-screen space so rows are built before they scroll into view.
 */
class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * At -1 the condition below is never met, so the default is always used.
     */
    private val extraSpace = -1

    // extra layout space; falls back to the default when no positive value is set
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        val calculatedExtraSpace: Int =
            if (extraSpace > 0) extraSpace else DEFAULT_EXTRA_LAYOUT_SPACE
        return calculatedExtraSpace
    }

    companion object {
        /**
         * 600 * 40 = 24000 pixels of extra layout space.
         */
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 600 * 40
    }
}
