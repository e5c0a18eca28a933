/*
 * Parcelable success result carrying one CustomCategoriesModel, which CategoriesResponseHandler
 * sends to the view model's runDelegate. Equality, hash and text all come from that model, and
 * parceling writes only the model's own fields.
 */
package categorystate

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

class CustomCategoriesSuccess(
    val categoriesModel : CustomCategoriesModel
) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomCategoriesSuccess) return false
        if (categoriesModel != other.categoriesModel) return false
        return true
    }

    override fun hashCode(): Int {
        return categoriesModel.hashCode()
    }

    override fun toString(): String {
        return "GetCustomCategoriesSuccess(categoriesModel=$categoriesModel)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        categoriesModel.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Reading back is left to the shared ParcelCreator, picked by its constructor argument.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<CustomCategoriesSuccess> = ParcelCreator(14)
    }
}
