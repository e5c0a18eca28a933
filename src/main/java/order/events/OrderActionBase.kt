/*
 * Base order action event that describes a UI action by type, icon, title and an optional
 * subtitle, which url returns. Subclasses here replace writeToParcel with their own fields.
 */
package order.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as UIEvent
import app.blogs.ParcelCreator

open class OrderActionBase(
    val action: ActionType = ActionType.NoAction,
    val icon: String = "",
    val title: String = "",
    val subtitle: String? = null
) : UIEvent() {
    /** The page a link action opens (an order's payment or tracking page): its subtitle. */
    val url: String? get() = subtitle

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by its name, so renaming an ActionType constant changes the
        // parcelled data; the order of these writes is the parcel's field order.
        parcel.writeString(action.name)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    /**
     * Final, so every subclass reports no special contents.
     */
    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<OrderActionBase> by ParcelCreator(25)
}
