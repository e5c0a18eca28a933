/*
 * Captures a response model wrapping a LoyaltyProgram as a Gson type.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ResponseModel

class LoyaltyProgramResponseType2 : TypeToken<ResponseModel<LoyaltyProgram>>()
