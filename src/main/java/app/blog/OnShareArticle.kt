/*
 * A parcelable action that carries the message of an article share.
 */
package app.blog

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnShareArticle(val message: String) : BaseParcelable() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The message is the only thing written to the parcel.
        out.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnShareArticle> = ActionCreator(27) as Parcelable.Creator<OnShareArticle>
    }
}
