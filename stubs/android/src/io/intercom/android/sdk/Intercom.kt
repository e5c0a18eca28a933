package io.intercom.android.sdk

import android.app.Application

/**
 * Stand-in for Intercom's live-chat SDK entry point. The SDK is on Maven Central, but the app's
 * code also calls its internals, which the public build lacks, so this package is all stand-ins:
 * initialize and the client's calls record the set-up; no launcher is shown and nothing is sent.
 */
class Intercom private constructor() {
    enum class Visibility { VISIBLE, GONE }

    var launcherVisibility: Visibility = Visibility.GONE
        private set
    var bottomPadding: Int = 0
        private set
    var loggedInUnidentified: Boolean = false
        private set

    fun loginUnidentifiedUser() {
        loggedInUnidentified = true
    }

    fun setLauncherVisibility(visibility: Visibility) {
        launcherVisibility = visibility
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    companion object {
        private var client: Intercom? = null

        @JvmStatic
        fun initialize(application: Application?, apiKey: String, appId: String) {
            // The application and both keys are unused here, while the SDK would set itself up
            // with them.
            client = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(client) { "Intercom.initialize was not called" }
    }
}
