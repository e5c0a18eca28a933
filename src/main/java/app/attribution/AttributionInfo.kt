package app.attribution

import app.marketing.AttributionChannel

/**
 * Holds an influence id together with the channel it belongs to.
 */
class AttributionInfo(
  val influenceId: String,
  val channel: AttributionChannel
)
