package app.fetch

import app.json.TypeHolder
import com.elmerio.models.BrandDetails

class BrandDetailsType : TypeHolder<BrandDetails?>()
