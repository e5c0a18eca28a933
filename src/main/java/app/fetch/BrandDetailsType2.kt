/*
 * Gson type token for BrandDetails, a plain non-generic model type.
 */
package app.fetch

import com.elmerio.models.BrandDetails
import com.google.gson.reflect.TypeToken as GenericType

class BrandDetailsType2: GenericType<BrandDetails>()
