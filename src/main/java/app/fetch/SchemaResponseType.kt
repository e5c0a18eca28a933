/*
 * Gives Gson a type token for ResponseModel wrapping a nullable SchemaModel.
 */
package app.fetch

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.reflect.TypeToken

internal class SchemaResponseType : TypeToken<ResponseModel<SchemaModel?>?>()
