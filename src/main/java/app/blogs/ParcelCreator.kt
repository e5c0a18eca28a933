/*
 * Builds the Parcelable results of several store screens from one generic creator. An integer
 * type, fixed at construction, picks both the class readFrom rebuilds and the element class
 * newArrayOf allocates. Both switches use the same numbering, 0 through 28, with every other value
 * falling to OnDownloadInvoice. Parcel data has no field names, so each branch must consume fields
 * in exactly the order and layout they were written. A creator whose T differs from the class
 * chosen by type still compiles, because the casts are unchecked.
 */
package app.blogs

import android.os.Parcel
import android.os.Parcelable

import app.blog3.GetArticlesByTagSuccess as ArticlesByTagSuccess
import app.brand.GetBrandProductsSuccess as BrandProductsSuccess
import app.cart.actions.GetCartItemsCountSuccess
import app.cart.actions.GetCartItemsFailure
import app.cart.actions.GetCartItemsSuccess
import app.cart.actions.GetSpecialOfferSuccess
import app.cart.actions.OnGetLoyaltyProgramSuccess
import app.cart.actions.PostAddCouponSuccess
import app.cart.actions.RemoveCouponAction
import app.cart.actions.RequestSpecialPriceSuccess
import app.cart.actions.ResetCartAction
import app.cart.actions.UnitAction
import categorystate.CustomCategoriesSuccess
import categorystate.DefaultCategoriesSuccess
import categorystate.SearchProductSuccess
import app.homepage.GetHomePageSuccess
import app.homepage.OnChangeCategoriesBar
import app.loyalty.callbacks.ClearStateAction
import app.loyalty.callbacks.LoyaltyProgramLoadedAction
import app.notification.GetNotificationsSuccess as NotificationsSuccess
import app.notification.GetProductDetailsSuccess as ProductDetailsSuccess
import brands.GetBrandsSuccess as BrandsSuccess
import com.elmerio.models.Brand
import com.elmerio.models.CartModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.OrderDetails
import com.elmerio.models.ProductDetails
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.SpecialOffer
import com.elmerio.models.StoreCategory
import androidx.paging.PagingData
import com.elmerio.models.BlogArticle
import com.elmerio.models.Notification
import com.elmerio.models.Product
import kotlinx.parcelize.parcelableCreator
import notifyme.NotifyMeAction
import order.events.ActionType
import order.events.CancelOrderSuccess
import order.events.GetOrderDetailsSuccess
import order.events.OnDownloadInvoice
import order.events.OrderActionBase
import order.events.OrderEventBase
import order.events.ReOrderSuccess

