/*
 * Handles a category picked in the side menu: it marks that category as selected, refreshes the
 * adapter and shows the category's subcategories.
 */
package vi

import app.base.ui.ParcelableBase as SuspendLambdaBase
import categorystate.CustomCategoriesList
import categorystate.SideMenuElements
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CategorySelectHandler(private val element:SuspendLambdaBase, private val fragment: CustomDesignCategoriesFragment):Function1<CustomCategory, Unit>,Lambda<Unit>(1) {

		/**
		 * The element must be a SideMenuElements, or the cast throws ClassCastException.
		 */
		override fun invoke(category: CustomCategory) {
			(element as SideMenuElements).categories.map {
				// Matching is by id; every other entry is cleared, and the list that map builds is
				// discarded.
				it.selected = (it.id == category.id)
			}

			fragment.customCategoriesAdapter.updateData(element.categories, element.design)
			// A category without subcategories sends an empty list.
			fragment.onAction(CustomCategoriesList(category.subCategories ?: arrayListOf()))
		}
}
