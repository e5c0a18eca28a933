package app.fetch

import app.reflect.TypeToken
import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel

/**
 * Both the response and its ArticleModel payload are declared nullable here.
 */
class ArticleResponseType : TypeToken<ResponseModel<ArticleModel?>?>()
