/*
 * Lazily reads the ProductOption stored under arg_list_of_options in the fragment's arguments. It
 * returns an empty ProductOption when the arguments or that entry are absent.
 */
package app.productoptions2

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

internal class SelectedOptionProvider(
    private val controller: SelectOptionBottomSheetFragment
) : Function0<ProductOption> {
    override fun invoke(): ProductOption {
        controller.getArguments()?.also { parameter ->
            val option = (if (Build.VERSION.SDK_INT >= 33) {
                parameter.getParcelable("arg_list_of_options", ProductOption::class.java)
            } else {
                @Suppress("DEPRECATION")
                parameter.getParcelable<Parcelable>("arg_list_of_options")
            }) as ProductOption?

            if (option != null) {
                return option
            }
        }
        return ProductOption()
    }
}
