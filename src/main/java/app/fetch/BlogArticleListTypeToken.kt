/*
 * Gson type token for a ResponseListModel of BlogArticle items.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel

class BlogArticleListTypeToken : TypeToken<ResponseListModel<BlogArticle>>()
