/*
 * Captures the generic ResponseListModel<BlogArticle> type, which erasure would otherwise lose,
 * for Gson parsing.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel

class BlogArticleListToken : TypeHolder<ResponseListModel<BlogArticle>>()
