/*
 * Parcelable result that carries a loaded Page to the view model's delegate.
 */
package app.pageinfo

import com.elmerio.models.Page
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
data class GetPageInfoData(
    val page : Page
) : BaseParcelable()
