/*
 * Captures ResponseModel<SchemaModel> with its type argument so Gson can build the nested model.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class SchemaResponseToken : TypeHolder<ResponseModel<SchemaModel>>()
