package app.fetch

import app.api.ContentService
import app.base.ui.BaseRepository

/**
 * Adds nothing to BaseRepository beyond holding ordersService.
 */
class OrderDetailsRepository(private val ordersService: ContentService) : BaseRepository()
