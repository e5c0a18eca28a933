/*
 * Reads a SideMenuElements back from a parcel in the order its writeToParcel used: category count,
 * the categories, then the design.
 */
package categorystate

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import utils.DrawableUtils
import java.util.ArrayList

class SideMenuElementsCreator : Parcelable.Creator<SideMenuElements> {
    override fun createFromParcel(parcel: Parcel): SideMenuElements {
        val count = parcel.readInt()
        val list = ArrayList<CustomCategory>(count)
        var i = 0
        while (i != count) {
            i = DrawableUtils.readIntoList(parcelableCreator<CustomCategory>(), parcel, list, i, 1)
        }
        // The design is read only after every category because it follows them in the parcel, even
        // though the constructor takes it first.
        val design = parcelableCreator<CategoriesDesign>().createFromParcel(parcel)
        return SideMenuElements(design, list)
    }

    override fun newArray(size: Int): Array<SideMenuElements?> = arrayOfNulls(size)
}
