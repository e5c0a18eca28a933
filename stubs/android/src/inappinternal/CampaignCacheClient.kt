package inappinternal

import android.app.Application

/**
 * Stands in for firebase-inappmessaging's campaign cache client (library not served).
 */
class CampaignCacheClient(val application: Application)
