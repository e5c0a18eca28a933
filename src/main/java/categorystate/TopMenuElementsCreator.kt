/*
 * Reads a TopMenuElements back in the order its writeToParcel used: count, categories, colour flag
 * and value, then the side-menu flag.
 */
package categorystate

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import utils.DrawableUtils
import java.util.ArrayList

class TopMenuElementsCreator : Parcelable.Creator<TopMenuElements> {
    override fun createFromParcel(parcel: Parcel): TopMenuElements {
        val count = parcel.readInt()
        val list = ArrayList<CustomCategory>(count)
        var i = 0
        // The loop ends when the index reaches count, so zero categories means nothing is read
        // here.
        while (i != count) {
            i = DrawableUtils.readIntoList(parcelableCreator<CustomCategory>(), parcel, list, i, 1)
        }
        // a leading 0 marks a missing colour
        val unSelectedColor = if (parcel.readInt() == 0) null else parcel.readLong()
        // Any nonzero int counts as true, though writeToParcel only writes 1 or 0.
        val showSideMenu = parcel.readInt() != 0
        return TopMenuElements(list, unSelectedColor, showSideMenu)
    }

    override fun newArray(size: Int): Array<TopMenuElements?> = arrayOfNulls(size)
}
