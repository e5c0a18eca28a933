/*
 * A ListAdapter of installments diffed through DIFF. A row keeps its identity while the
 * installment's name is unchanged, and it is rebound when the new installment no longer equals the
 * old one.
 */
package app.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import app.databinding.InstallmentItemBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.ProductDetails

/**
 * Installment providers of a product, one logo-and-title cell each; a tap reports the installment
 * to onInstallmentClick.
 */
class MediaAdapter : ListAdapter<ProductDetails.ServicesBlocks.Installment, MediaAdapter.InstallmentHolder>(DIFF) {

    var onInstallmentClick: ((ProductDetails.ServicesBlocks.Installment) -> Unit)? = null

    class InstallmentHolder(val binding: InstallmentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentHolder {
        /**
         * attachToRoot is false because RecyclerView adds the cell to the parent itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_installment, parent, false)
        return InstallmentHolder(InstallmentItemBinding(view))
    }

    override fun onBindViewHolder(holder: InstallmentHolder, position: Int) {
        val item = getItem(position)
        holder.binding.installment = item
        // Marks every binding expression dirty, so the whole cell is evaluated again for this
        // installment.
        holder.binding.invalidateAll()
        // Replaced on every bind so that a recycled cell reports the installment it now shows.
        holder.binding.root.setOnClickListener(ViewClickDispatcher(16, this, item))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<ProductDetails.ServicesBlocks.Installment>() {
            override fun areItemsTheSame(
                oldItem: ProductDetails.ServicesBlocks.Installment,
                newItem: ProductDetails.ServicesBlocks.Installment
            ): Boolean = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: ProductDetails.ServicesBlocks.Installment,
                newItem: ProductDetails.ServicesBlocks.Installment
            ): Boolean = oldItem == newItem
        }
    }
}
