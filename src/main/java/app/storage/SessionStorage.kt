package app.storage

import android.content.Context
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.gson.Gson
import android.preference.PreferenceManager
import com.google.gson.stream.JsonReader
import java.io.StringReader

class SessionStorage(val context: Context) {

    fun saveUser(user: User) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("user_data", Gson().toJson(user))
            .apply()
    }

    /**
     * This returns null when no user has been saved, since Gson yields null for empty input.
     */
    fun getUser(): User? =
        Gson().fromJson(
            JsonReader(StringReader(
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("user_data", "") ?: ""
            )).apply { isLenient = true }, User::class.java
        ) as? User

    /**
     * The whole login model is stored as JSON under the key "token", not just the token string.
     */
    fun getLoginModel(): LoginModel? =
        Gson().fromJson(
            JsonReader(StringReader(
                context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("token", "") ?: ""
            )).apply { isLenient = true }, LoginModel::class.java
        ) as? LoginModel

    fun getToken(): String? = getLoginModel()?.token

    /**
     * A stored login model with a null or empty token counts as logged out.
     */
    fun isLoggedIn(): Boolean = !getLoginModel()?.token.isNullOrEmpty()

    fun saveLoginModel(loginModel: LoginModel) {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("token", Gson().toJson(loginModel))
            .apply()
    }

    /** Ends the session on this device: the stored login model and user are removed. */
    fun clearSession() {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .remove("token")
            .remove("user_data")
            .apply()
    }

    fun getLaunchedTime(): Int {
        // The key is spelled "lunched_time"; it must stay as it is, or counts already stored under
        // it will no longer be found.
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE).getInt("lunched_time", 0)
    }

    fun increaseLaunchTime() {
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putInt("lunched_time", getLaunchedTime() + 1)
            .apply()
    }

    fun clearPreferences() {
        // This clears every key in this preferences file, including the schema entries written by
        // SchemaStorage, and not only the session data.
        context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    /** Phone country code of the saved user; empty when none is saved. */
    val countryCode: String get() = getUser()?.phone?.code ?: ""

    /** Phone number of the saved user; empty when none is saved. */
    val mobile: String get() = getUser()?.phone?.number?.toString() ?: ""

    /** E-mail of the saved user; empty when none is saved. */
    val email: String get() = getUser()?.email ?: ""

    /** Full name of the saved user; empty when none is saved. */
    val name: String get() = getUser()?.getFullName() ?: ""

    /** The supported languages of the saved schema (the same entry SchemaStorage reads). */
    fun getSupportedList(): ArrayList<com.elmerio.models.appArchitecture.SchemaModel.Supported> =
        SchemaStorage(context).getLanguages2().supported ?: ArrayList()
}
