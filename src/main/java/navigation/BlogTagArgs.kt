/*
 * Builds the articles-by-tag screen's arguments bundle.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.utils.ElmerioKeys

/**
 * Arguments of the articles-by-tag screen: the tag name and its id under [ElmerioKeys.Id].
 */
object BlogTagArgs {
    /**
     * bundleOf throws IllegalArgumentException if id has a type a Bundle cannot hold.
     */
    fun create(name: String, id: Any): Bundle =
        bundleOf("name" to name, ElmerioKeys.Id to id)
}
