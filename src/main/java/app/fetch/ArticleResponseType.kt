/*
 * Gson type token for a nullable ResponseModel wrapping a nullable ArticleModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel

class ArticleResponseType : TypeToken<ResponseModel<ArticleModel?>?>()
