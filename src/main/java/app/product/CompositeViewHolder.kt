/*
 * Gives one holder type for either product group cell; each constructor just hands the view to
 * RecyclerView.
 */
package app.product

import androidx.recyclerview.widget.RecyclerView
import vj.ProductGroupCell
import vj.ProductGroupPlusCell

internal class CompositeViewHolder : RecyclerView.ViewHolder {

    constructor(view: ProductGroupCell) : super(view)

    constructor(view: ProductGroupPlusCell) : super(view)
}
