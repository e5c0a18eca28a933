package app.fetch

import com.elmerio.models.AuthModel

class AuthRequestSuspend constructor(
    private val repository: AuthRepository?,
    private val authModel: AuthModel?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository!!.authService
            .verifyCode(
                hashMapOf<String, Any?>(
                    "type" to ((if (authModel!!.getAuthType() == AuthModel.TabType.Mobile) "phone" else "email").toString()),
                    "code" to (authModel.getCode() ?: ""),
                ).also { hashMap ->
                    if (authModel.getAuthType() == AuthModel.TabType.Mobile) {
                        // Phone fields are added only for Mobile and may be null in the map.
                        hashMap["country_code"] = authModel.getCountryCode()
                        hashMap["phone"] = authModel.getMobile()
                    } else hashMap["email"] = authModel.getEmail()
                },
            )
    }
}
