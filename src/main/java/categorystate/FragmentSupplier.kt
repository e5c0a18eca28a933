/*
 * Zero-argument function that always returns the fragment it was built with; paramIndex is never
 * read.
 */
package categorystate

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentSupplier(val keyController : Fragment, val paramIndex : Int) : Lambda<Fragment>(0),
  Function0<Fragment> {
  public override fun invoke(): Fragment = keyController
}
