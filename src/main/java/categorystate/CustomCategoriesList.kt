/*
 * Parcelable holder for a list of custom categories, compared, hashed and printed by that list
 * alone. writeToParcel puts the size first and then each category, the layout that
 * CustomCategoriesListCreator reads back in the same order through CREATOR.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import app.base.ui.ParcelableBase as BaseParcelable
import java.util.ArrayList

class CustomCategoriesList(
    categories : ArrayList<CustomCategory>
) : BaseParcelable() {

    /**
     * Exposed as a read-only List, but it refers to the same ArrayList passed in, so changes made
     * there show through.
     */
    val categories : List<CustomCategory> = categories

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomCategoriesList) return false
        if (categories != other.categories) return false
        return true
    }

    override fun hashCode(): Int {
        return categories.hashCode()
    }

    override fun toString(): String {
        return "LoadCustomCategories(categories=$categories)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CustomCategoriesList> = CustomCategoriesListCreator()
    }
}
