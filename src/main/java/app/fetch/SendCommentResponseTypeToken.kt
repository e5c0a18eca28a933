/*
 * A Gson type token carrying ResponseModel<SendCommentResponse?>? so Gson keeps the nested generic
 * type.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse

class SendCommentResponseTypeToken : TypeToken<ResponseModel<SendCommentResponse?>?>()
