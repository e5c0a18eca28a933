/*
 * Parcelable message asking to navigate to a target page.
 */
package app.callbacks2

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class StartNavigate(val page: NavigationTarget) : BaseParcelable() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the target's name is written, so reading it back must look the target up by that
        // string.
        out.writeString(page.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = ActionCreator(22)
    }
}
