package app.fetch

import app.json.TypeHolder
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListType : TypeHolder<ResponseListModel<Comment?>?>()
