/*
 * A single callable class serves as several small callbacks, and kind decides both how the
 * argument is cast and what owner and target must be. Kinds 0, 1, 2 and 4 take a String, kinds 3
 * and 5 take a clicked View, and every other kind takes a Throwable. The casts are not checked
 * against kind, so a handler built with mismatched owner or target throws ClassCastException only
 * when it is invoked.
 */
package app.productoptions

import android.view.View
import androidx.camera.lifecycle.c_2
import app.databinding.IconEditTextBinding
import app.handler.HandlerWrapper
import app.ratings.MultiTypeAdapter
import viewutils.ViewUtils
import com.elmerio.models.OrderRating
import com.elmerio.models.ProductOption
import com.elmerio.views.SendCommentCell
import kotlinx.coroutines.sync.d_2
import kotlinx.coroutines.sync.Mutex

class OptionActionHandler(private val kind: Int, private val owner: Any?, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 2, 4 -> onText(arg as String)
            3, 5 -> onViewClicked(arg as View)
            else -> handleError(arg as Throwable)
        }
    }

    /**
     * For kind 4, c is called on owner when owner is not null, then target is called with the
     * text.
     */
    private fun onText(s: String) {
        when (kind) {
            0 -> (owner as DateOptionView).onSetDate?.invoke(s, (target as ProductOption).id)
            1 -> (owner as DateTimeOptionView).onSetTime?.invoke(s, (target as ProductOption?)?.id)
            2 -> (owner as TimeOptionView).onSetTime?.invoke(s, (target as ProductOption).id)
            else -> {
                (owner as c_2?)?.c()
                (target as (String) -> Unit).invoke(s)
            }
        }
    }

    private fun onViewClicked(view: View) {
        when (kind) {
            3 -> (owner as MultiTypeAdapter).clickListener?.invoke(target as OrderRating)
            else -> {
                // Kind 5 acts only on non-empty text: it hides the keyboard for the cell's field,
                // sends the text, then clears it, and the text is read before the clear.
                val binding: IconEditTextBinding = owner as IconEditTextBinding
                if (binding.inputEdit.text.toString().isNotEmpty()) {
                    val cell: SendCommentCell = target as SendCommentCell
                    val elmerioEditText = cell.binding.inputEdit
                    ViewUtils.hideKeyboard(elmerioEditText)
                    cell.argOnSendFeedbackClicked?.invoke(binding.inputEdit.text.toString())
                    binding.inputEdit.text?.clear()
                }
            }
        }
    }

    /**
     * The Throwable is not used; kind 6 cancels a pending Runnable, kind 7 unlocks with the g
     * field of target as the lock owner, and other kinds unlock with target itself, which throws
     * IllegalStateException if the mutex is unlocked or held by a different owner.
     */
    private fun handleError(e: Throwable) {
        when (kind) {
            6 -> (owner as HandlerWrapper).handler.removeCallbacks(target as Runnable)
            7 -> (owner as Mutex).unlock((target as d_2).g)
            else -> (owner as Mutex).unlock(target)
        }
    }
}
