/*
 * Rebuilds parcelable objects for many unrelated classes from a single Parcelable.Creator, with
 * the integer type choosing which class to read; LoginSuccess, for example, registers
 * ParcelCreator(22). Each createFromParcel branch must read values in the same order and width as
 * that class's writer stored them, or later reads land on the wrong bytes. Library classes mostly
 * delegate to their own creators, while app events are read value by value here. Because the cast
 * to T is unchecked, a creator built with the wrong type number fails only where the caller uses
 * the result.
 */
package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import auth.AuthSuccess
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.badge.BadgeState
import com.google.android.material.datepicker.MonthCreator
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.navigation.NavigationBarSavedStateCreator
import com.google.android.material.timepicker.TimeModelCreator
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.messaging.RemoteMessage
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import app.ralbeza.events.AddBookingProductToCart
import events.ClearCart
import app.ralbeza.events.GetSearchProductSuccess
import events.RefreshStore
import events.ResetStoreState
import handlers.ClearAuthState
import handlers.ClearLoginState
import app.ui.handlers.LoginSuccess
import navigation.NavigateBack
import product.ProductBundle
import qrpreview.QrPreviewClose
import session.ClearSession
import app.categories2.HideKeyboardAction
import app.categories2.ScreenName
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.SetUpActionBar as SetUpActionBarAction
import app.base.ui.ShowDownloadIcon as ShowDownloadIconAction
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ShowShareIcon as ShowShareIconAction
import app.base.ui.ShowSuccessMessage
import kotlinx.parcelize.parcelableCreator

class ParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> BadgeState.State.CREATOR.createFromParcel(parcel)
            // The library's own creator reads the fields in the order CalendarConstraints wrote them.
            1 -> CalendarConstraints.CREATOR.createFromParcel(parcel)
            // Only one long is stored, so it is read and passed straight to the factory method.
            2 -> DateValidatorPointForward.from(parcel.readLong())
            3 -> MonthCreator.CREATOR.createFromParcel(parcel)
            4 -> {
                val selector = SingleDateSelector()
                // The selection is stored as a boxed value and may be null, which is passed on
                // unchanged.
                selector.setSelection(parcel.readValue(Long::class.javaObjectType.classLoader) as Long?)
                selector
            }
            5 -> NavigationBarSavedStateCreator.CREATOR.createFromParcel(parcel)
            6 -> TimeModelCreator.CREATOR.createFromParcel(parcel)
            7 -> ReviewInfo.CREATOR.createFromParcel(parcel)
            8 -> {
                // validateObjectHeader returns the parcel position where this object's fields end,
                // and the loop reads field headers until it reaches that position.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The field id is the low 16 bits of the header; field 2 holds the bundle
                    if ((header and 0xFFFF) != 2) {
                        // Any other id, such as header 0x00080003 giving 3, is skipped so that the
                        // loop stays aligned on the next header.
                        SafeParcelReader.skipUnknownField(parcel, header)
                        continue
                    }
                    // If field 2 appears more than once, the last one wins; if it never appears,
                    // the bundle stays null and RemoteMessage receives null.
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
                // Fails unless the reads stopped exactly at the recorded end position.
                SafeParcelReader.ensureAtEnd(parcel, end)
                RemoteMessage(bundle)
            }
            9 -> ProductBundle(parcel)
            10 -> {
                // Singleton events carry no fields, but one int is consumed and dropped so the
                // position moves past it; the later singletons repeat this pattern.
                parcel.readInt()
                HideKeyboardAction
            }
            11 -> SetTitleAction(parcel.readString())
            // A null string fails on the !! assertion, and a name that is not a ScreenName
            // constant makes valueOf throw IllegalArgumentException.
            12 -> SetUpActionBarAction(ScreenName.valueOf(parcel.readString()!!))
            // Booleans are stored as ints: any nonzero value, such as 1, reads as true, and 0
            // reads as false.
            13 -> ShowDownloadIconAction(parcel.readInt() != 0)
            // A null serializable gives a null error, which the nullable cast lets through.
            14 -> ShowErrorMessageAction(parcel.readSerializable() as ApplicationError?)
            15 -> ShowLoaderAction(parcel.readInt() != 0)
            16 -> ShowShareIconAction(parcel.readInt() != 0)
            17 -> ShowSuccessMessage(parcel.readString())
            18 -> {
                parcel.readInt()
                QrPreviewClose
            }
            19 -> {
                parcel.readInt()
                NavigateBack
            }
            // The AuthModel body is read by the Parcelize-generated creator and then wrapped in
            // AuthSuccess.
            20 -> AuthSuccess(parcelableCreator<AuthModel>().createFromParcel(parcel))
            21 -> {
                parcel.readInt()
                ClearSession
            }
            22 -> LoginSuccess(LoginModel.CREATOR.createFromParcel(parcel))
            23 -> {
                parcel.readInt()
                ClearLoginState
            }
            24 -> {
                parcel.readInt()
                ClearAuthState
            }
            // The whole payload is one long, used as the single constructor argument.
            25 -> AddBookingProductToCart(parcel.readLong())
            26 -> {
                parcel.readInt()
                ClearCart
            }
            27 -> {
                parcel.readInt()
                RefreshStore
            }
            28 -> {
                parcel.readInt()
                ResetStoreState
            }
            else -> {
                // Every type outside 0 to 28, negative ones included, lands here. It reads a count
                // followed by that many parcelables, so a count of 3 makes three readParcelable
                // calls, and a negative count makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable(GetSearchProductSuccess::class.java.classLoader))
                }
                GetSearchProductSuccess(list as ArrayList<out Parcelable>)
            }
        } as T
    }

    /**
     * Must cover the same type numbers as createFromParcel.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<BadgeState.State>(size)
            1 -> arrayOfNulls<CalendarConstraints>(size)
            2 -> arrayOfNulls<DateValidatorPointForward>(size)
            // Three library types delegate to their own creators' newArray instead of building the
            // array here.
            3 -> MonthCreator.CREATOR.newArray(size)
            4 -> arrayOfNulls<SingleDateSelector>(size)
            5 -> NavigationBarSavedStateCreator.CREATOR.newArray(size)
            6 -> TimeModelCreator.CREATOR.newArray(size)
            7 -> arrayOfNulls<ReviewInfo>(size)
            8 -> arrayOfNulls<RemoteMessage>(size)
            9 -> arrayOfNulls<ProductBundle>(size)
            10 -> arrayOfNulls<HideKeyboardAction>(size)
            11 -> arrayOfNulls<SetTitleAction>(size)
            12 -> arrayOfNulls<SetUpActionBarAction>(size)
            13 -> arrayOfNulls<ShowDownloadIconAction>(size)
            14 -> arrayOfNulls<ShowErrorMessageAction>(size)
            15 -> arrayOfNulls<ShowLoaderAction>(size)
            16 -> arrayOfNulls<ShowShareIconAction>(size)
            17 -> arrayOfNulls<ShowSuccessMessage>(size)
            18 -> arrayOfNulls<QrPreviewClose>(size)
            19 -> arrayOfNulls<NavigateBack>(size)
            20 -> arrayOfNulls<AuthSuccess>(size)
            21 -> arrayOfNulls<ClearSession>(size)
            22 -> arrayOfNulls<LoginSuccess>(size)
            23 -> arrayOfNulls<ClearLoginState>(size)
            24 -> arrayOfNulls<ClearAuthState>(size)
            25 -> arrayOfNulls<AddBookingProductToCart>(size)
            26 -> arrayOfNulls<ClearCart>(size)
            27 -> arrayOfNulls<RefreshStore>(size)
            28 -> arrayOfNulls<ResetStoreState>(size)
            else -> arrayOfNulls<GetSearchProductSuccess>(size)
        } as Array<T?>
    }
}
