/*
 * Parcelable result carrying a CustomBlogsModel. The view-model handler produces it for types 2
 * and above, and ParcelCreator type 0 can also read it.
 */
package app.blogs

import android.os.Parcel
import android.os.Parcelable

import com.elmerio.models.CustomBlogsModel

import app.base.ui.ParcelableBase as BaseParcelable

internal data class GetBlogsSuccess(
    val blogs: CustomBlogsModel
) : BaseParcelable(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the model's fields with no wrapper header, so this parcel's layout is exactly the
        // model's and CREATOR reads it back directly.
        blogs.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetBlogsSuccess> {
        override fun createFromParcel(parcel: Parcel): GetBlogsSuccess {
            return GetBlogsSuccess(CustomBlogsModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GetBlogsSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
