/*
 * Gson type token capturing ResponseModel of SendCommentResponse for generic deserialization.
 */
package app.fetch

import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse
import com.google.gson.reflect.TypeToken

class SendCommentResponseType: TypeToken<ResponseModel<SendCommentResponse>>()
