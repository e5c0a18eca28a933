package app.viewmodel

/**
 * Implemented by the view model component, whose provider fields HiltViewModelFactory reads.
 */
interface ViewModelMapEntryPoint
