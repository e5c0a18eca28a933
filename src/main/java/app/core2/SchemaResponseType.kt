/*
 * Captures the generic ResponseModel<SchemaModel> type, so Gson can deserialize it despite type
 * erasure.
 */
package app.core2

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class SchemaResponseType : TypeToken<ResponseModel<SchemaModel>>()
