package app.fetch

import com.elmerio.models.HomePageModel
import com.elmerio.models.ResponseListModel
import sf.a_2

/**
 * A named subclass keeps the nested generic ResponseListModel<HomePageModel> recorded.
 */
class HomePageListTypeToken2 : a_2<ResponseListModel<HomePageModel>>()
