/*
 * Retrofit service for the auth and profile endpoints. Every call suspends and returns the raw
 * JsonObject body, and a reply outside 2xx surfaces as an HttpException. verifyMobileCode and
 * verifyContactCode post to the same path and differ only in the value types their body map
 * allows.
 */
package app.api

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Login, sign-up, profile and settings. Raw answers come back as JsonObject.
 */
interface AuthApi {

    /**
     * Each map entry is sent as one field of a JSON object body.
     */
    @POST("auth/login")
    suspend fun login(@Body body: HashMap<String, String?>): JsonObject

    /** type is the auth tab in lower case: "mobile" or "email". */
    @POST("auth/login/{type}")
    suspend fun authenticate(@Path("type") type: String, @Body body: HashMap<String, String?>): JsonObject

    @POST("auth/verify")
    suspend fun verifyCode(@Body body: HashMap<String, String?>): JsonObject

    @POST("auth/resend")
    suspend fun resendCode(@Body body: HashMap<String, String?>): JsonObject

    /**
     * The map allows null keys and values of any type, unlike the string-valued maps of the login
     * and code calls.
     */
    @POST("auth/register")
    suspend fun signUp(@Body body: HashMap<String?, Any?>): JsonObject

    /**
     * Sends no body; the path alone selects the refresh.
     */
    @POST("auth/refresh")
    suspend fun refresh(): JsonObject

    @GET("profile")
    suspend fun fetch(): JsonObject

    /**
     * Each part is one form field or file, sent as multipart/form-data.
     */
    @Multipart
    @POST("profile")
    suspend fun updateProfile(@Part parts: List<MultipartBody.Part>): JsonObject

    @GET("settings")
    suspend fun getSettings(): JsonObject

    /** Confirms the code sent to the new mobile number of the signed-in user. */
    @POST("profile/mobile/verify")
    suspend fun verifyMobileCode(@Body body: HashMap<String, String?>): JsonObject

    /** Confirms the code sent to the signed-in user's new phone or e-mail (type, code, phone or email). */
    @POST("profile/mobile/verify")
    suspend fun verifyContactCode(@Body body: HashMap<String, Any?>): JsonObject
}
