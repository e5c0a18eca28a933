/*
 * Predicate that returns true for a photo item whose image is null or of length zero. A non-empty
 * string, even one of spaces, counts as present.
 */
package app.home.sections2

import com.elmerio.models.HomePageModel

object ImageEmptyFilter : Function1<HomePageModel.PhotoItem, Boolean> {
    override fun invoke(item: HomePageModel.PhotoItem): Boolean {
        val image = item.image
        return image == null || image.length == 0
    }
}
