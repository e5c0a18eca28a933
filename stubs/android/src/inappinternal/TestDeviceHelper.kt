package inappinternal

/**
 * Stands in for firebase-inappmessaging's test device helper (library not served).
 */
class TestDeviceHelper(val preferences: Preferences) {
    var isTestDevice = false
    var isFreshInstall = true
    var fetchCount = 0

    interface Preferences {
        fun setBoolean(key: String, value: Boolean)
    }
}
