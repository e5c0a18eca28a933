package com.google.firebase.inappmessaging.display

import com.google.firebase.components.ComponentContainer

/**
 * Stands in for firebase-inappmessaging-display's component registrar (library not served); only
 * the factory Dispatcher calls.
 */
class FirebaseInAppMessagingDisplayRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingDisplayRegistrar, container: ComponentContainer): Any? = null
    }
}
