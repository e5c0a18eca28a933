/*
 * Exposes the material library's Month parcel creator outside its package; the private constructor
 * keeps the class from being instantiated.
 */
package com.google.android.material.datepicker;

import android.os.Parcelable;

/**
 * Ours, not the library's: Month is package-private in material, so parcel.ParcelCreator reaches
 * Month.CREATOR through this class in the same package.
 */
public final class MonthCreator {
    public static final Parcelable.Creator<? extends Parcelable> CREATOR = Month.CREATOR;

    private MonthCreator() {}
}
