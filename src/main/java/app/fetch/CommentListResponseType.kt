package app.fetch

import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken fixed to ResponseListModel of Comment items.
 */
class CommentListResponseType : TypeToken<ResponseListModel<com.elmerio.models.Comment>>()
