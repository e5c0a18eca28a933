/*
 * Hands the article paging data from a GetArticlesByTagSuccess to the adapter; a null or other
 * argument fails the cast.
 */
package app.blog3

import app.base.ui.ParcelableBase as SuspendLambdaBase
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment

suspend fun BlogsByTagFragment.blogsByTagLoadCoroutine(sl: SuspendLambdaBase?)  {
    adapter.submitData((sl as GetArticlesByTagSuccess).blogs)
}
