/*
 * Wraps a StoreFeatureView and exposes it, typed, as view.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView

class StoreFeatureViewHolder(theView: StoreFeatureView) : RecyclerView.ViewHolder(theView) {
    val view: StoreFeatureView = theView
}
