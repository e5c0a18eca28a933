package app.base.ui;

import android.os.Parcelable;

/**
 * Base class for Parcelable types.
 */
public abstract class ParcelableBase implements Parcelable {}
