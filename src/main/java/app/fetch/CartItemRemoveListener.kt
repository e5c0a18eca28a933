/*
 * A no-argument callback whose result depends on validateFlag. With 0 it casts the first argument
 * to StoreRepository and returns a Product ListPagingSource that pages fetchRangeCoroutine for the
 * id uncheckedNotNull2. With any other flag it casts that argument to CartFragment, asks its view
 * model to remove that item unless the list is refreshing, and returns Unit. Pairing the wrong
 * argument with a flag throws ClassCastException.
 */
package app.fetch

import app.base.ui.ListPagingSource
import app.databinding.AbstractCartListBinding
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.Product

class CartItemRemoveListener(private val uncheckedNullNullable: Any, private val uncheckedNotNull2: Long, private val validateFlag: Int) :
  Function0<Any> {
  public override fun invoke(): Any =
    when (validateFlag) {
      0 ->  {
        ListPagingSource<Product>(ResponseProductListTypeToken().type) { page, perPage -> (uncheckedNullNullable as StoreRepository).fetchRangeCoroutine(uncheckedNotNull2, page, perPage)!! } 
        }
      else ->  {
          (uncheckedNullNullable as CartFragment).also { 
            // Only act when the list is not already refreshing
            val binding = it.binding as AbstractCartListBinding?
            if (binding?.refresh != null && !binding.refresh.isRefreshing)
              it.viewModel.removeItem(uncheckedNotNull2)
          }
          Unit
      }
      }
   
}
