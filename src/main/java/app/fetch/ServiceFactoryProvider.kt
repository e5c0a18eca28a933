/*
 * Factory that builds a ListPagingSource on each call. Kind 0 pairs the blog-article list type
 * with IntPairSuspendLambda(owner, 0). Every other kind pairs the notification list type with
 * IntPairSuspendLambda(owner, 1).
 */
package app.fetch

import app.base.ui.ListPagingSource

internal class ServiceFactoryProvider(
    private val owner: StoreRepository2,
    private val kind: Int,
) : () -> ListPagingSource {
    override fun invoke(): ListPagingSource {
        // Each call creates a new source instead of reusing a previous one.
        return createAdapter()
    }

    fun createAdapter(): ListPagingSource {
        return when (kind) {
            0 -> {
                ListPagingSource(
                    BlogArticleListToken().getType(),
                    IntPairSuspendLambda(owner, 0),
                )
            }

            else -> {
                // Any kind but 0, including negative values, lands here.
                ListPagingSource(
                    NotificationListTypeToken().getType(),
                    IntPairSuspendLambda(owner, 1),
                )
            }
        }
    }
}
