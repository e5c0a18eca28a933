/*
 * Captures a response wrapping a String-to-Boolean HashMap as a Gson type.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import java.util.HashMap

class BooleanMapResponseType : TypeToken<ResponseModel<HashMap<String, Boolean>>>()
