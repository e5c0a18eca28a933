/*
 * Rebuilds OnGetLanguageSuccess from a Parcel by mirroring its writer: a 0 flag yields a null
 * language, and any other value reads a SchemaModel.Supported through its parcelize creator.
 */
package app.lambdas

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.parcelize.parcelableCreator

class OnGetLanguageSuccessCreator : Parcelable.Creator<OnGetLanguageSuccess> {

    override fun newArray(size: Int): Array<OnGetLanguageSuccess?> = arrayOfNulls(size)

    override fun createFromParcel(parcel: Parcel): OnGetLanguageSuccess {
        return OnGetLanguageSuccess(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<SchemaModel.Supported>().createFromParcel(parcel)
            }
        )
    }
}
