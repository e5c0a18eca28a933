package app.storage

import android.content.Context
import com.elmerio.models.LoginModel
import com.elmerio.models.User
import com.google.gson.Gson
import prefs.PreferenceNames
import app.json.JsonStreamReader
import java.io.StringReader

class SessionStorage(val context: Context) {

    fun saveUser(user: User) {
        context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("user_data", Gson().toJson(user))
            .apply()
    }

    /**
     * This returns null when no user has been saved, since Gson yields null for empty input.
     */
    fun getUser(): User? =
        Gson().fromJson(
            JsonStreamReader(StringReader(
                context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("user_data", "") ?: ""
            )).apply { lenient = true }, User::class.java
        ) as? User

    /**
     * The whole login model is stored as JSON under the key "token", not just the token string.
     */
    fun getLoginModel(): LoginModel? =
        Gson().fromJson(
            JsonStreamReader(StringReader(
                context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE)
                    .getString("token", "") ?: ""
            )).apply { lenient = true }, LoginModel::class.java
        ) as? LoginModel

    fun getToken(): String? = getLoginModel()?.token

    /**
     * A stored login model with a null or empty token counts as logged out.
     */
    fun isLoggedIn(): Boolean = !getLoginModel()?.token.isNullOrEmpty()

    fun saveLoginModel(loginModel: LoginModel) {
        context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .putString("token", Gson().toJson(loginModel))
            .apply()
    }

    fun getLaunchedTime(): Int {
        // The key is spelled "lunched_time"; it must stay as it is, or counts already stored under
        // it will no longer be found.
        return context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE).getInt("lunched_time", 0)
    }

    fun clearPreferences() {
        // This clears every key in this preferences file, including the schema entries written by
        // SchemaStorage, and not only the session data.
        context.getSharedPreferences(PreferenceNames.getPreferencesName(context), Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
