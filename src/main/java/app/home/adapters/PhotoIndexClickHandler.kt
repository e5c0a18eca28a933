/*
 * Forwards a view click to the adapter's onItemClick with the index fixed at construction; nothing
 * happens while no callback is set.
 */
package app.home.adapters

import android.view.View

internal class PhotoIndexClickHandler(
    private val listener: SquareImagesAdapter,
    private val index: Int,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> listener.onItemClick?.invoke(index)
            else -> listener.onItemClick?.invoke(index)
        }
    }
}
