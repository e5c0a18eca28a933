/*
 * Routes a raw response to the categories view model, choosing the branch by the integer passed in
 * at construction. Each branch casts the response to the model it expects, so a value of another
 * type throws ClassCastException. It then wraps the data in a success object and passes it to
 * runDelegate.
 */
package categorystate

import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CategoriesResponseHandler(
  val customerAliasStrategy : CategoriesViewModel,
  val customerAliasSource : Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
  public override fun invoke(response: Any?) {
    when (customerAliasSource) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val model = response as ResponseListModel<StoreCategory>
        // Null data is saved as an empty list, and the delegate below also gets an empty list in
        // that case.
        customerAliasStrategy.categoriesStore.saveCategories(model.data ?: ArrayList<StoreCategory>())
        customerAliasStrategy.runDelegate(DefaultCategoriesSuccess(model.data ?: ArrayList()))
      }
      1   -> {
        val model = response as ResponseModel<*>
        val data = model.data as CustomCategoriesModel?
        if (data != null) {
          customerAliasStrategy.runDelegate(CustomCategoriesSuccess(data))
        }
      }
      else -> {
        val model : ResponseListModel<*> = response as ProductsCategory
        customerAliasStrategy.runDelegate(SearchProductSuccess(model.data ?: ArrayList<Any>()))
      }
    }
  }
}
