/*
 * Parcelable state for the side menu, pairing a design with a list of custom categories. Equality
 * and hash combine both fields. writeToParcel emits the list size, each category, then the design,
 * which is the exact order SideMenuElementsCreator reads them.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CategoriesDesign
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import app.base.ui.ParcelableBase as BaseParcelable
import utils.DrawableUtils
import java.util.ArrayList

class SideMenuElements(
    val design : CategoriesDesign,
    val categories : ArrayList<CustomCategory>
) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideMenuElements) return false
        if (categories != other.categories) return false
        if (design != other.design) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        // Computes categories.hashCode() * 31 + design.hashCode(), so equal values always hash the
        // same.
        result = 31 * result + design.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadSideMenuElements(categories=$categories, design=$design)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = DrawableUtils.writeSizeAndIterate(categories, dest)
        while (iterator.hasNext()) {
            (iterator.next() as CustomCategory).writeToParcel(dest, flags)
        }
        // The design goes after the categories; moving it would break SideMenuElementsCreator,
        // which reads it last.
        design.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<SideMenuElements> = SideMenuElementsCreator()
    }
}
