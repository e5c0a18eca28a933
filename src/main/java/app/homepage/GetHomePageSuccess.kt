/*
 * Parcelable home-page result carrying the list of HomePageModel components. Writing passes the
 * list and the parcel to DrawableUtils.writeSizeAndIterate and lets each item it yields write
 * itself.
 */
package app.homepage

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable
import com.elmerio.models.HomePageModel
import utils.DrawableUtils

data class GetHomePageSuccess(
    val components: ArrayList<HomePageModel>
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetHomePageSuccess> = ParcelCreator(17)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every yielded item is cast back to HomePageModel and written with the caller's flags, in
        // the order the iteration gives them.
        for (item in DrawableUtils.writeSizeAndIterate(components, dest)) (item as HomePageModel).writeToParcel(dest, flags)
    }
}
