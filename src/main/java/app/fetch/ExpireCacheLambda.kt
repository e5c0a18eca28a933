package app.fetch

import com.elmerio.models.Product
import com.elmerio.models.ResponseModel

/**
 * Suspending call that loads through the owner's products service with the
 * captured [ttl].
 */
class ExpireCacheLambda(private val owner: StoreRepository, private val ttl: Long) {
    /**
     * Calls fetchProduct on the owner's productsService with the captured ttl.
     */
    suspend operator fun invoke(): ResponseModel<Product> = with(owner) { productsService.fetchProduct(ttl) }
}
