package messages

/**
 * Stands in for firebase-inappmessaging's campaign content proto (library not served); only the
 * members MultiCallback calls.
 */
interface ContentMessage {
    fun getContent(): Content

    interface Content {
        /** The kind of message the content shows (banner, modal, image only, card or none). */
        fun getDetailsCase(): Enum<*>
    }
}
