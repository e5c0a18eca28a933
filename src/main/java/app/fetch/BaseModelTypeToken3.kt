package app.fetch

import com.elmerio.models.BaseModel
import sf.a_2

/**
 * Subclassing keeps BaseModel? readable at runtime despite generic erasure.
 */
class BaseModelTypeToken3 : a_2<BaseModel?>()
