/*
 * Wraps one page of BlogArticle items as a Parcelable result for the by-category request.
 * BlogsViewModelHandler builds it, and collectArticlesByCategorySuccess hands its blogs to the
 * adapter.
 */
package app.blogs

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

import app.base.ui.ParcelableBase as BaseParcelable

internal data class GetArticlesByCategorySuccess(
    val blogs: PagingData<BlogArticle>
) : BaseParcelable(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole parcel body is this one value, so createFromParcel must read it back with
        // readValue at the same position.
        parcel.writeValue(blogs)
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetArticlesByCategorySuccess> {
        override fun createFromParcel(parcel: Parcel): GetArticlesByCategorySuccess {
            // The cast fails if the parcel holds anything other than a PagingData<BlogArticle> at this position.
            return GetArticlesByCategorySuccess(parcel.readValue(GetArticlesByCategorySuccess::class.java.classLoader) as PagingData<BlogArticle>)
        }

        override fun newArray(size: Int): Array<GetArticlesByCategorySuccess?> {
            return arrayOfNulls(size)
        }
    }
}
