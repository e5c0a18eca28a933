/*
 * Parcelable state for the top menu: custom categories, an optional unselected colour stored as a
 * Long, and whether the side menu is shown. Equality and hash cover all three fields.
 * writeToParcel lays them out as list size, categories, a presence flag with the colour, then the
 * boolean, matching TopMenuElementsCreator's read order.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import app.base.ui.ParcelableBase as BaseParcelable
import utils.DrawableUtils
import java.util.ArrayList

class TopMenuElements(
    val categories : ArrayList<CustomCategory>,
    val unSelectedColor : Long?,
    val showSideMenu : Boolean
) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopMenuElements) return false
        if (categories != other.categories) return false
        if (unSelectedColor != other.unSelectedColor) return false
        if (showSideMenu != other.showSideMenu) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        // A null colour contributes 0 to the hash.
        result = 31 * result + (unSelectedColor?.hashCode() ?: 0)
        result = 31 * result + (if (showSideMenu) 1 else 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder("LoadTopMenuElements(categories=").append(categories).append(", unSelectedColor=")
            .append(unSelectedColor).append(", showSideMenu=").append(showSideMenu).append(")").toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val iterator = DrawableUtils.writeSizeAndIterate(categories, dest)
        while (iterator.hasNext()) {
            (iterator.next() as CustomCategory).writeToParcel(dest, flags)
        }
        val color = unSelectedColor
        // A lone 0 marks null; otherwise 1 is followed by the Long, so colour 255 writes 1 then
        // 255L, while null writes just 0.
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(color)
        }
        // The boolean is stored as the int 1 or 0.
        dest.writeInt(if (showSideMenu) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<TopMenuElements> = TopMenuElementsCreator()
    }
}
