package lambdas

/**
 * Actions for the permission snackbar.
 */
object PermissionCallbacks {
    /** Does nothing once the settings screen has been opened. */
    @JvmField
    val DEFAULT: (ArrayList<String>) -> Unit = {}
}
