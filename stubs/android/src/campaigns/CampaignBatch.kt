package campaigns

/**
 * Stands in for firebase-inappmessaging's list of already-seen campaign impressions (library not
 * served); only the member MultiCallback calls.
 */
interface CampaignBatch {
    fun getContents(): List<Any?>
}
