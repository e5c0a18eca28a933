package app.productdetails

import app.base.ui.ParcelableBase
import kotlinx.parcelize.Parcelize

/**
 * Tells the product details screen that a quick cart was made and saved (ProductDetailsResponseHandler kind 0).
 */
@Parcelize
object QuickCartGenerated : ParcelableBase()
