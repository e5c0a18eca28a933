/*
 * Action that carries a loyalty program; CartTotalClickHandler also builds it from a program the
 * cart fragment already holds.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.LoyaltyProgram
import app.base.ui.ParcelableBase as BaseParcelable

data class OnGetLoyaltyProgramSuccess(val loyaltyProgram: LoyaltyProgram) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The program writes itself inline, so the creator must read it back in that layout.
        loyaltyProgram.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnGetLoyaltyProgramSuccess> = ParcelCreator(9)
    }
}
