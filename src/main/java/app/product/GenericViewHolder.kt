/*
 * Wraps any view; the two-argument constructor ignores its type argument.
 */
package app.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GenericViewHolder : RecyclerView.ViewHolder {

    constructor(view: View, type: Int) : super(view)

    constructor(theView: View) : super(theView)
}
