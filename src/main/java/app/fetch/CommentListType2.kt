/*
 * Gson type token capturing ResponseListModel of Comment for generic deserialization.
 */
package app.fetch

import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class CommentListType2: TypeToken<ResponseListModel<Comment>>()
