package app.fetch

/**
 * Submit a textarea-style ask to the given endpoint.
 */
suspend fun StoreRepository2.sendAskTextArea(endpoint: String, askText: String): Any? {
    val parms = hashMapOf<String, String>()
    parms["ask_textarea"] = askText
    // The body holds the single field ask_textarea, set to askText.
    return storeService.sendAskText(endpoint, parms)
}
