/*
 * Reads the bundled mock schema JSON from assets, parses it with Gson into
 * ResponseModel<SchemaModel>, and returns its data.
 */
package app.core2

import android.content.Context
import com.google.gson.Gson
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import java.io.IOException
import org.json.JSONObject

fun loadMockSchema(context: Context): SchemaModel {
    val schemaJson: String? = try {
        val inputStream = context.assets.open("mockData/AutomationApp.json")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    val schemaResponse = schemaJson ?: "AutomationApp"
    val jsonObject = JSONObject(schemaResponse)
    val json: ResponseModel<SchemaModel> =
        Gson().fromJson(jsonObject.toString(), SchemaResponseType().type)

    // Before returning, the tab bar screens are sorted and the app data is pushed into AppTheme. A
    // null data field yields an empty SchemaModel.
    return json.data.also { schemaModel ->
        schemaModel?.appData?.tabBar?.sortScreen()
        schemaModel?.appData?.let { AppTheme.applyAppData(it) }
    } ?: SchemaModel()
}
