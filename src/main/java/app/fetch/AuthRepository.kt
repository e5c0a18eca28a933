/*
 * Turns AuthModel inputs into AuthApi requests and returns each result as a flow. login,
 * verifyCode and fetchSettings hand a request lambda and this repository to a cached-flow helper,
 * resendCode and verifyDeleteCode emit the result of a request object once, and toRequestMap
 * builds the field map the requests send.
 */
package app.fetch

import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import java.util.HashMap
import app.prefs.NotificationSource
import app.prefs.CacheType
import app.base.ui.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.AuthApi
import javax.inject.Inject

class AuthRepository @Inject constructor(
    val authService: AuthApi,
    private val cache: NotificationSource?
) : BaseRepository() {
    /**
     * No cache, refresh flag or cache type is passed, only zero expiry, the request lambda and
     * this repository.
     */
    fun login(authModel: AuthModel): Flow<Any> = flow {
        LoginCachedFlow(null, null, null, 0L, { authService.login(toRequestMap(authModel,
            null)) }, this@AuthRepository).collect(this)
    }

    fun verifyCode(authModel: AuthModel): Flow<LoginModel> = flow {
        VerifyCodeCachedFlow(null, null, null, 0L, { authService.verifyCode(toRequestMap(authModel,
            null)) }, this@AuthRepository).collect(this)
    }

    /**
     * Passes the injected cache, which may be null, with the SETTINGS key and the caller's
     * forceRefresh.
     */
    fun fetchSettings(forceRefresh: Boolean): Flow<Any> {
        val cacheType = CacheType.SETTINGS
        return flow {
            SettingsCachedFlow(
                cache,
                forceRefresh,
                cacheType,
                0L,
                { authService.getSettings() },
                this@AuthRepository
            ).collect(this)
        }
    }

    /**
     * The request runs only when the flow is collected, and its result is emitted once.
     */
    fun resendCode(authModel: AuthModel, resendBy: AuthModel.ResendCodeType): Flow<Any?> = flow {
        emit(ResendCodeRequest(this@AuthRepository, authModel, resendBy)())
    }

    /**
     * Confirms the code sent to the signed-in user's new phone or e-mail (the code screen opened from the
     * contact update screen).
     */
    fun verifyDeleteCode(authModel: AuthModel): Flow<Any?> = flow {
        emit(AuthRequestSuspend(this@AuthRepository, authModel)())
    }

    /**
     * The signed-in user's profile, cached under USER unless forceRefresh is true.
     */
    fun getProfile(forceRefresh: Boolean): Flow<ResponseModel<User?>> =
        cacheFirstFetchFlow(cache, forceRefresh, CacheType.USER) { authService.fetch() }

    /**
     * Confirms the code sent to the signed-in user's new mobile number.
     */
    fun verifyMobileCode(authModel: AuthModel): Flow<ResponseModel<User?>> =
        cacheFirstFetchFlow { authService.verifyMobileCode(toRequestMap(authModel, null)) }

    companion object {
        /**
         * Example: a Mobile model with code set and resendBy null gives country_code, phone,
         * country_key and code; values may be null.
         */
        fun toRequestMap(authModel: AuthModel, resendBy : AuthModel.ResendCodeType?): HashMap<String, String?> {
            val authRequest = HashMap<String, String?>()

            // Every other tab sends only email.
            if(authModel.authType == AuthModel.TabType.Mobile){
                authRequest["country_code"] = authModel.countryCode
                authRequest["phone"] = authModel.mobile
                authRequest["country_key"] = authModel.countryKey
            }else{
                authRequest["email"] = authModel.email
            }
            if(authModel.code != null) {
                authRequest["code"] = authModel.code ?: ""
            }
            // resend_by carries the enum constant's name; every call in this class passes null, so
            // none of them sends it.
            resendBy?.let {authRequest["resend_by"] = resendBy.name }
            return authRequest
        }
    }
}
