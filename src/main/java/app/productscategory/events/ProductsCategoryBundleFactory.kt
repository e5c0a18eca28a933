package app.productscategory.events

import android.os.Bundle
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import androidx.core.os.bundleOf

object ProductsCategoryBundleFactory {
    fun buildArguments(
        title: String? = null,
        itemId: String? = null,
        searchKeyword: String? = null,
        showAllType: String? = null,
        tagId: Long? = null,
        languageWords: LanguageWords,
        isChild: Boolean = false,
        chosenProducts: ArrayList<Product> = arrayListOf(),
        brandId: Long? = null
    ): Bundle {
        var windowTitle = title
        // Branch order sets precedence: "offers" wins over showAllType, and a search keyword only
        // titles the window when none of the fixed cases matched.
        when {
            // Titles come from the language words, so a missing key there leaves whatever get
            // returns for it.
            itemId == "offers" -> windowTitle = languageWords.blocks.header.get("offers")
            showAllType == "latest_products" -> windowTitle = languageWords.blocks.home.get("latest_products")
            showAllType == "most_sales" -> windowTitle = languageWords.common.titles.get("most_sales")
            !searchKeyword.isNullOrEmpty() -> windowTitle = searchKeyword
        }

        // These key strings must match the ones the fragment reads back.
        return bundleOf(
            "arg_title" to windowTitle,
            "item_id" to itemId,
            "brand_id" to brandId,
            "search_keyword" to searchKeyword,
            "showAllType" to showAllType,
            "tag_id" to tagId,
            "is_child" to isChild,
            "chosen_products" to chosenProducts
        )
    }

    /** A list by title, item id or search keyword; fetchFromCache false asks it not to load from its cache. */
    fun buildArguments(
        title: String?,
        itemId: String?,
        searchKeyword: String?,
        words: LanguageWords,
        fetchFromCache: Boolean = true
    ): Bundle = buildArguments(title = title, itemId = itemId, searchKeyword = searchKeyword, languageWords = words).apply {
        putBoolean("fetch_from_cache", fetchFromCache)
    }

    /**
     * Arguments for a list opened by url: the url is the item id ("offers" or a category id); the
     * sort key, brands, filter and rating ride along under their own keys.
     */
    fun buildArguments(
        sortKey: String?,
        url: String?,
        brands: String?,
        filter: String?,
        rating: String?,
        words: LanguageWords
    ): Bundle = buildArguments(itemId = url, languageWords = words).apply {
        putString("sort_key", sortKey)
        putString("brands", brands)
        putString("filter", filter)
        putString("rating", rating)
    }

    /**
     * buildArguments as compiled callers call it, every parameter given; defaultMask marks the ones
     * the caller left at their defaults (e.g. 445: all but itemId and isChild). The language words
     * may be missing (then the titles taken from them are empty).
     */
    fun createBundle(
        title: String?,
        itemId: String?,
        searchKeyword: String?,
        showAllType: String?,
        tagId: Long?,
        languageWords: LanguageWords?,
        isChild: Boolean,
        chosenProducts: ArrayList<Product>?,
        defaultMask: Int
    ): Bundle = buildArguments(
        title = title, itemId = itemId, searchKeyword = searchKeyword, showAllType = showAllType, tagId = tagId,
        languageWords = languageWords ?: LanguageWords(), isChild = isChild, chosenProducts = chosenProducts ?: arrayListOf()
    )
}
