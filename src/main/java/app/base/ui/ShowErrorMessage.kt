/*
 * A parcelable UI action that carries an application error, which may be null, and its CREATOR
 * comes from ParcelCreator with the argument 14.
 */
package app.base.ui

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.domain.responseHandler.ApplicationError
import parcel.ParcelCreator

public data class ShowErrorMessage(
    public val error: ApplicationError?,
) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Written through Java serialization, and a null error is written as null.
        out.writeSerializable(error)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ShowErrorMessage> = ParcelCreator(14)
    }
}
