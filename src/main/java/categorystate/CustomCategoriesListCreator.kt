/*
 * Rebuilds a CustomCategoriesList from a parcel written by its writeToParcel: a count, then that
 * many categories.
 */
package categorystate

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import utils.DrawableUtils
import java.util.ArrayList

class CustomCategoriesListCreator : Parcelable.Creator<CustomCategoriesList> {
    override fun createFromParcel(parcel: Parcel): CustomCategoriesList {
        val count = parcel.readInt()
        val list = ArrayList<CustomCategory>(count)
        var i = 0
        // each call reads one category into the list and returns the next index
        while (i != count) {
            i = DrawableUtils.readIntoList(parcelableCreator<CustomCategory>(), parcel, list, i, 1)
        }
        return CustomCategoriesList(list)
    }

    override fun newArray(size: Int): Array<CustomCategoriesList?> = arrayOfNulls(size)
}
