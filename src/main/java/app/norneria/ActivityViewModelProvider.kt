/*
 * Hands out either the activity's default view-model factory or its view-model store, depending on
 * the mode fixed when it was constructed.
 */
package app.norneria

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val mode: Int
) : Function0<Any> {
    fun viewModelProviderFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    override fun invoke(): Any {
        // Modes 0 and 2 return the factory. Mode 1 and every other value return the store, so mode
        // 4 or -1 gives the store.
        return when (mode) {
            0 -> viewModelProviderFactory()
            1 -> viewModelStore()
            2 -> viewModelProviderFactory()
            else -> viewModelStore()
        }
    }
}
