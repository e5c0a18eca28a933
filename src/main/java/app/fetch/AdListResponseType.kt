package app.fetch

import com.elmerio.models.AdModel
import com.elmerio.models.ResponseListModel
import reflection.GenericType

/**
 * Subclassing keeps ResponseListModel<AdModel> readable at runtime despite type erasure.
 */
class AdListResponseType: GenericType<ResponseListModel<AdModel>>()
