/*
 * Gson type token that lets Gson parse ResponseModel<LoyaltyProgram> with its generic argument.
 */
package app.fetch

import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken as GenericType

class LoyaltyProgramResponseType: GenericType<ResponseModel<LoyaltyProgram>>()
