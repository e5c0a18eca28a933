/*
 * Parcelable through @Parcelize, with both fields nullable, so an entry without its type or
 * address still builds.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One image of an intro page; each page lists the same picture in the sizes of ImageType.
 */
@Parcelize
data class IntroModel(
    val type: ImageType? = null,
    val image: String? = null
) : Parcelable {

    enum class ImageType { LargeImage, MediumImage }
}
