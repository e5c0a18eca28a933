package com.google.firebase.inappmessaging

import com.google.firebase.components.ComponentContainer

/**
 * Stands in for firebase-inappmessaging's component registrar (library not served); only the
 * factory Dispatcher calls.
 */
class FirebaseInAppMessagingRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingRegistrar, container: ComponentContainer): Any? = null
    }
}
