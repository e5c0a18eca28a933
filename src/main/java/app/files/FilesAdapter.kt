/*
 * Shows a caller-owned list of attached files, building one AttachmentCellView in code for each
 * row. The caller changes the list itself and must notify the adapter.
 */
package app.files

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.details.AttachmentCellView
import app.search.AppViewHolder
import com.elmerio.models.OrderProduct

/**
 * Lists an ordered product's attached files, one AttachmentCellView per file; the list is shared
 * with the caller, which adds to it and notifies.
 */
class FilesAdapter(private val files: ArrayList<Any>) : RecyclerView.Adapter<AppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(AttachmentCellView(parent.context))

    /**
     * Each element must be an OrderProduct.Files; any other type throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        (holder.itemView as AttachmentCellView).setData(files[position] as OrderProduct.Files)
    }

    override fun getItemCount(): Int = files.size
}
