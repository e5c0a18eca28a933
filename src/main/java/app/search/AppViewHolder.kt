/*
 * Wraps many kinds of cell views in one RecyclerView view holder type, so a single adapter can
 * hold them all. Each typed constructor only passes its view to the base holder and stores nothing
 * else.
 */
package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cell.ProductCellView2
import app.home.sections2.BannerView
import app.home.sections2.OverlayTileView
import app.order.details.AttachmentCellView
import app.order.details.OrderProductView
import app.productoptions.DateOptionView
import app.productoptions.DateTimeOptionView
import app.productoptions.ProductImageOptionView
import app.productoptions.SelectableOptionView
import app.productoptions.TextOptionView
import app.productoptions.TimeOptionView
import app.settings.list.ProductItemView
import app.settings.list.SettingsListView
import app.settings.views.GuestPromptView
import app.settings.views.SocialMediaView
import app.settings.views.TaxNumberView
import app.settings.views.VersionInfoView
import brand.BrandInfoView
import com.elmerio.views.SendCommentCell

/**
 * The holder keeps no field of its own, so the wrapped cell can be reached only through itemView
 * and must be cast back to its type.
 */
class AppViewHolder : RecyclerView.ViewHolder {
    constructor(cell: VersionInfoView) : super(cell)
    constructor(cell: SocialMediaView) : super(cell)
    constructor(cell: TaxNumberView) : super(cell)
    constructor(cell: GuestPromptView) : super(cell)
    constructor(cell: ProductCellView2) : super(cell)
    constructor(cell: SelectableOptionView) : super(cell)
    constructor(cell: TextOptionView) : super(cell)
    constructor(cell: SettingsListView) : super(cell)
    constructor(cell: BrandInfoView) : super(cell)
    constructor(cell: ProductItemView) : super(cell)
    constructor(cell: BannerView) : super(cell)
    constructor(cell: OverlayTileView) : super(cell)
    constructor(cell: AttachmentCellView) : super(cell)
    constructor(cell: SendCommentCell) : super(cell)
    constructor(cell: DateOptionView) : super(cell)
    constructor(cell: TimeOptionView) : super(cell)
    constructor(cell: DateTimeOptionView) : super(cell)
    constructor(cell: OrderProductView) : super(cell)
    /**
     * LoadMoreView is a ConstraintLayout that adds a full-width load-more button to itself when it
     * is built.
     */
    constructor(cell: LoadMoreView) : super(cell)
    constructor(cell: ProductImageOptionView) : super(cell)
    // The view type does not change how the cell is held
    constructor(viewType: Int, cell: View) : super(cell)
    /**
     * Kotlin picks the most specific constructor at compile time, but since every constructor just
     * calls super(cell), the choice does not change behaviour.
     */
    constructor(cell: View) : super(cell)
}
