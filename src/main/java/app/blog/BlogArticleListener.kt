package app.blog

import actions.ChildAction
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.n_2
import androidx.fragment.app.d1_2
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import refresh.RefreshListener

class BlogArticleListener(
    private val fragment: BlogArticleFragment
) : RefreshListener, d1_2 {

    override fun h(result: Bundle, requestKey: String) {
        // API 33 deprecated the untyped getParcelable, so newer platforms read the action another
        // way.
        val action = (if (Build.VERSION.SDK_INT >= 33) {
            n_2.r(result)
        } else {
            result.getParcelable<Parcelable>(
                "child_cation"
            )
        }) as ChildAction?

        if (action != null) {
            fragment.onAction(action)
        }
    }


    override fun onRefresh() {
        // Pull-to-refresh refetches the article currently shown, using the fragment's current id.
        fragment.viewModel.fetchArticle(fragment.articleId.value)
    }
}
