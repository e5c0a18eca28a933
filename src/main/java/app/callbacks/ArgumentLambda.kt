/*
 * Turns one object into many screen callbacks: the constructor's kind picks a branch, target is
 * cast to the type that branch expects, and invoking the object either reads a value the screen
 * was opened with or runs a side effect on that screen or view model. Value branches read the
 * target's argument Bundle, an activity intent or a currency property, or build a list divider.
 * Action branches return Unit. A kind paired with a target of the wrong type fails with
 * ClassCastException on invoke. The only state is the two constructor fields, so the object can be
 * invoked repeatedly.
 */
package app.callbacks

import android.os.Build
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.base.ui.ShowLoader as ShowLoaderAction
import app.fetch.SimpleFetchLambda
import app.helpers.ProductOptionViewHolder
import app.ralbeza.events.OnGetCategories
import app.norneria.MainViewModelErrorHandler
import app.norneria.MainViewModelHandler
import app.norneria.UserLoginRequired
import app.order.details.OrderProductView
import vj.ProductGroupCell
import app.storage.PreferenceListStore
import viewutils.ViewUtils
import app.youtube.FullScreenPlayerListener
import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.splash.SplashViewModel
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectGiftMessagesSheetFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.StoreCategory
import com.elmerio.models.BaseModel
import com.google.gson.JsonObject

/**
 * Supplies screen arguments and runs screen actions; [kind] selects which one.
 */
class ArgumentLambda(private val target: Any, private val kind: Int) : () -> Any? {
    /**
     * Several kinds share a helper, and that helper switches on kind again, so any new kind must
     * be added both here and in its helper's when. A kind with no case of its own there falls into
     * the helper's else branch: kind 26 reads MoreProductDetailsSheetFragment, kind 27 reads
     * QuickOrderSheetFragment, and kinds above 28 read SelectGiftMessagesSheetFragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> getStringArgument()
        1 -> getBooleanArgument()
        2 -> runAction2()
        3 -> runAction3()
        4 -> runAction4()
        5 -> runAction5()
        6 -> getLongArgument()
        7 -> getStringArgument()
        8 -> getStringArgument()
        9 -> runAction9()
        10 -> getProductDecoration()
        11 -> runAction11()
        12 -> runAction12()
        13 -> getStringArgument()
        14 -> getListArgument()
        15 -> getStringArgument()
        16 -> runAction16()
        17 -> createPlayerListener()
        18 -> runAction18()
        19 -> getLoyaltyProgram()
        20 -> runAction20()
        21 -> getStringArgument()
        22 -> getListArgument()
        23 -> getBooleanArgument()
        24 -> getStringArgument()
        25 -> getStringArgument()
        26 -> getBooleanArgument()
        27 -> getLongArgument()
        28 -> getStringArgument()
        else -> getStringArgument()
    }

    /**
     * Kinds 0 and 25 can return null when the arguments or the key are missing. Kinds 13, 15 and
     * the else branch fall back to DEFAULT_STRING. Kinds 21, 24 and 28 read currentSymbol from a
     * property instead of a Bundle.
     */
    private fun getStringArgument(): String? = when (kind) {
        0 -> (target as LoginBySocialFragment).arguments?.getString("social_type")
        7 -> (target as BlogArticleFragment).arguments?.getString("article_id", "").toString()
        8 -> (target as BlogsByTagFragment).arguments?.getString("tag_id", "").toString()
        13 -> (target as AddCouponSheetFragment).arguments?.getString("coupon")
            ?: DEFAULT_STRING
        15 -> (target as SpecialPriceSuccessSheetFragment).arguments?.getString("message")
            ?: DEFAULT_STRING
        21 -> (target as OrderProductView).userCurrency.currentSymbol
        24 -> (target as ProductGroupCell).userCurrency.currentSymbol
        25 -> (target as Image3dBottomSheetFragment).arguments?.getString("html_body")
        28 -> (target as GiftingSystemSheetFragment).fileUploader.currentSymbol
        else -> (target as SelectGiftMessagesSheetFragment).arguments?.getString("old_gift_text")
            ?: DEFAULT_STRING
    }

    /**
     * A present Bundle without the key already yields false from getBoolean, so the fallbacks
     * apply only when arguments is null. That is why kind 23 gives true with no arguments but
     * false with arguments that lack the key.
     */
    private fun getBooleanArgument(): Boolean = when (kind) {
        1 -> (target as VerificationFragment).arguments?.getBoolean("is_update")
            ?: DEFAULT_BOOLEAN
        23 -> (target as PaymentSheetFragment).arguments?.getBoolean("with_generate_new_cart") ?: true
        else -> (target as MoreProductDetailsSheetFragment).arguments?.getBoolean("arg_is_from_product_de")
            ?: DEFAULT_BOOLEAN
    }

    /**
     * getLong yields 0 for a missing key, and DEFAULT_LONG covers missing arguments, so both cases
     * give 0.
     */
    private fun getLongArgument(): Long = when (kind) {
        6 -> (target as ReportCommentSheetFragment).arguments?.getLong("comment_id")
            ?: DEFAULT_LONG
        else -> (target as QuickOrderSheetFragment).arguments?.getLong("product_id")
            ?: DEFAULT_LONG
    }

