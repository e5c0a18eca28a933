/*
 * Gives view model factories the injectable view model names together with their component
 * builder.
 */
package app.viewmodel

import app.hilt.HiltBuilder

/**
 * Implemented by the activity component: the names of the injectable view models and the builder
 * of their component.
 */
interface ViewModelEntryPoint {
    fun buildViewModelFactories(): Pair<Set<String>, HiltBuilder>
}
