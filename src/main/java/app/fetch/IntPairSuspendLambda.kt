/*
 * Runs one of two store requests with two ints: kind 0 fetches products, any other kind fetches
 * categories.
 */
package app.fetch

public class IntPairSuspendLambda(
    private val kind: Int,
    private val owner: StoreRepository2,
) {
    suspend fun invokeIntPair(a: Int, b: Int): Any? =
        when (kind) {
            0 -> owner.storeService.fetchProductsPage(a, b)
            else -> owner.storeService.fetchCategoriesList(a, b)
        }

}
