/*
 * Click handler that forwards a view click to the holder's onClick, if one is set.
 */
package app.checkout

import android.view.View

internal class HolderClickListener(val holder: CountdownViewHolder): (View) -> Unit {

    override fun invoke(it: View) {
        holder.onClick?.invoke()
    }
}
