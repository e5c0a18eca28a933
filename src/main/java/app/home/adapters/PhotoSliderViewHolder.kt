/*
 * Holds a PhotoSliderView so binding code can reach it without casting.
 */
package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import app.youtube2.PhotoSliderView

class PhotoSliderViewHolder(val view: PhotoSliderView) : RecyclerView.ViewHolder(view)
