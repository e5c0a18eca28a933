/*
 * Republishes the creator of the navigation bar presenter's saved state as a public static field.
 * The class holds only that field, and its private constructor forbids instances.
 */
package com.google.android.material.navigation;

import android.os.Parcelable;

/**
 * Ours, not the library's: NavigationBarPresenter.SavedState is package-private in material, so
 * parcel.ParcelCreator reaches its CREATOR through this class in the same package.
 */
public final class NavigationBarSavedStateCreator {
    public static final Parcelable.Creator<? extends Parcelable> CREATOR = NavigationBarPresenter.SavedState.CREATOR;

    private NavigationBarSavedStateCreator() {}
}
