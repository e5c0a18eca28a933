package com.elmerio.bases

/**
 * View model of the screens that keep no state of their own; loading, errors and messages come
 * from [BaseViewModel]. It has no dependencies, so the default view-model factory creates it.
 */
class EmptyViewModel : BaseViewModel()
