package app.fetch

import app.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreAbout

/**
 * Subclassing keeps ResponseListModel<StoreAbout> in the superclass signature, surviving erasure.
 */
internal class StoreAboutListType : TypeToken<ResponseListModel<StoreAbout>>()
