/*
 * Whatever permission list it is handed, it requests the fragment's own cameraPermissions through
 * the fragment's permission launcher.
 */
package customcategories

import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment

/**
 * Run from the permission snackbar after the app settings open: asks for the camera permission
 * again.
 */
class CategoriesSettingsAction(
    private val fragment: CustomDesignCategoriesFragment,
    private val kind: Int
) : (ArrayList<String>) -> Unit {
    override fun invoke(permissions: ArrayList<String>) {
        fragment.permissionLauncher.launch(fragment.cameraPermissions)
    }
}
