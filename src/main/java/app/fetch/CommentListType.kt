/*
 * Gson type token for a nullable ResponseListModel of nullable Comment entries.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListType : TypeHolder<ResponseListModel<Comment?>?>()
