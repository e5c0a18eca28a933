/*
 * Suspend function object that runs a product search on owner.productsService with fixed keyword,
 * language, page and page size.
 */
package app.fetch

internal class RemoteQueryLambda(
    private val owner: StoreRepository,
    private val keyword: String,
    private val languageCode: String,
    private val page: Int,
    private val perPage: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.productsService.searchProducts(keyword, languageCode, page, perPage)
    }
}
