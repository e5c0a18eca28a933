/*
 * Gson type token that keeps the nullable BrandDetails type for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.BrandDetails

class BrandDetailsType : TypeHolder<BrandDetails?>()
