package com.elmerio.models

import com.elmerio.models.appArchitecture.SchemaModel

/** A currency the store offers; it is part of the schema. */
typealias Currency = SchemaModel.Currency
