/*
 * A single-argument response callback for MainViewModel whose kind chooses what to do with a
 * result. It can trigger a main-data refresh, store ads, store language words, persist the enabled
 * payment methods, or record a flag in shared preferences. Each branch casts its argument first,
 * so a mismatched type throws before any side effect.
 */
package app.norneria

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import prefs.PreferenceNames

class MainViewModelHandler(
    val viewModel: MainViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the response type; its content is unused before the refresh
                // runs.
                p1 as BaseModel
                viewModel.runDelegate(RefreshMainData)
            }
            1 -> {
                val t = p1 as ResponseListModel<*>

                // Handle cases where the backend sends null data
                val data = t.data
                if (data != null) {
                    viewModel.appAdsShared.saveAds(data)
                }
            }
            2 -> {
                val t = p1 as LanguageWords
                viewModel.languageWordsShared.saveLanguageWords(t)
            }
            3 -> {
                val responseModel = p1 as ResponseModel<HashMap<String, Boolean>>
                val storage = viewModel.paymentMethodsShared
                val methods = ArrayList<PaymentMethodModel>()
                val data = responseModel.data
                if (data != null) {
                    // For {"cash": true, "card": false, "apple_pay": true}, only cash is kept. The
                    // order follows HashMap iteration, which is unspecified.
                    for (key in data.keys) {
                        // Only enabled methods are stored; Apple Pay is skipped
                        if (data[key] == true && key != "apple_pay") {
                            methods.add(PaymentMethodModel(key, data[key]!!))
                        }
                    }
                }
                val context = storage.context
                val pref = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE)
                val gson = Gson()
                val serialized = ArrayList<String>()
                for (method in methods) {
                    serialized.add(gson.toJson(method))
                }
                // Each method becomes its own JSON string, and all of them are joined with a fixed
                // separator under "payment_methods". With null data or no enabled method, the
                // stored value is an empty string, which replaces the previous list.
                pref.edit().putString("payment_methods", TextUtils.join("\u201a\u2017\u201a", serialized.toTypedArray()))
                    .apply()
            }
            else -> {
                // The remaining kinds only check that the argument is a JsonObject, then mark
                // "onesignal_sent" as true; apply writes asynchronously.
                p1 as JsonObject
                val context = viewModel.userShared.context
                val pref = context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE)
                pref.edit().putBoolean("onesignal_sent", true).apply()
            }
        }
    }
}
