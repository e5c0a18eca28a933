package app.fragment.viewmodel

import androidx.fragment.app.Fragment

/**
 * Lazy supplier for a fragment; mode has no effect on the result.
 */
class FragmentHolder(private val fragment: Fragment, private val mode: Int) :

    Function0<Fragment> {
    override fun invoke(): Fragment {
        // Every mode hands back the same fragment.
        return when (mode) {
            else -> fragment
        }
    }
}
