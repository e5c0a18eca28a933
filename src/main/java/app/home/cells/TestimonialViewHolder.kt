/*
 * Wraps a TestimonialView and exposes it, typed, as view.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView

class TestimonialViewHolder(
    theView: TestimonialView
) : RecyclerView.ViewHolder(theView) {
    val view: TestimonialView = theView
}
