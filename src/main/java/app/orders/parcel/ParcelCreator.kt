/*
 * Rebuilds parcelled result and event objects with one creator class that serves many types. The
 * kind given at construction picks which type createFromParcel reads and which element type
 * newArray allocates. Result classes expose an instance as their CREATOR; for example,
 * GetOrdersSuccess uses kind 0 and GetPendingOrdersSuccess kind 1. List branches read a count and
 * then that many elements. Single-value branches delegate to a nested CREATOR, readString or
 * readValue, and marker branches skip one int and return a fixed value.
 */
package app.orders.parcel

import android.os.Parcel
import android.os.Parcelable
import app.gifting.OnGiftingImageSelected
import app.gifting.OnGiftingOrderSuccess
import com.elmerio.models.Comment
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.Page
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.SpecialOffer
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.User
import androidx.paging.PagingData as DataList
import com.elmerio.models.Order
import com.elmerio.models.Product
import kotlinx.parcelize.parcelableCreator
import app.productoptions.callbacks.ProductOptionsCancel
import app.productoptions.callbacks.ProductOptionsDismiss
import app.productoptions.callbacks.OnUploadFileSuccess as UploadFileSuccess
import app.productoptions.callbacks.OnUploadImageOptionSuccess as UploadImageOptionSuccess
import utils.DrawableUtils
import java.util.ArrayList
import app.productscategory.events.OnProductsLoaded
import app.productscategory.events.OnUpdateCategory
import profile.GetUserProfileSuccess
import profile.PostUpdateProfileSuccess
import app.qrcode.GetProductByQrCodeSuccess as GetProductsCategorySuccess
import app.pageinfo.GetCommentsSuccess
import app.pageinfo.GetPageInfoData as PageInfoData
import app.rating.GetRatingsOrdersSuccess as RatingsOrdersData
import app.productdetails.MaybeYouLikeProducts
import app.productdetails.OnUploadFileSuccess
import app.productdetails.OnUploadImageOptionSuccess
import app.productdetails.ProductComments
import app.productdetails.ProductDetailsLoaded
import app.productdetails.ProductDetailsRefresh
import app.productdetails.ProductDetailsReload
import app.productdetails.ProductOffers
import app.productdetails.ShareButtonClickListener
import app.rating.results.OnCompleteStepSuccess as CompleteStepSuccess
import app.rating.results.GetOrderDetailsRatingFailure as OrderDetailsRatingFailure
import app.rating.results.GetOrderDetailsRatingSuccess as OrderDetailsRatingSuccess
import app.lambdas.GetStoreAboutSuccess
import app.lambdas.GetUserDataSuccess

