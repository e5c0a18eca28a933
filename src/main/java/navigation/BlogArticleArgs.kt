/*
 * Builds the article screen's arguments bundle from two strings.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Arguments of the article screen: the article name and its id under "blog", the key the article
 * screen reads.
 */
object BlogArticleArgs {
    /**
     * A null-free pair of string values.
     */
    fun create(name: String, blog: String): Bundle =
        bundleOf("name" to name, "blog" to blog)
}
