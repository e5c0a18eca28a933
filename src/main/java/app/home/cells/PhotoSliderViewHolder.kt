/*
 * Wraps a PhotoSliderItemView and exposes it, typed, as view.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView

class PhotoSliderViewHolder(theView: PhotoSliderItemView) : RecyclerView.ViewHolder(theView) {
    val view: PhotoSliderItemView = theView
}
