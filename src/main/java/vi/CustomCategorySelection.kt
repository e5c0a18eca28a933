/*
 * An extension property that maps selected straight onto the model's isSelected, both reading and
 * writing.
 */
package vi

import com.elmerio.models.CustomCategoriesModel.CustomCategory

/** CategorySelectHandler's name for a category's selected mark. */
internal var CustomCategory.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
