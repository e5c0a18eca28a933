package app.fetch

suspend fun SubmitRatingBlock(
    repository: StoreRepository2,
    orderId: Long,
    comment: String?,
    rate: Float,
    shippingId: Long
): Any? {
    // order_id, comment and rating are always put in the body, even when comment is null.
    val body = HashMap<String, Any?>()
    body["order_id"] = orderId
    body["comment"] = comment
    body["rating"] = rate
    // A shipping company id of 0 means none was chosen
    if (shippingId != 0L) {
        body["shipping_company_id"] = shippingId
    }
    return repository.storeService.submitRate(body)
}
