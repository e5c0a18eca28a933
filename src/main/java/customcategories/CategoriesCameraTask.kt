/*
 * A suspend lambda object that the categories screen runs in a coroutine; the scope it is given
 * plays no part in what it does.
 */
package customcategories

import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the camera permission is granted on the categories screen: opens the search
 * scanner.
 */
class CategoriesCameraTask(
    private val fragment: CustomDesignCategoriesFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the fragment's binding or its customSearch view is null the call is skipped, so a
        // task that runs after the view is gone does nothing.
        fragment.binding?.customSearch?.openCameraScanner(fragment)
    }
}
