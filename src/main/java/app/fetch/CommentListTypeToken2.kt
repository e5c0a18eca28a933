/*
 * Gives Gson the generic type ResponseListModel of Comment at runtime.
 */
package app.fetch

import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class CommentListTypeToken2 : TypeToken<ResponseListModel<Comment>>()
