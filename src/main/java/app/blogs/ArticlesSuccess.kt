/*
 * Has the same Parcelable wrapper shape as the by-category result, but handler type 0 builds it
 * and collectArticlesSuccess consumes it.
 */
package app.blogs

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

import app.base.ui.ParcelableBase as BaseParcelable

internal data class GetArticlesSuccess(
    val blogs: PagingData<BlogArticle>
) : BaseParcelable(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only entry written, and its layout must stay in step with createFromParcel
        // below.
        parcel.writeValue(blogs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetArticlesSuccess> {
        override fun createFromParcel(parcel: Parcel): GetArticlesSuccess {
            // The cast checks only for PagingData; the BlogArticle element type is not checked at
            // runtime.
            return GetArticlesSuccess(parcel.readValue(GetArticlesSuccess::class.java.classLoader) as PagingData<BlogArticle>)
        }

        override fun newArray(size: Int): Array<GetArticlesSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
