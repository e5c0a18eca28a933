package app.fetch

import app.api.OrderDetailsApi
import app.base.ui.BaseRepository

/**
 * Adds nothing to BaseRepository beyond holding ordersService.
 */
class OrderDetailsRepository(val ordersService: OrderDetailsApi) : BaseRepository()
