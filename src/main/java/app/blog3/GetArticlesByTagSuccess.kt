/*
 * Wraps a paging stream of blog articles as a parcelable result. Writing stores the stream with
 * Parcel.writeValue, and the shared ParcelCreator, built with code 1, does the reading.
 */
package app.blog3

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import app.blogs.ParcelCreator
import com.elmerio.models.BlogArticle
import app.base.ui.ParcelableBase as BaseParcelable

data class GetArticlesByTagSuccess(val blogs: PagingData<BlogArticle>): BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(blogs)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetArticlesByTagSuccess> = ParcelCreator(1)
    }
}
