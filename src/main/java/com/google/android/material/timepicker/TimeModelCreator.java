/*
 * Exposes TimeModel's parcel creator as a public static field; the private constructor keeps the
 * class from ever being instantiated.
 */
package com.google.android.material.timepicker;

import android.os.Parcelable;

/**
 * Ours, not the library's: TimeModel is package-private in material, so parcel.ParcelCreator
 * reaches TimeModel.CREATOR through this class in the same package.
 */
public final class TimeModelCreator {
    public static final Parcelable.Creator<? extends Parcelable> CREATOR = TimeModel.CREATOR;

    private TimeModelCreator() {}
}
