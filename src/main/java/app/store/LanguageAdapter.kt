package app.store

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import app.databinding.IconTextBinding6 as CellSettingsLanguageBinding
import viewutils.ViewUtils

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
    val items = arrayListOf<Supported>()
    var onItemClick: ((Supported) -> Unit)? = null
    var selectedSupported: Supported? = null
    private var defaultTextColors: ColorStateList? = null

    /** Same handler as [onItemClick], under the name the language sheet uses. */
    var onSelected: ((Supported) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    /** Shows [list], marking the row whose isoCode matches [selected]. */
    fun bind(list: List<Supported>, selected: Supported?) {
        items.clear()
        items.addAll(list)
        selectedSupported = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            labelView.text = item.name.toString()
            // Only a row whose isoCode equals the current selection gets the dimmed colour. Other
            // rows get the layout's own colour back.
            if (item.isoCode == holder.adapter.selectedSupported?.isoCode) labelView.setTextColor(ViewUtils.getColor(R.color.dimmed_text,labelView))
            else holder.adapter.defaultTextColors?.let { labelView.setTextColor(it) }
            holder.itemView.setOnClickListener {
                // onItemClick is read at click time, so a handler assigned after binding still
                // applies.
                holder.adapter.onItemClick?.invoke(item)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with parent and false applies the XML layout params without attaching the
        // view.
        val binding = CellSettingsLanguageBinding.inflate(inflater,parent,false)
        if (defaultTextColors == null) defaultTextColors = binding.labelView.textColors
        return LanguageViewHolder(this, binding)
    }
}
