/*
 * Rebuilds app events from a Parcel, picking the event by the integer passed at construction. Each
 * event's companion CREATOR can share this class by passing its own number, as NavigateToCheckout
 * does with 4. createFromParcel must read fields in exactly the order and width that the matching
 * writeToParcel wrote them, because a Parcel has no field markers and any mismatch shifts every
 * later read. newArray uses the same numbering, and any number outside 0 to 28 falls through to
 * the articles-list event.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.auth.GetVerificationCodeSuccess
import app.auth.ResendVerificationCode
import app.blog.GetArticleByIdSuccess
import app.blog.OnShareArticle
import app.blogs.GetArticlesByCategorySuccess as ArticlesByCategorySuccess
import app.blogs.GetArticlesSuccess as ArticlesSuccess
import app.callbacks2.FetchAppData
import app.callbacks2.LoadData
import app.callbacks2.NavigationTarget
import app.callbacks2.StartNavigate
import androidx.paging.PagingData as DataList
import com.elmerio.models.BlogArticle
import app.listing.ListDataLoaded
import app.listing.MoreDataLoaded
import app.listing.OpenItemById
import app.norneria.RefreshMainData
import app.norneria.ShowNoInternet
import app.norneria.ShowUpdateDialog
import app.norneria.UserLoggedOut
import app.norneria.UserLoginRequired
import com.elmerio.models.AdModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.AuthModel
import com.elmerio.models.DeepLinking
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import kotlinx.parcelize.parcelableCreator

/**
 * Covers the casts of readValue results to PagingData and of typed arrays to Array<Any?>, whose
 * generic arguments erasure leaves unchecked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class ActionCreator(private val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any =
        when (type) {
            // Object events carry no data, yet each such branch reads and discards one int before
            // returning the shared instance, so the writer must put exactly one int there or the
            // reads that follow are misaligned.
            0 -> {
                parcel.readInt()
                GoToSearch
            }
            1 -> {
                parcel.readInt()
                HideLoading
            }
            // Hands the parcel straight to DeepLinking's creator with no count or flag first,
            // matching NavigateFromDeepLinking, which writes only the deep link's own fields.
            2 -> NavigateFromDeepLinking(DeepLinking.CREATOR.createFromParcel(parcel))
            3 -> {
                parcel.readInt()
                NavigateToCart
            }
            // Reads a 0/1 int, then a string. Any nonzero int becomes true, and a null string
            // throws at the assertion.
            4 -> NavigateToCheckout(parcel.readInt() != 0, parcel.readString()!!)
            5 -> NavigateToHomePageFragment(parcel.readInt() != 0)
            6 -> OnAddOrDeleteFavorites(parcel.readLong(), parcel.readInt() != 0)
            7 -> OnFavoritesSuccess(parcel.readInt() != 0)
            8 -> OnGetCategories(parcel.run {
                // Reads a count, then that many categories in turn. A count of 2 makes two creator
                // calls, 0 gives an empty list, and a negative count makes the ArrayList
                // constructor throw.
                val size = readInt()
                ArrayList<StoreCategory>(size).apply {
                    for (i in 0 until size) add(parcelableCreator<StoreCategory>().createFromParcel(this@run))
                }
            })
            9 -> PostQuickAddToCart(parcel.readLong(), parcel.readInt() != 0)
            10 -> ShowAds(parcelableCreator<AdModel>().createFromParcel(parcel))
            11 -> {
                parcel.readInt()
                RefreshCartCount
            }
            12 -> {
                parcel.readInt()
                UpdateCart
            }
            13 -> GetVerificationCodeSuccess(parcelableCreator<AuthModel>().createFromParcel(parcel))
            14 -> {
                parcel.readInt()
                ResendVerificationCode
            }

            15 -> {
                parcel.readInt()
                RefreshMainData
            }
            16 -> {
                parcel.readInt()
                ShowNoInternet
            }

            17 -> {
                parcel.readInt()
                ShowUpdateDialog
            }
            18 ->{
                parcel.readInt()
                UserLoggedOut
            }

            19 ->{
                parcel.readInt()
                UserLoginRequired
            }


            20 -> {
                parcel.readInt()
                FetchAppData
            }
            21 -> LoadData(parcelableCreator<AppData>().createFromParcel(parcel))
            // The enum travels as its name. A name with no matching constant makes valueOf throw,
            // and a null string throws at the assertion.
            22 -> StartNavigate(NavigationTarget.valueOf(parcel.readString()!!))
            // The cast checks only that the value is a PagingData. Its element type is not checked
            // here.
            23 -> ListDataLoaded(parcel.readValue(
                ListDataLoaded::class.java.classLoader
            ) as DataList<Any>)
            24 -> MoreDataLoaded(parcel.readValue(
                MoreDataLoaded::class.java.classLoader
            ) as DataList<Any>)
            25 -> OpenItemById(parcel.readLong())
            26 -> GetArticleByIdSuccess(parcelableCreator<ArticleModel>().createFromParcel(parcel))
            27 -> OnShareArticle(parcel.readString())
            28 -> ArticlesByCategorySuccess(parcel.readValue(ArticlesByCategorySuccess::class.java.classLoader) as DataList<BlogArticle>)
            else -> ArticlesSuccess(parcel.readValue(ArticlesSuccess::class.java.classLoader) as DataList<BlogArticle>)
        }

    /**
     * Builds an array whose runtime element type is the event chosen by the same numbers, so
     * storing any other event type in it throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<GoToSearch>(size)
        1 -> arrayOfNulls<HideLoading>(size)
        2 -> arrayOfNulls<NavigateFromDeepLinking>(size)
        3 -> arrayOfNulls<NavigateToCart>(size)
        4 -> arrayOfNulls<NavigateToCheckout>(size)
        5 -> arrayOfNulls<NavigateToHomePageFragment>(size)
        6 -> arrayOfNulls<OnAddOrDeleteFavorites>(size)
        7 -> arrayOfNulls<OnFavoritesSuccess>(size)
        8 -> arrayOfNulls<OnGetCategories>(size)
        9 -> arrayOfNulls<PostQuickAddToCart>(size)
        10 -> arrayOfNulls<ShowAds>(size)
        11 -> arrayOfNulls<RefreshCartCount>(size)
        12 -> arrayOfNulls<UpdateCart>(size)
        13 -> arrayOfNulls<GetVerificationCodeSuccess>(size)
        14 -> arrayOfNulls<ResendVerificationCode>(size)
        15 -> arrayOfNulls<RefreshMainData>(size)
        16 -> arrayOfNulls<ShowNoInternet>(size)
        17 -> arrayOfNulls<ShowUpdateDialog>(size)
        18 -> arrayOfNulls<UserLoggedOut>(size)
        19 -> arrayOfNulls<UserLoginRequired>(size)
        20 -> arrayOfNulls<FetchAppData>(size)
        21 -> arrayOfNulls<LoadData>(size)
        22 -> arrayOfNulls<StartNavigate>(size)
        23 -> arrayOfNulls<ListDataLoaded>(size)
        24 -> arrayOfNulls<MoreDataLoaded>(size)
        25 -> arrayOfNulls<OpenItemById>(size)
        26 -> arrayOfNulls<GetArticleByIdSuccess>(size)
        27 -> arrayOfNulls<OnShareArticle>(size)
        28 -> arrayOfNulls<ArticlesByCategorySuccess>(size)
        else -> arrayOfNulls<ArticlesSuccess>(size)
    } as Array<Any?>
}
