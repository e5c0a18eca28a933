package app.fetch

import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse
import sf.TypeToken

/**
 * Subclassing keeps the ResponseModel<SendCommentResponse> type argument available at runtime.
 */
class SendCommentResponseType: TypeToken<ResponseModel<SendCommentResponse>>()
