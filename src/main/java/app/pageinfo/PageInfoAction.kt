/*
 * Zero-argument action whose type picks what it does: type 0 returns the fragment's "page_id"
 * argument, or an empty string when the arguments or the key are missing. Any other type requests
 * login from the main screen and returns Unit.
 */
package app.pageinfo

import com.elmerio.features.store.pageInfo.PageInfoFragment
import app.norneria.UserLoginRequired

class PageInfoAction(
    private val fragment: PageInfoFragment,
    private val type: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.arguments?.getString("page_id") ?: ""
            else -> {
                fragment.sendMainAction(UserLoginRequired)
                Unit
            }
        }
    }
}
