package app.fetch

import app.json.TypeHolder
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftResponseType2 : TypeHolder<ResponseModel<GiftModel?>?>()
