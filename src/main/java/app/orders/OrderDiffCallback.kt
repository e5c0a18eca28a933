/*
 * Compares list items as orders: rows match by id, and equal orders need no rebind.
 */
package app.orders

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Order

object OrderDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both checks cast to Order, so any non-Order item throws ClassCastException.
        return (oldItem as Order).id == (newItem as Order).id
    }
    
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Order) == (newItem as Order)
    }
}
