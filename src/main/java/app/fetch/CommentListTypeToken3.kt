/*
 * A type token fixed to a nullable ResponseListModel of nullable Comment items.
 */
package app.fetch

import app.json.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListTypeToken : TypeToken<ResponseListModel<Comment?>?>()
