/*
 * Parcelable result that carries the loaded comment list to the view model's delegate.
 */
package app.pageinfo

import com.elmerio.models.Comment
import kotlinx.parcelize.Parcelize
import app.base.ui.ParcelableBase as BaseParcelable

@Parcelize
data class GetCommentsSuccess(
    val comments: ArrayList<Comment>
): BaseParcelable()
