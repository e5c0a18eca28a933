/*
 * A type token fixed to a nullable ResponseListModel of nullable BlogArticle items.
 */
package app.fetch

import app.json.TypeToken
import com.elmerio.models.BlogArticle
import com.elmerio.models.ResponseListModel

class BlogArticleListTypeToken : TypeToken<ResponseListModel<BlogArticle?>?>()
