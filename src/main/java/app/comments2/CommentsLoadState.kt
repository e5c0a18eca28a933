/*
 * Wraps one PagingData of comments as a parcelable action; being a data class, two instances are
 * equal whenever their dataList values are equal.
 */
package app.comments2

import android.os.Parcel
import android.os.Parcelable

import androidx.paging.PagingData
import com.elmerio.models.Comment

import app.base.ui.ParcelableBase as BaseParcelable

/**
 * A page of comments for the comments sheet (ScrollListToTopOnLoadCoroutine submits it and scrolls to
 * the top). Same layout as CommentsListState; the two are told apart by class.
 */
internal data class CommentsLoadState(
    val dataList: PagingData<Comment>
) : BaseParcelable(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(dataList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcel lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<CommentsLoadState> {
        override fun createFromParcel(parcel: Parcel): CommentsLoadState {
            // The cast checks only the PagingData class; the Comment element type is erased.
            return CommentsLoadState(parcel.readValue(CommentsLoadState::class.java.classLoader) as PagingData<Comment>)
        }

        override fun newArray(size: Int): Array<CommentsLoadState?> {
            return arrayOfNulls(size)
        }
    }
}
