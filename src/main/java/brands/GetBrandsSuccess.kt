/*
 * Action carrying the loaded brands, made parcelable by writing the list size followed by each
 * brand; reading back is left to the shared ParcelCreator.
 */
package brands

import android.os.Parcel
import app.blogs.ParcelCreator
import utils.DrawableUtils
import com.elmerio.models.Brand
import app.base.ui.ParcelableBase as BaseParcelable

data class GetBrandsSuccess(val brands: ArrayList<Brand>) : BaseParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list size first, then each brand.
        val iterator = DrawableUtils.writeSizeAndIterate(brands, parcel)
        while (iterator.hasNext()) {
            (iterator.next() as Brand).writeToParcel(parcel, flags)
        }

    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<GetBrandsSuccess>(3)
    }
}