// kind selects which parcelable type this creator builds
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch must read the same fields, in the same order and count, that the writer put in.
     * Reading too few or too many leaves the parcel cursor misplaced for whatever is read next.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Running element index used only by the list branches; the other branches leave it at 0.
        var i = 0
        // Kinds 0 to 28 each pick one type. Any other value, negative ones included, reaches the
        // final branch, which reads a User into GetUserDataSuccess.
        when(kind) {
            // readValue resolves the stored value's class through this result class's loader. The
            // cast checks only for PagingData, not its element type, so a wrong element type
            // surfaces only when the orders are used.
            0 -> return GetOrdersSuccess(parcel.readValue(GetOrdersSuccess::class.java.classLoader) as DataList<Order>)
            1 -> return GetPendingOrdersSuccess(parcel.readValue(GetPendingOrdersSuccess::class.java.classLoader) as DataList<Order>)
            2 -> {
                // The count comes first. A count of 0 yields an empty list, and a negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                val readInt = parcel.readInt()
                val list = ArrayList<Comment>(readInt)
                while (i != readInt) {
                    // Takes the returned value as the next index and stops only when it equals the
                    // count. The helper must therefore return exactly the index after the last
                    // element it read, or the loop never ends.
                    i = DrawableUtils.readIntoList(Comment.CREATOR, parcel, list, i, 1)
                }
                return GetCommentsSuccess(list)
            }

            3 -> return PageInfoData(Page.CREATOR.createFromParcel(parcel))
            4 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<Product>(readInt)
                while (i != readInt) {
                    // MaybeYouLikeProducts writes no null entries, so each read is non-null.
                    list.add(parcel.readParcelable(MaybeYouLikeProducts::class.java.classLoader)!!)
                    // A count of 3 reads three parcelables, with i going 0, 1, 2 and then 3.
                    i++
                }
                return MaybeYouLikeProducts(list)
            }

            5 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<Comment>(readInt)
                while (i != readInt) {
                    i = DrawableUtils.readIntoList(Comment.CREATOR, parcel, list, i, 1)
                }
                return ProductComments(list)
            }

            6 -> return ProductDetailsLoaded(parcelableCreator<ProductDetails>().createFromParcel(parcel))
            7 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<SpecialOffer>(readInt)
                while (i != readInt) {
                    i = DrawableUtils.readIntoList(SpecialOffer.CREATOR, parcel, list, i, 1)
                }
                return ProductOffers(list)
            }

            8 -> {
                // Skips one int the writer placed there and returns the same ProductDetailsRefresh
                // value every time. Kinds 9, 10, 15 and 16 follow this pattern.
                parcel.readInt()
                return ProductDetailsRefresh
            }
            9 -> {
                parcel.readInt()
                return ProductDetailsReload
            }
            10 -> {
                parcel.readInt()
                return ShareButtonClickListener
            }
            // A null string throws NullPointerException at the !!. Kinds 12 to 14, 17, 18, 25 and
            // 27 share this rule.
            11 -> return OnUploadFileSuccess(parcel.readString()!!)

            12 -> return OnUploadImageOptionSuccess(parcel.readString()!!)

            13 -> return OnGiftingImageSelected(parcel.readString()!!)
            14 -> return OnGiftingOrderSuccess(parcel.readString()!!)
            15 -> {
                parcel.readInt()
                return ProductOptionsCancel
            }
            16 -> {
                parcel.readInt()
                return ProductOptionsDismiss
            }
            17 -> return UploadFileSuccess(parcel.readString()!!)
            18-> return UploadImageOptionSuccess(parcel.readString()!!)
            19-> return OnProductsLoaded(ProductsCategory.CREATOR.createFromParcel(parcel))

            // parcelableCreator looks up the StoreCategory CREATOR by reflection. Kinds 6, 21, 22,
            // 28 and the final branch do the same, while the other nested reads name a CREATOR
            // field directly.
            20 -> return OnUpdateCategory(parcelableCreator<StoreCategory>().createFromParcel(parcel))
            21 -> return GetUserProfileSuccess(parcelableCreator<User>().createFromParcel(parcel))

            // Reads the same User layout as kind 21 but wraps it as PostUpdateProfileSuccess.
            22 -> return PostUpdateProfileSuccess(parcelableCreator<User>().createFromParcel(parcel))

            // Reads a ProductsCategory, like kind 19, into the class imported as
            // GetProductsCategorySuccess.
            23 -> return GetProductsCategorySuccess(ProductsCategory.CREATOR.createFromParcel(parcel))
            24 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<OrderRating>(readInt)
                while (i != readInt) {
                    i = DrawableUtils.readIntoList(OrderRating.CREATOR, parcel, list, i, 1)
                }
                return RatingsOrdersData(list)
            }

            25 -> return OrderDetailsRatingFailure(parcel.readString()!!)

            26 -> return OrderDetailsRatingSuccess(OrderDetailsRating.CREATOR.createFromParcel(parcel))

            27 -> return CompleteStepSuccess(parcel.readString()!!)
            28 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<StoreAbout>(readInt)
                while (i != readInt) {
                    // Same count-then-elements layout as kind 2, with elements read through the
                    // reflectively found StoreAbout creator.
                    i = DrawableUtils.readIntoList(parcelableCreator<StoreAbout>(), parcel, list, i, 1)
                }
                return GetStoreAboutSuccess(list)
            }

            else -> return GetUserDataSuccess(parcelableCreator<User>().createFromParcel(parcel))
        }
    }

    /**
     * Allocates a null-filled array typed to the class that createFromParcel returns for the same
     * kind. A kind added to one when must be added to the other, or newArray falls to
     * GetUserDataSuccess.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when(kind) {
            0 -> return arrayOfNulls<GetOrdersSuccess>(size)
            1 -> return arrayOfNulls<GetPendingOrdersSuccess>(size)
            2 -> return arrayOfNulls<GetCommentsSuccess>(size)
            3 -> return arrayOfNulls<PageInfoData>(size)
            4 -> return arrayOfNulls<MaybeYouLikeProducts>(size)
            5 -> return arrayOfNulls<ProductComments>(size)
            6 -> return arrayOfNulls<ProductDetailsLoaded>(size)
            7 -> return arrayOfNulls<ProductOffers>(size)
            8 -> return arrayOfNulls<ProductDetailsRefresh>(size)
            9 -> return arrayOfNulls<ProductDetailsReload>(size)
            10 -> return arrayOfNulls<ShareButtonClickListener>(size)

            11 -> return arrayOfNulls<OnUploadFileSuccess>(size)
            12 -> return arrayOfNulls<OnUploadImageOptionSuccess>(size)
            13 -> return arrayOfNulls<OnGiftingImageSelected>(size)
            14 -> return arrayOfNulls<OnGiftingOrderSuccess>(size)
            15 -> return arrayOfNulls<ProductOptionsCancel>(size)
            16 -> return arrayOfNulls<ProductOptionsDismiss>(size)
            17 -> return arrayOfNulls<UploadFileSuccess>(size)
            18 -> return arrayOfNulls<UploadImageOptionSuccess>(size)
            19 -> return arrayOfNulls<OnProductsLoaded>(size)
            20 -> return arrayOfNulls<OnUpdateCategory>(size)

            21 -> return arrayOfNulls<GetUserProfileSuccess>(size)
            22 -> return arrayOfNulls<PostUpdateProfileSuccess>(size)

            23 -> return arrayOfNulls<GetProductsCategorySuccess>(size)
            24 -> return arrayOfNulls<RatingsOrdersData>(size)
            25 -> return arrayOfNulls<OrderDetailsRatingFailure>(size)
            26 -> return arrayOfNulls<OrderDetailsRatingSuccess>(size)
            27 -> return arrayOfNulls<CompleteStepSuccess>(size)
            28 -> return arrayOfNulls<GetStoreAboutSuccess>(size)

            else -> return arrayOfNulls<GetUserDataSuccess>(size)
        }

    }
}
