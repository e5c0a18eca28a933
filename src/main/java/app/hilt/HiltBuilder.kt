/*
 * Dagger's view-model component builder. Hilt calls savedStateHandle and viewModelLifecycle to
 * record the view model's saved state and lifecycle, then calls build. build creates a
 * ViewModelProviderRegistry from the singleton and retained components.
 */
package app.hilt

import androidx.lifecycle.SavedStateHandle
import app.core2.ActivityRetainedComponentBuilder
import app.core2.AppComponent
import app.core2.ViewModelProviderRegistry
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Builder of the view model component: holds the singleton and retained components, and the saved
 * state and lifecycle of the view model being made.
 */
class HiltBuilder(
    @JvmField val appComponent: AppComponent,
    @JvmField val retainedComponent: ActivityRetainedComponentBuilder
) : ViewModelComponentBuilder {
    @JvmField
    var savedStateHandle: SavedStateHandle? = null

    @JvmField
    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Returns itself so the calls can be chained before build.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    /**
     * Each call creates a new registry from the two components held here.
     */
    override fun build(): ViewModelComponent = ViewModelProviderRegistry(appComponent, retainedComponent)
}
