package app.productoptions

import android.view.View
import app.productoptions2.ProductOptionArgs
import app.ui.findActivity
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

/**
 * Opens a selection sheet for the option, starting from the holder's current value.
 */
class OptionSheetLauncher(private val option: ProductOption, private val holder: SelectOptionViewHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = SelectOptionBottomSheetFragment().apply {
            // The handler gets this fragment so it can call its n() after a value is chosen.
            onOptionSelected = ValueChangeHandler(holder, option, this)
            arguments = ProductOptionArgs.createArguments(option, this@OptionSheetLauncher.holder.selectedValue, true)
        }
        (holder.binding.root.context.findActivity() as? MainActivity)?.supportFragmentManager?.let { fragment.t(it, "SelectOptionBottomSheetFragment") }
    }
}
