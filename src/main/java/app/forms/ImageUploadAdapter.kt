/*
 * Lists image cells: a cell whose item has a url loads that image and may show a remove icon, and
 * a cell without one acts as an add slot. The caller's onRemoveClick and onAddClick are copied
 * into each holder when it is bound.
 */
package app.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.setOnSafeClickListener
import androidx.databinding.DataBindingUtil
import app.databinding.adapters.BindingAdapters
import com.elmerio.aloyayri.R
import app.ui.viewholders.CallbackViewHolder
import com.elmerio.models.ImageModel

class ImageUploadAdapter(val showRemove: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null entry binds the same way as an entry with no url.
     */
    internal val images = arrayListOf<ImageModel?>()
    var onRemoveClick: (() -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    fun updateImages(newImages: List<ImageModel?>) {
        images.clear()
        images.addAll(newImages)
        // Empty input leaves one default ImageModel, so after this call the adapter never reports
        // zero cells.
        if (images.isEmpty())
            images.add(ImageModel())
        notifyDataSetChanged()
    }

    /**
     * Ids follow the position, not the image, so an image's id changes when the list shifts.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return CallbackViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_upload_image, null, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = (holder as CallbackViewHolder)
        // These are copied on every bind, so a rebound holder picks up whatever handlers the
        // adapter holds at that moment.
        b.onPrimaryClick = onRemoveClick
        b.onSecondaryClick = onAddClick


        val item = images[position]
        val image = item?.url

        b.binding.let { binding ->
            binding.iconView.setOnClickListener { b.onPrimaryClick?.invoke() }

            val attachmentView = binding.avatarView
            val uploadIcon = binding.iconView

            val uploadBG = binding.contentContainer
            val parent = binding.root


            // Filled cell: the remove icon is shown only when showRemove is set, and the
            // background's click handler is cleared so a recycled former add slot no longer
            // triggers add.
            if (image != null) {
                parent.visibility = View.VISIBLE
                if (showRemove) {
                    uploadIcon.visibility = View.VISIBLE
                }
                BindingAdapters.loadImage(attachmentView, item?.url, null, 0)
                uploadBG.setOnClickListener(null)
                return
            } else {
                // Clears any image left over from a recycled cell.
                attachmentView.setImageDrawable(null)

                parent.visibility = View.VISIBLE
                if (showRemove) {
                    uploadIcon.visibility = View.GONE
                }
                uploadBG.setOnSafeClickListener {
                    b.onSecondaryClick?.invoke()
                }
            }
        }
    }

}
