/*
 * Static helpers for Java callers: two GradientDrawable builders and two steps for Parcelable
 * lists. The list steps pair up. The writer puts the size before the elements, so the reading side
 * first reads that size and then calls readIntoList once per element.
 */
package utils

import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable

/**
 * Background drawables built in code, and the list steps of hand-written Parcelables.
 */
object DrawableUtils {

    /**
     * A GradientDrawable of the given shape (0 is a rectangle) with a stroke and one corner radius;
     * the fill is left unset for the caller.
     */
    @JvmStatic
    fun createGradientDrawable(shape: Int, strokeWidth: Int, strokeColor: Int, cornerRadius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = shape
        // The stroke width is in pixels and the colour is an ARGB int.
        drawable.setStroke(strokeWidth, strokeColor)
        drawable.cornerRadius = cornerRadius
        return drawable
    }

    /** The same drawable with a corner radius given in whole pixels. */
    @JvmStatic
    fun createGradientDrawable(shape: Int, strokeWidth: Int, strokeColor: Int, cornerRadius: Int): GradientDrawable =
        createGradientDrawable(shape, strokeWidth, strokeColor, cornerRadius.toFloat())

    /**
     * Writes the list's size and returns an iterator over it, so the caller writes the elements.
     */
    @JvmStatic
    fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        // The iterator walks the live list, so changing the list before its elements are written
        // breaks the size just written.
        return list.iterator()
    }

    /**
     * Reads one element with creator into list and returns index + step.
     */
    @JvmStatic
    fun <T> readIntoList(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        // Example: index 3 with step 1 returns 4. The creator must read exactly what the writer
        // wrote for one element, or every later read shifts.
        return index + step
    }
}
