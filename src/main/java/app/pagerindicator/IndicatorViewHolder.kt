/*
 * RecyclerView holder that keeps its item view typed as IndicatorDotView, so callers can use
 * setActive without a cast.
 */
package app.pagerindicator

import androidx.recyclerview.widget.RecyclerView

class IndicatorViewHolder(theView: IndicatorDotView) : RecyclerView.ViewHolder(theView) {

    val view: IndicatorDotView

    init {
        this.view = theView
    }
}
