/*
 * Captures ResponseListModel<Comment> as a runtime generic Type so Gson can parse it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListTypeToken : TypeToken<ResponseListModel<Comment>>()
