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
}
