/*
 * Parcelable ParcelableBase event that carries one nullable message string.
 */
package app.base.ui

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowSuccessMessage(val message: String?) : ParcelableBase()
