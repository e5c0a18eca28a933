package app.fetch

import com.elmerio.models.BrandDetails
import reflection.GenericType

/**
 * Subclassing keeps BrandDetails available as a runtime type token.
 */
class BrandDetailsType2: GenericType<BrandDetails>()
