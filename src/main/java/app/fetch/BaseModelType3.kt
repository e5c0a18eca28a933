package app.fetch

import app.json.TypeHolder
import com.elmerio.models.BaseModel

class BaseModelType3 : TypeHolder<BaseModel?>()
