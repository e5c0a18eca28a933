/*
 * Describes a successful image load, with its drawable, source, sampling details and cache keys,
 * and compares and hashes over every field.
 */
package app.imageRequest

import android.graphics.drawable.Drawable
import app.common.HashUtils
import app.hashing.HashCombiner
import app.memory.MemoryCacheKey

class SuccessResult(
	override val drawable: Drawable,
	override val dataSource: ImageSource,
	val sampleSize: Int,
	val memoryCacheKey: MemoryCacheKey?,
	val diskCacheKey: String?,
	val isSampled: Boolean,
	val isPlaceholderCached: Boolean,
) : ImageResult() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SuccessResult) return false

		if (drawable != other.drawable) return false
		if (dataSource != other.dataSource) return false
		if (sampleSize != other.sampleSize) return false
		if (memoryCacheKey != other.memoryCacheKey) return false
		if (diskCacheKey != other.diskCacheKey) return false
		if (isSampled != other.isSampled) return false
		return isPlaceholderCached == other.isPlaceholderCached
	}

	/**
	 * Starts from the drawable's hash and folds in each field with the usual multiply-by-31 step;
	 * a null cache key adds 0.
	 */
	override fun hashCode(): Int {
		var result = drawable.hashCode()
		result = 31 * result + dataSource.hashCode()
		result = 31 * result + HashUtils.hashOf(sampleSize)
		result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
		result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
		// The isSampled flag is merged through HashCombiner with the running result already scaled
		// by 31.
		result = HashCombiner.combine(isSampled, 31 * result, 31)
		// The last flag's hash is added without a further multiply.
		return isPlaceholderCached.hashCode() + result
	}
}
