package app.fetch

import app.api.AuthApi
import com.google.gson.JsonObject

/**
 * The verifyCode that takes the typed map (type, code, phone or email; AuthRequestSuspend) is the
 * contact change's: it confirms the signed-in user's new phone or e-mail. The login code's
 * verifyCode takes the string map and is AuthApi's own.
 */
suspend fun AuthApi.verifyCode(body: HashMap<String, Any?>): JsonObject = verifyContactCode(body)
