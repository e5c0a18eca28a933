/*
 * Routes a loaded result into the BlogsViewModel as a typed success action through runDelegate.
 * Types 0 and 1 take a PagingData page; every other type takes a ResponseModel holding blog data.
 */
package app.blogs

import com.elmerio.features.store.blogs.BlogsViewModel
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.ResponseModel

import androidx.paging.PagingData
import com.elmerio.models.BlogArticle

internal class BlogsViewModelHandler (private val viewModel: BlogsViewModel, private val type: Int) : (Any?) -> Any? {

    private fun handleArticles(dataList: PagingData<BlogArticle>) {
        // Type 0 gives GetArticlesSuccess; type 1 reaches the else branch and gives
        // GetArticlesByCategorySuccess.
        when(type) {
            0 -> viewModel.runDelegate(GetArticlesSuccess(dataList))
            else -> viewModel.runDelegate(GetArticlesByCategorySuccess(dataList))
        }
    }
    override fun invoke(p1: Any?) {
        when(type) {
            0 -> handleArticles(p1 as PagingData<BlogArticle>)
            1 -> handleArticles(p1 as PagingData<BlogArticle>)
            else -> viewModel.apply {
                ((p1 as ResponseModel<*>).data as CustomBlogsModel?)?.let { data ->
                    runDelegate(GetBlogsSuccess(data))
                }
            }
        }
    }

}
