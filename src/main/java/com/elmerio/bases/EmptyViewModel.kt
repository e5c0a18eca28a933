package com.elmerio.bases

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model for screens that load nothing themselves; it only carries the base loading, error and
 * message channels.
 */
@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()
