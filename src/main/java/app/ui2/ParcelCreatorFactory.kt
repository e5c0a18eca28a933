/*
 * A creator that rebuilds one of six parcelable types from a Parcel, and sizes arrays of it, with
 * kind choosing the type. createFromParcel and newArray must map each kind to the same type,
 * because both results are unchecked casts to T that only fail where used. Any kind above 4, or a
 * negative one, selects ParcelableOption.
 */
package app.ui2

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.AuthModel
import items.ParcelableItem
import kotlinx.parcelize.parcelableCreator
import items.ParcelableOption
import payloads.ParcelablePayload
import payloads.ParcelableRequest
import payloads.ParcelableResponse

// One creator for several parcelable types; kind selects which type is built
@Suppress("UNCHECKED_CAST")
class ParcelCreatorFactory<T : Any>(
    @JvmField val kind: Int
) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T =
        when (kind) {
            // Reads back exactly what VerificationCodeSuccess.writeToParcel writes, since that
            // method writes only the AuthModel.
            0 -> VerificationCodeSuccess(parcelableCreator<AuthModel>().createFromParcel(parcel))
            1 -> ParcelablePayload(parcel)
            2 -> ParcelableRequest(parcel)
            3 -> ParcelableResponse(parcel)
            4 -> ParcelableItem(parcel)
            else -> ParcelableOption(parcel)
        } as T

    override fun newArray(size: Int): Array<T?> =
        when (kind) {
            0 -> arrayOfNulls<VerificationCodeSuccess>(size)
            1 -> arrayOfNulls<ParcelablePayload>(size)
            2 -> arrayOfNulls<ParcelableRequest>(size)
            3 -> arrayOfNulls<ParcelableResponse>(size)
            4 -> arrayOfNulls<ParcelableItem>(size)
            else -> arrayOfNulls<ParcelableOption>(size)
        } as Array<T?>
}
