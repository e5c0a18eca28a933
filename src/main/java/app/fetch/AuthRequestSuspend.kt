/*
 * Passes a request map built from the auth model to the repository's authService.verifyCode and
 * returns whatever that call returns.
 */
package app.fetch

import com.elmerio.models.AuthModel

class AuthRequestSuspend constructor(
    private val repository: AuthRepository?,
    private val authModel: AuthModel?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Both constructor values must be non-null here or the !! checks throw. A Mobile auth type
        // adds type phone, country_code and phone; any other type adds type email and email; a
        // null code becomes empty.
        return repository!!.authService
            .verifyCode(
                hashMapOf<String, Any?>(
                    "type" to ((if (authModel!!.authType == AuthModel.TabType.Mobile) "phone" else "email").toString()),
                    "code" to (authModel.code ?: ""),
                ).also { hashMap ->
                    if (authModel.authType == AuthModel.TabType.Mobile) {
                        hashMap["country_code"] = authModel.countryCode
                        hashMap["phone"] = authModel.mobile
                    } else hashMap["email"] = authModel.email
                },
            )
    }
}
