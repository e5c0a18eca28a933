/*
 * A parcelable action that carries one LoyaltyProgram. Equality and the hash code come from that
 * field alone. Writing to a parcel is delegated to the program's own writeToParcel, and the
 * companion CREATOR, built from the shared ParcelCreator, handles reading it back.
 */
package app.loyalty.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.LoyaltyProgram
import app.base.ui.ParcelableBase as BaseParcelable

public data class LoyaltyProgramLoadedAction public constructor(
    public final val loyaltyProgram: LoyaltyProgram
) : BaseParcelable() {
  public override fun describeContents(): Int {
    return 0;
  }

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    } else if (other !is LoyaltyProgramLoadedAction) {
      return false;
    } else {
      return (this.loyaltyProgram == other.loyaltyProgram);
    }
  }

  public override fun hashCode(): Int {
    return this.loyaltyProgram.hashCode();
  }

  public override fun toString(): String {
    // The text uses the label OnGetLoyaltyProgramSuccess, not the class name, so logs show that
    // label.
    return "OnGetLoyaltyProgramSuccess(loyaltyProgram=" + this.loyaltyProgram + ")";
  }

  public override fun writeToParcel(out: Parcel, flags: Int) {
    // The parcel receives only what loyaltyProgram writes, using the same flags.
    this.loyaltyProgram.writeToParcel(out, flags);
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<LoyaltyProgramLoadedAction> = ParcelCreator(20);
  }
}
