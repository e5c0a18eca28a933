/*
 * Keeps ResponseModel<ArticleModel> as a runtime type, letting Gson deserialize nested generics.
 */
package app.fetch

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ArticleResponseTypeToken : TypeToken<ResponseModel<ArticleModel>>()
