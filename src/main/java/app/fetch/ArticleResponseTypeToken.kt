package app.fetch

import com.elmerio.models.ArticleModel
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * A named subclass keeps ResponseModel<ArticleModel> recorded in its superclass signature.
 */
class ArticleResponseTypeToken : a_2<ResponseModel<ArticleModel>>()
