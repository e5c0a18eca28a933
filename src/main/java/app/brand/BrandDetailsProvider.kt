/*
 * Supplies a value on request for the brand details fragment, chosen by kind: kind 0 yields the
 * Brand passed in the fragment arguments, and any other kind yields a z_2 built from the
 * fragment's context.
 */
package app.brand

import android.os.Build
import android.os.Parcelable
import androidx.activity.n_2
import androidx.recyclerview.widget.z_2
import com.elmerio.aloyayri.R
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.models.Brand
import v3.c_2

class BrandDetailsProvider(
    val fragment: BrandDetailsFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // From API 33 the brand is read through n_2.C, and below that by the "brand" key;
            // missing arguments or a null result fall back to an empty Brand().
            fragment.arguments?.let {
                (if (Build.VERSION.SDK_INT >= 33) n_2.C(
                    it,
                ) as Parcelable? else it.getParcelable<Parcelable>("brand")) as Brand?
            } ?: Brand()
        }

        else -> z_2(fragment.requireContext()).apply {
            // If c_2.b returns a drawable, it is stored in the a property; a null result leaves
            // that property unchanged.
            c_2.b(
                fragment.requireContext(),
                R.drawable.line_divider_without_background,
            )?.let { a = it }
        }
    }
}
