/*
 * Builds the sign-up form map from the auth model and the two names, then sends it through
 * authService.signUp.
 */
package app.fetch

import com.elmerio.models.AuthModel

class SignUpCall(
    private val repository: AuthRepository,
    private val authModel: AuthModel,
    private val firstName: String,
    private val lastName: String
) {
    suspend operator fun invoke(): Any {
        val map = hashMapOf<String?, Any?>()
        map.put("phone", authModel.mobile)
        map.put("country_code", authModel.countryCode)
        map.put("country_key", authModel.countryCode)
        // A null code is sent as an empty string.
        map.put("code", authModel.code?:"")
        map.put("first_name", firstName)
        map.put("last_name", lastName)
        // The email is included only when it is non-empty.
        if (authModel.email.length > 0) {
            map.put("email", authModel.email)
        }
        // Any authType other than the Mobile instance is reported as email verification.
        map.put(
            "verified_by",
            if (authModel.authType !== AuthModel.TabType.Mobile) "email" else "phone"
        )
        return repository.authService.signUp(map)
    }
}
