package viewaccess

/**
 * Stands in for a library callback interface merged into Dispatcher whose own member is not
 * called here.
 */
interface AccessibilityCallback
