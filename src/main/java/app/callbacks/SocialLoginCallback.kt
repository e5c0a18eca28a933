/*
 * Handles two-argument callbacks from a social-login web view for one login fragment. Kinds 0 and
 * 1 are ignored. Any other kind treats its arguments as an event name and a JSON payload: an
 * authorized event stores the token as an authenticated login, and an error event shows the
 * message on the main screen.
 */
package app.callbacks

import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.models.LoginModel

class SocialLoginCallback(
    private val fragment: LoginBySocialFragment,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    /**
     * For bridge events both arguments must be non-null strings, or the casts throw.
     */
    override fun invoke(first: Any?, second: Any?) = Unit
        .also {
            when (kind) {
                // Page URL callbacks from the web view need no handling.
                0, 1 -> {}
                else -> onBridgeEvent(first as String, second as String)
            }
        }

    /**
     * Event names other than the two below are ignored. Each payload must hold a details object
     * with the named string field; otherwise reading it throws.
     */
    private fun onBridgeEvent(event: String, data: String) {
        if (event == "mobile::social-authorized") {
            val token = (Gson().fromJson(data, JsonObject::class.java) as JsonObject)
                .getAsJsonObject("details").get("token").asString
            fragment.userShared.saveLoginModel(
                LoginModel(LoginModel.Case.Authenticated, token)
            )
        } else if (event == "mobile::social-error-message") {
            val message = (Gson().fromJson(data, JsonObject::class.java) as JsonObject)
                .getAsJsonObject("details").get("message").asString
            fragment.sendMainAction(
                ShowErrorMessageAction(
                    ApplicationError(message, errorType = ErrorType.UnexpectedErrorType)
                )
            )
        }
    }
}
