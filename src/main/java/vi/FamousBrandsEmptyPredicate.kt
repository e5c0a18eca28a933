/*
 * True only for a FamousBrands category whose settings are null or whose brand list is null or
 * empty; any other type gives false.
 */
package vi

import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.CustomCategoriesModel.CustomCategory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Matches famous-brand categories that have no brands.
 */
internal object FamousBrandsEmptyPredicate : Function1<CustomCategory, Boolean>, Lambda<Boolean>(1) {

    override fun invoke(category: CustomCategory) =
        category.type  == CustomCategoriesModel.Type.FamousBrands && category.settings?.brands.isNullOrEmpty()
}
