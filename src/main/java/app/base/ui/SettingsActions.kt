/*
 * Parcelable actions for the store shell: a navigation step, a screen switch and a deep link. Each
 * class writes its fields in a fixed order, and its CREATOR reads them back in that same order.
 * NavDirections is not itself written to the parcel, so NavigateActionDirection stores its action
 * id and argument bundle and rebuilds a directions object on read.
 */
package app.base.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections

/**
 * Asks the store shell to run [directions] on the selected tab's nav controller.
 */
class NavigateActionDirection(val directions: NavDirections) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id must go first because createFromParcel reads the int before the bundle; swapping
        // the two writes would misread every parcel.
        out.writeInt(directions.actionId)
        out.writeBundle(directions.arguments)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavigateActionDirection> {
            override fun createFromParcel(source: Parcel): NavigateActionDirection {
                val id = source.readInt()
                // A null bundle becomes an empty one, so the rebuilt directions always carry
                // non-null arguments; the class's own loader is used to unparcel values inside the
                // bundle.
                val args = source.readBundle(NavigateActionDirection::class.java.classLoader) ?: Bundle()
                // The copy is an anonymous object with only id and arguments, so nothing specific
                // to the sender's directions type survives the round trip.
                return NavigateActionDirection(object : NavDirections {
                    override val actionId = id
                    override val arguments = args
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<NavigateActionDirection>(size)
        }
    }
}

/**
 * Asks the shell to open another screen of the app: [ABOUT] shows the store's privacy policy or
 * terms page.
 */
data class ChangeActivityAction(
    val type: Int,
    val privacyPolicy: Boolean = false,
    val terms: Boolean = false,
) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        // Booleans go in as 1 or 0, and the reader treats only 1 as true.
        out.writeInt(if (privacyPolicy) 1 else 0)
        out.writeInt(if (terms) 1 else 0)
    }

    companion object {
        const val ABOUT = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeActivityAction> {
            // The reads follow constructor order (type, privacyPolicy, terms), matching the three
            // writes above.
            override fun createFromParcel(source: Parcel) =
                ChangeActivityAction(source.readInt(), source.readInt() == 1, source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<ChangeActivityAction>(size)
        }
    }
}

/**
 * Asks the shell to open [url] as a deep link of the store.
 */
data class AddDeepLinkAction(val url: String) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddDeepLinkAction> {
            // A null string read back becomes "", so url is never null after unparcelling.
            override fun createFromParcel(source: Parcel) = AddDeepLinkAction(source.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<AddDeepLinkAction>(size)
        }
    }
}
