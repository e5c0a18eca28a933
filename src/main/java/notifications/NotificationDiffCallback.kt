package notifications

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Notification

/**
 * Diff callback for Notification list items.
 *
 * Used by NotificationOrderAdapter to efficiently update notification lists.
 */
object NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
    /**
     * Equal ids mark the same row, so DiffUtil reports a content change instead of a removal and
     * an insertion.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Full equality decides whether an already matched row is rebound.
     */
    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }
}