// Shared Parcelable creator; [type] selects which class is read or allocated.
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T> (val type: Int) : Parcelable.Creator<T> {

    /**
     * This is an unchecked cast: nothing here verifies that the element class chosen by type is T.
     */
    override fun newArray(size: Int): Array<T?> = newArrayOf(size) as Array<T?>

    /**
     * Same unchecked cast for the rebuilt object; readFrom decides the class, not T.
     */
    override fun createFromParcel(parcel: Parcel): T = readFrom(parcel) as T

    private fun newArrayOf(size: Int): Array<out Any?> {

        // These indices must match readFrom exactly, so adding a class means adding it to both
        // switches under the same number.
        when (type) {
            0 -> return arrayOfNulls<GetBlogsSuccess>(size)

            1 -> return arrayOfNulls<ArticlesByTagSuccess>(size)

            // Some branches name nullable element types, but the array's runtime element class is
            // the same either way.
            2 -> return arrayOfNulls<BrandProductsSuccess?>(size)

            3 -> return arrayOfNulls<BrandsSuccess?>(size)

            4 -> return arrayOfNulls<GetCartItemsCountSuccess?>(size)

            5 -> return arrayOfNulls<GetCartItemsFailure>(size)

            6 -> return arrayOfNulls<GetCartItemsSuccess?>(size)

            7 -> return arrayOfNulls<GetSpecialOfferSuccess?>(size)

            8 -> return arrayOfNulls<ResetCartAction>(size)

            9 -> return arrayOfNulls<OnGetLoyaltyProgramSuccess>(size)

            10 -> return arrayOfNulls<RemoveCouponAction>(size)

            11 -> return arrayOfNulls<PostAddCouponSuccess>(size)

            12 -> return arrayOfNulls<UnitAction>(size)

            13 -> return arrayOfNulls<RequestSpecialPriceSuccess>(size)

            14 -> return arrayOfNulls<CustomCategoriesSuccess>(size)

            15 -> return arrayOfNulls<DefaultCategoriesSuccess>(size)

            16 -> return arrayOfNulls<SearchProductSuccess>(size)

            17 -> return arrayOfNulls<GetHomePageSuccess>(size)

            18 -> return arrayOfNulls<OnChangeCategoriesBar>(size)

            19 -> return arrayOfNulls<ClearStateAction>(size)

            20 -> return arrayOfNulls<LoyaltyProgramLoadedAction>(size)

            21 -> return arrayOfNulls<NotificationsSuccess>(size)

            22 -> return arrayOfNulls<ProductDetailsSuccess>(size)

            23 -> return arrayOfNulls<NotifyMeAction>(size)

            24 -> return arrayOfNulls<CancelOrderSuccess>(size)

            25 -> return arrayOfNulls<OrderActionBase>(size)

            26 -> return arrayOfNulls<GetOrderDetailsSuccess>(size)

            27 -> return arrayOfNulls<ReOrderSuccess>(size)

            28 -> return arrayOfNulls<OrderEventBase>(size)

            else -> return arrayOfNulls<OnDownloadInvoice>(size)
        }

    }
    private fun readFrom(parcel: Parcel): Any? {

        // Any type outside 0 to 28, including negatives, falls to the last branch and reads a
        // single string.
        when (type) {
            // Same layout as GetBlogsSuccess.createFromParcel: the model's fields with no header.
            0 -> return GetBlogsSuccess(CustomBlogsModel.CREATOR.createFromParcel(parcel))

            // readValue carries its own type tag; the cast checks only for PagingData, not the
            // article type.
            1 -> return ArticlesByTagSuccess(parcel.readValue(ArticlesByTagSuccess::class.java.classLoader) as PagingData<BlogArticle>)

            2 -> {
                // Layout is a count, then that many products, then a Brand presence flag, then the
                // Brand if the flag is nonzero. For example, 2, p1, p2, 1, b gives two products
                // and a brand, while 0, 0 gives an empty list and null.
                val len = parcel.readInt()
                val data_items: ArrayList<Product> = ArrayList(len)
                repeat(len) {
                    // The !! makes a null product entry throw NullPointerException instead of
                    // storing null.
                    data_items.add(parcel.readParcelable(BrandProductsSuccess::class.java.classLoader)!!)
                }
                // Any nonzero flag, not only 1, means a Brand follows.
                val data = if (parcel.readInt() == 0) null else Brand.CREATOR.createFromParcel(parcel)

                return BrandProductsSuccess(data_items, data)
            }

            3 -> {
                // Count-prefixed list: a negative count makes ArrayList(len) throw
                // IllegalArgumentException, and zero gives an empty list.
                val len = parcel.readInt()
                val data_items: ArrayList<Brand> = ArrayList(len)
                repeat(len) {
                    // Brands are read bare through Brand.CREATOR, without the class name that
                    // readParcelable would expect.
                    data_items.add(Brand.CREATOR.createFromParcel(parcel))
                }
                return BrandsSuccess(data_items)
            }

            // A single int, the count.
            4 -> return GetCartItemsCountSuccess(parcel.readInt())

            // Nullable string; a null written in this slot comes back as null.
            5 -> return GetCartItemsFailure(parcel.readString())

            // The cart is read inline via CartModel.CREATOR; branch 11 reads the same layout into
            // PostAddCouponSuccess.
            6 -> return GetCartItemsSuccess(CartModel.CREATOR.createFromParcel(parcel))

            7 -> {
                // Same count-prefixed list pattern as branch 3, for SpecialOffer.
                val len = parcel.readInt()
                val data_items: ArrayList<SpecialOffer> = ArrayList(len)
                repeat(len) {
                    data_items.add(SpecialOffer.CREATOR.createFromParcel(parcel))
                }
                return GetSpecialOfferSuccess(data_items)

            }

            8 -> {
                // Singleton actions carry no data, but one int is read and discarded so the parcel
                // position moves past it; branches 10, 12, 19 and 23 do the same.
                parcel.readInt()
                return ResetCartAction
            }

            // parcelableCreator returns the Parcelize-generated creator for LoyaltyProgram; branch
            // 20 reads the same layout into LoyaltyProgramLoadedAction.
            9 -> return OnGetLoyaltyProgramSuccess(parcelableCreator<LoyaltyProgram>().createFromParcel(parcel))

            10 -> {
                parcel.readInt()
                return RemoveCouponAction
            }

            11 -> return PostAddCouponSuccess(CartModel.CREATOR.createFromParcel(parcel))

            12 -> {
                parcel.readInt()
                return UnitAction
            }

            13 -> return RequestSpecialPriceSuccess(RequestPriceQuote.CREATOR.createFromParcel(parcel))

            // A single Parcelize model with no length prefix.
            14 -> return CustomCategoriesSuccess(parcelableCreator<CustomCategoriesModel>().createFromParcel(parcel))

            15 -> {
                val len = parcel.readInt()
                // Count-prefixed StoreCategory list; parcelableCreator is looked up again for
                // every element.
                val data_items: ArrayList<StoreCategory> = ArrayList(len)
                repeat(len) {
                    data_items.add(parcelableCreator<StoreCategory>().createFromParcel(parcel))
                }
                return DefaultCategoriesSuccess(data_items)
            }

            16 -> {
                val len = parcel.readInt()
                // Unlike branch 2, entries are Parcelable? with no !!, so null entries stay in the
                // list as nulls.
                val data_items: ArrayList<Parcelable?> = ArrayList(len)
                repeat(len) {
                    // readParcelable reads each entry's class name itself, so one list can hold
                    // different Parcelable classes.
                    data_items.add(parcel.readParcelable(SearchProductSuccess::class.java.classLoader))
                }
                return SearchProductSuccess(data_items)
            }

            17 -> {
                val len = parcel.readInt()
                // Count-prefixed list of HomePageModel sections.
                val data_items: ArrayList<HomePageModel> = ArrayList(len)
                repeat(len) {
                    data_items.add(parcelableCreator<HomePageModel>().createFromParcel(parcel))
                }
                return GetHomePageSuccess(data_items)
            }

            // The int comes first, then the category; Kotlin evaluates arguments left to right,
            // which gives the required read order.
            18 -> return OnChangeCategoriesBar(parcel.readInt(), parcelableCreator<StoreCategory>().createFromParcel(parcel))

            19 -> {
                parcel.readInt()
                return ClearStateAction
            }

            20 -> return LoyaltyProgramLoadedAction(parcelableCreator<LoyaltyProgram>().createFromParcel(parcel))

            // Same readValue and cast pattern as the article wrappers; a non-PagingData value throws
            // here.
            21 -> return NotificationsSuccess(parcel.readValue(NotificationsSuccess::class.java.classLoader) as PagingData<Notification>)

            // Product details are read inline through their Parcelize creator.
            22 -> return ProductDetailsSuccess(parcelableCreator<ProductDetails>().createFromParcel(parcel))

            23 -> {
                parcel.readInt()
                return NotifyMeAction
            }

            // A nullable string only.
            24 -> return CancelOrderSuccess(parcel.readString())

            // The first string must be a non-null ActionType name: null throws
            // NullPointerException via !!, and an unknown name throws IllegalArgumentException
            // from valueOf. The three strings after it are read in argument order.
            25 -> return OrderActionBase(ActionType.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(), parcel.readString())

            // Order details are read inline through OrderDetails.CREATOR.
            26 -> return GetOrderDetailsSuccess(OrderDetails.CREATOR.createFromParcel(parcel))

            // A nullable string, then a long, in that order.
            27 -> return ReOrderSuccess(parcel.readString(), parcel.readLong())

            28 -> {
                // Discards one int like the singleton branches, but returns a new OrderEventBase
                // on every read.
                parcel.readInt()
                return OrderEventBase()
            }

            else -> return OnDownloadInvoice(parcel.readString())

        }

    }
}
