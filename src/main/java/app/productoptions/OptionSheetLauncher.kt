/*
 * Click handler that opens the bottom sheet for a single-choice option, passing the holder's
 * current selectedValue in the fragment arguments and a ValueChangeHandler as its result callback.
 */
package app.productoptions

import android.view.View
import app.productoptions2.ProductOptionArgs
import viewutils.ViewUtils
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class OptionSheetLauncher(private val option: ProductOption, private val holder: SelectOptionViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the view's context does not resolve to a MainActivity, the fragment is built but
        // never shown.
        val fragment = SelectOptionBottomSheetFragment().apply {
            // The handler gets this fragment so it can dismiss it after a value is chosen.
            onOptionSelected = ValueChangeHandler(holder, option, this) as (Any?, Any?) -> Unit
            arguments = ProductOptionArgs.createArguments(option, this@OptionSheetLauncher.holder.selectedValue, true)
        }
        (ViewUtils.findActivity(holder.binding.root.context) as? MainActivity)?.supportFragmentManager?.let { fragment.show(it, "SelectOptionBottomSheetFragment") }
    }
}
