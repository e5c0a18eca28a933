package imagesize

/** Stands in for Coil's coil.size.Size / Dimension (Coil is not served): a target size of two dimensions. */
data class TargetSize(val width: ImageDimension, val height: ImageDimension) {
    companion object {
        @JvmField
        val ORIGINAL = TargetSize(UndefinedDimension, UndefinedDimension)
    }
}

/** Stands in for Coil's coil.size.Dimension. */
sealed interface ImageDimension

/** Stands in for Coil's coil.size.Dimension.Pixels. */
data class PixelDimension(val px: Int) : ImageDimension

/** Stands in for Coil's coil.size.Dimension.Undefined. */
object UndefinedDimension : ImageDimension