    /**
     * The divider drawable is set only if the resource resolves. Otherwise the decoration keeps
     * its default divider.
     */
    private fun getProductDecoration(): DividerItemDecoration {
        val fragment = target as BrandsFragment
        return DividerItemDecoration(fragment.requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.line_divider_without_background
            )?.let {
                setDrawable(it)
            }
        }
    }

    private fun createPlayerListener(): FullScreenPlayerListener {
        val activity = target as YoutubeFullScreenActivity
        // A missing extra becomes an empty video id rather than null.
        val videoId = activity.intent.getStringExtra("videoId") ?: ""
        return FullScreenPlayerListener(activity, videoId)
    }

    /**
     * On API 33 and above the typed getParcelable is used. Older versions use the deprecated
     * untyped overload, and its result is cast afterwards.
     */
    private fun getLoyaltyProgram(): LoyaltyProgram {
        val argumentBundle =
            (target as LoyaltyProgramSheetFragment).arguments ?: return LoyaltyProgram()
        val loyaltyProgram: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            argumentBundle.getParcelable("arg_loyalty_program", LoyaltyProgram::class.java)
        } else {
            @Suppress("DEPRECATION")
            argumentBundle.getParcelable("arg_loyalty_program")
        }
        // Both a missing Bundle and a missing key end in a fresh LoyaltyProgram, so callers never
        // receive null.
        return loyaltyProgram as LoyaltyProgram? ?: LoyaltyProgram()
    }

    /**
     * Returns null when arguments is null or the key is absent. Elements are typed only as
     * Parcelable, and callers cast them further.
     */
    private fun getListArgument(): ArrayList<*>? = when (kind) {
        14 -> (target as SpecialOfferSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("special_offers", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Parcelable>("special_offers")
            }
        }
        else -> (target as OrderOptionsSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("actions_list", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Parcelable>("actions_list")
            }
        }
    }

    /**
     * Reloads the category list cached in preferences and hands it to the view model's delegate as
     * an OnGetCategories event.
     */
    private fun runAction2() {
        target.let { hostViewModel ->
            (hostViewModel as RalbeZaViewModel).apply {
                val savedList = PreferenceListStore(categoriesShared.context, 6)
                    .getList(StoreCategory::class.java, "categories_list")
                runDelegate(
                    OnGetCategories(savedList)
                )
            }
        }
    }

    /**
     * The keyboard is hidden before the callback fires. The callback is optional, so when it is
     * null nothing else happens, and it receives the query text as typed.
     */
    private fun runAction3() {
        val searchView = target as CustomSearchView
        ViewUtils.hideKeyboard(searchView.binding.queryInput)
        searchView.onGetMoreProductsClicked?.invoke(
            searchView.binding.queryInput.text.toString()
        )
    }

    /**
     * Builds a flow whose fetch step is the repository's simple fetch cast to JsonObject, then
     * launches it on the main view model. Results go to the handler with kind 0 and failures go to
     * the error handler.
     */
    private fun runAction4() {
        val mainViewModel = (target as MainActivity).mainViewModel
        val repository = mainViewModel.repository
        val storeDataFlow = repository.toFlow<BaseModel>(
            null, null, 0L, null
        ) { SimpleFetchLambda(repository).invoke() as JsonObject }
        mainViewModel.launchFlow(
            storeDataFlow,
            MainViewModelHandler(mainViewModel, 0),
            MainViewModelErrorHandler(mainViewModel, null)
        )
    }

    /**
     * dataLoaded must be set before navigateNextIfDataLoaded so that the check sees the data as
     * loaded and can move on.
     */
    private fun runAction5() {
        val splashViewModel = (target as SplashViewModel)
        splashViewModel.apply {
            dataLoaded = true
            navigateNextIfDataLoaded()
        }
    }

    /**
     * Clears the loading flag and hides the loader together, so that the state and the screen
     * agree.
     */
    private fun runAction9() {
        (target as BrandDetailsViewModel)
            .apply { isLoading = false; runDelegate(ShowLoaderAction(false)) }
    }

    private fun runAction11() {
        (target as BrandsViewModel)
            .apply { isLoading = false; runDelegate(ShowLoaderAction(false)) }
    }

    private fun runAction12() {
        (target as ProductOptionViewHolder).onEditClick?.invoke()
    }

    /**
     * After the as-cast, target is smart-cast, which lets cameraPermissions be read without a
     * second cast.
     */
    private fun runAction16() {
        (target as CustomDesignCategoriesFragment).permissionLauncher.launch(
            target.cameraPermissions
        )
    }

    /**
     * Asks the main screen to require login, the same action that kind 20 sends from the newer
     * sheet.
     */
    private fun runAction18() {
        (target as LoyaltyProgramFragment).sendMainAction(
            UserLoginRequired
        )
    }

    private fun runAction20() {
        (target as LoyaltyProgramSheetFragmentNew).sendMainAction(
            UserLoginRequired
        )
    }

    /**
     * Fallbacks used when a fragment has no arguments or the key is missing.
     */
    companion object {
        const val DEFAULT_STRING = ""
        const val DEFAULT_BOOLEAN = false
        const val DEFAULT_LONG = 0L
    }
}
