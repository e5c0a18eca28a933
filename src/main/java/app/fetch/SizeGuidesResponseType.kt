package app.fetch

/**
 * CacheFirstFlowCollector names the size guide list token SizeGuidesResponseType; it is the same token as
 * SizeGuideListType.
 */
typealias SizeGuidesResponseType = SizeGuideListType
