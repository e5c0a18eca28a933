package io.intercom.android.sdk.activities

import androidx.activity.result.ActivityResult

/**
 * Stands in for Intercom's sheet activity (library not served); only the result handler
 * Dispatcher calls.
 */
open class IntercomSheetActivity {
    companion object {
        @JvmStatic
        fun i(activity: IntercomSheetActivity, result: ActivityResult) {}
    }
}
