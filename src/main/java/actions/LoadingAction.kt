package actions

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Tells the parent screen whether a sheet or screen is loading.
 */
@Parcelize
data class LoadingAction(val isLoading: Boolean) : ParcelableBase()
