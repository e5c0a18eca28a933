/*
 * Carries an optional supported language as a parcelable result, written as a 0/1 presence flag
 * and then, when present, the language itself; OnGetLanguageSuccessCreator reads it back in that
 * order.
 */
package app.lambdas

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable
import com.elmerio.models.appArchitecture.SchemaModel

data class OnGetLanguageSuccess(@JvmField val lang: SchemaModel.Supported?) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copied to a local so the null check below smart-casts it.
        val lang = this.lang
        // A leading flag marks whether a language follows
        if (lang == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lang.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OnGetLanguageSuccess> = OnGetLanguageSuccessCreator()
    }
}
