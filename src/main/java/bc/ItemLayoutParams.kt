package bc

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Layout params of a list item that takes the size of its content.
 */
class ItemLayoutParams : RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
