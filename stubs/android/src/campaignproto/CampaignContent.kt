package campaignproto

import inappcore.TriggerCondition

/**
 * Stands in for firebase-inappmessaging's campaign proto (library not served); only the members
 * Dispatcher calls.
 */
interface CampaignContent {
    fun triggeringConditions(): List<TriggerCondition>
    fun isTestCampaign(): Boolean
    fun payloadCase(): Enum<*>?
    fun vanillaPayload(): Payload
    fun experimentalPayload(): Payload

    interface Payload {
        fun campaignId(): String?
    }
}
