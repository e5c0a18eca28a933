/*
 * Serves order, rating and notification routes by reading and changing the order, product, rating,
 * comment and notification objects that StoreServer keeps in memory. userOrder answers 404 when an
 * order is missing or belongs to another customer. Amounts are worked out again on every call from
 * each item's unitPrice and quantity and the order's discount. Shipping is the order's own value
 * if it has one; otherwise it comes from the store's rule, which is free at or above freeAbove.
 * orderDetails gives a pending order one payToken and records it in payments. Cancelling puts back
 * stock that was taken and adds a notification. Ratings are only for completed orders, and a
 * second rateOrder call may only add the shipping rating.
 */
package app.stub

import com.google.gson.JsonObject

// Orders (list, details, cancel, reorder, invoice), order and product ratings, notifications.

private const val PAYMENT_WINDOW_SECONDS = 48 * 3600L

internal fun StoreServer.userOrder(req: Request, name: String = "id"): JsonObject {
    val user = requireUser(req)
    val id = idParam(req, name)
    return orders[id]?.takeIf { it.lng("user") == user.lng("id") } ?: fail(404, "No order $id")
}

internal fun StoreServer.statusJson(slug: String): JsonObject =
    orderStatuses.getAsJsonObject(slug).copy().apply { addProperty("slug", slug) }

internal fun StoreServer.orderSubTotal(o: JsonObject) = o.objects("items").sumOf { it.dbl("unitPrice")!! * it.lng("quantity")!! }

internal fun StoreServer.orderShipping(o: JsonObject): Double = o.dbl("shipping") ?: store.getAsJsonObject("shipping").let {
    if (orderSubTotal(o) >= it.dbl("freeAbove")!!) 0.0 else it.dbl("cost")!!
}

internal fun StoreServer.orderTotal(o: JsonObject) = round2(orderSubTotal(o) - (o.dbl("discount") ?: 0.0) + orderShipping(o))

/** Seconds left to pay an order awaiting payment (0 when the time is up or nothing is due). */
internal fun StoreServer.paymentDeadline(o: JsonObject): Long =
    if (o.str("status") != "pending_payment") 0
    else maxOf(0, PAYMENT_WINDOW_SECONDS - (System.currentTimeMillis() - o.lng("createdAt")!!) / 1000)

/** An order's date as the API sends it: date and time ("2024-07-01 00:00:00"), which the app parses. */
internal fun orderDateTime(o: JsonObject): String = o.str("date")!!.let { if (it.length == 10) "$it 00:00:00" else it }

internal fun StoreServer.orderSummary(o: JsonObject): JsonObject = obj(
    "id" to o.lng("id"), "referenceId" to o.lng("id"), "status" to statusJson(o.str("status")!!),
    "date" to obj("date" to orderDateTime(o)), "total" to price(orderTotal(o)),
    "isPendingPayment" to (o.str("status") == "pending_payment"), "paymentDeadline" to paymentDeadline(o),
    "orderItems" to o.objects("items").map { obj("name" to products[it.lng("product")]!!.str("name"), "quantity" to it.lng("quantity")) }
)

internal fun StoreServer.listOrders(req: Request): Reply {
    val user = requireUser(req)
    val status = req.param("status")?.takeIf { it.isNotBlank() }
    val mine = orders.values.filter { it.lng("user") == user.lng("id") }.filter {
        when (status) {
            null -> true
            "pending" -> it.str("status") !in setOf("completed", "canceled")
            else -> it.str("status") == status
        }
    }.sortedByDescending { it.lng("id") }
    return paged(req, mine.map { orderSummary(it) })
}

internal fun StoreServer.canCancel(o: JsonObject) = o.str("status") in setOf("under_review", "pending_payment")

internal fun StoreServer.orderDetails(o: JsonObject, req: Request): JsonObject {
    val id = o.lng("id")!!
    val sub = orderSubTotal(o)
    val total = orderTotal(o)
    val taxPercent = store.dbl("taxPercent")!!
    val company = store.getAsJsonObject("shipping").getAsJsonObject("company")
    val checkoutUrl = if (o.str("status") == "pending_payment") {
        val token = o.str("payToken") ?: hex(12).also { o.addProperty("payToken", it) }
        payments[token] = "order" to id
        "${req.baseUrl}payment/$token"
    } else null
    return obj(
        "id" to id, "referenceId" to id, "source" to "mobile", "status" to statusJson(o.str("status")!!),
        "date" to obj("date" to orderDateTime(o)),
        "items" to o.objects("items").map { item ->
            val p = products[item.lng("product")]!!
            val unit = item.dbl("unitPrice")!!
            obj(
                "product" to productJson(p, req), "quantity" to item.lng("quantity"),
                "amounts" to obj("priceWithoutTax" to price(unit / (1 + taxPercent / 100)), "total" to price(unit * item.lng("quantity")!!)),
                "options" to selectedOptions(p, item.objOrNull("options") ?: JsonObject()).map { so ->
                    // A picked value of a radio option is the value itself (id and name); other options give its name.
                    val value: Any? = if (so.str("type") == "radio") obj("id" to so.lng("value"), "name" to so.str("valueName")) else so.str("valueName")
                    obj("id" to so.lng("id"), "name" to so.str("name"), "type" to so.str("type"), "value" to value)
                },
                "files" to item.str("image")?.let { listOf(obj("name" to "image", "url" to it)) },
            )
        },
        "amounts" to obj(
            "subTotal" to price(sub), "shippingCost" to price(orderShipping(o)), "cashOnDelivery" to price(0.0),
            "discounts" to (o.dbl("discount")?.takeIf { it > 0 }?.let { listOf(obj("discount" to round2(it))) } ?: emptyList()),
            "tax" to obj("percent" to taxPercent, "amount" to price(total - total / (1 + taxPercent / 100))),
            "total" to price(total)
        ),
        "shipping" to obj("company" to company.str("name"), "pickupAddress" to store.get("pickupAddress"),
            "shipment" to obj("trackingLink" to "${req.baseUrl}orders/$id/invoice")),
        "paymentMethod" to o.str("payment"), "checkoutUrl" to checkoutUrl,
        "isPendingPayment" to (o.str("status") == "pending_payment"), "paymentDeadline" to paymentDeadline(o),
        "isPriceQuote" to o.bool("isPriceQuote"), "note" to o.str("note"),
        "canReorder" to (settings().bool("canReOrder") && o.str("status") != "pending_payment"), "canCancel" to canCancel(o),
    )
}

internal fun StoreServer.cancelOrder(req: Request): Reply {
    val o = userOrder(req)
    if (!canCancel(o)) fail(422, "Order #${o.lng("id")} can't be canceled any more")
    o.addProperty("status", "canceled")
    if (o.bool("stockTaken")) o.objects("items").forEach { i ->
        products[i.lng("product")]!!.let { it.addProperty("quantity", it.lng("quantity")!! + i.lng("quantity")!!) }
    }
    notify(o.lng("user")!!, "Order", o.lng("id"), "Your order #${o.lng("id")} was canceled")
    return ok(orderDetails(o, req).apply { addProperty("message", "Order #${o.lng("id")} was canceled") }, "Order #${o.lng("id")} was canceled")
}

/** Puts the order's products into the customer's open cart; products out of stock are left out. */
internal fun StoreServer.reorder(req: Request): Reply {
    val user = requireUser(req)
    val o = userOrder(req)
    val c = openCartOf(user.lng("id")!!)
    val skipped = ArrayList<String>()
    o.objects("items").forEach { item ->
        val p = products[item.lng("product")]!!
        val inCart = c.items.filter { it.productId == p.lng("id") }.sumOf { it.quantity }
        val qty = item.lng("quantity")!!.toInt()
        if (inCart + qty > p.lng("quantity")!!) skipped.add(p.str("name")!!)
        else c.items.add(StoreServer.CartItem(newId(), p.lng("id")!!, qty, item.str("notes"), item.objOrNull("options")?.copy() ?: JsonObject()))
    }
    if (skipped.size == o.objects("items").size) fail(422, "None of the products of order #${o.lng("id")} is available")
    return ok(generateCart(c).apply { addProperty("cart_id", c.id); add("skipped", arr(skipped)) }, "The products are in your cart")
}

internal fun StoreServer.invoice(req: Request): Reply {
    val o = if (req.bearer() != null) userOrder(req) else orders[idParam(req)] ?: fail(404, "No order ${req.param("id")}")
    val d = orderDetails(o, req)
    val amounts = d.getAsJsonObject("amounts")
    fun money(e: JsonObject?) = "%.2f %s".format(e?.dbl("amount") ?: 0.0, currency)
    val rows = d.objects("items").joinToString("") { i ->
        "<tr><td>${esc(i.getAsJsonObject("product").str("name"))}</td><td>${i.lng("quantity")}</td>" +
            "<td>${money(i.getAsJsonObject("amounts").getAsJsonObject("total"))}</td></tr>"
    }
    return html("Invoice #${o.lng("id")}",
        "<p>${esc(store.str("name"))} — ${o.str("date")} — ${esc(d.getAsJsonObject("status").str("name"))}</p>" +
            "<table><tr><th>Product</th><th>Qty</th><th>Total</th></tr>$rows</table>" +
            "<p>Subtotal: ${money(amounts.getAsJsonObject("subTotal"))}<br>Shipping: ${money(amounts.getAsJsonObject("shippingCost"))}<br>" +
            "Discount: ${"%.2f".format(o.dbl("discount") ?: 0.0)} $currency<br>VAT included: ${money(amounts.getAsJsonObject("tax").getAsJsonObject("amount"))}<br>" +
            "<b id=\"total\">Total: ${money(amounts.getAsJsonObject("total"))}</b></p>")
}

// ---- ratings --------------------------------------------------------------------------------------

internal fun StoreServer.listRatings(req: Request): Reply {
    val user = requireUser(req)
    val list = orders.values.filter { it.lng("user") == user.lng("id") && it.str("status") == "completed" }.map {
        obj("id" to it.lng("id"), "realId" to it.lng("id"), "feedbackStatus" to if (it.lng("id") in ratings) "rated" else "waiting")
    }.filter { r -> req.param("status").let { it.isNullOrBlank() || it == r.str("feedbackStatus") } }
    return paged(req, list)
}

internal fun StoreServer.ratingJson(o: JsonObject, req: Request): JsonObject {
    val r = ratings[o.lng("id")]
    val flags = settings().getAsJsonObject("rating")
    val company = store.getAsJsonObject("shipping").getAsJsonObject("company")
    return obj(
        "id" to o.lng("id"), "testimonialsEnabled" to flags.bool("testimonialsEnabled"),
        "shippingEnabled" to flags.bool("shippingEnabled"), "productsEnabled" to flags.bool("productsEnabled"),
        "thanksMessage" to if (r != null) "Thank you for your rating!" else null,
        "store" to obj("rate" to r?.dbl("rating"), "feedback" to r?.let { obj("content" to it.str("comment"), "rating" to it.dbl("rating")) }),
        "shipping" to obj("rate" to r?.dbl("shipping_rating"), "company" to obj("id" to company.lng("id"), "name" to company.str("name"),
            "logo" to abs(req, company.str("logo")))),
        "products" to o.objects("items").map { item ->
            val review = comments.lastOrNull { it.lng("order") == o.lng("id") && it.lng("product") == item.lng("product") }
            obj("product" to productJson(products[item.lng("product")]!!, req),
                "feedback" to review?.let { obj("content" to it.str("content"), "rating" to it.dbl("rating")) })
        }
    )
}

internal fun StoreServer.ratingDetails(req: Request): Reply {
    val o = userOrder(req, "orderId")
    if (o.str("status") != "completed") fail(422, "Order #${o.lng("id")} can be rated once it is completed")
    return ok(ratingJson(o, req))
}

internal fun StoreServer.rateOrder(req: Request): Reply {
    requireUser(req)
    val o = userOrder(req, "order_id")
    if (o.str("status") != "completed") fail(422, "Order #${o.lng("id")} can be rated once it is completed")
    val done = ratings[o.lng("id")]
    val company = req.long("shipping_company_id")
    // The shipping step may follow the store's, once: it adds the company's rating to the order's.
    if (done != null && (company == null || done.lng("shipping_company_id") != null)) fail(422, "Order #${o.lng("id")} is already rated")
    val rating = req.param("rating")?.toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: fail(422, "Give a rating from 1 to 5")
    if (done != null) {
        done.addProperty("shipping_company_id", company)
        done.addProperty("shipping_rating", rating)
        done.addProperty("shipping_comment", req.param("comment"))
        return ok(ratingJson(o, req), "Thank you for your rating")
    }
    ratings[o.lng("id")!!] = obj("rating" to rating, "comment" to req.param("comment"), "date" to today(),
        "shipping_company_id" to req.long("shipping_company_id"),
        "shipping_rating" to (req.param("shipping_rating")?.toDoubleOrNull() ?: req.long("shipping_company_id")?.let { rating }))
    return ok(ratingJson(o, req), "Thank you for your rating")
}

/** Product ratings of an order: products = [{"id"|"product_id", "rating", "comment"}] or {"<id>": {...}}. */
internal fun StoreServer.productFeedback(req: Request): Reply {
    val user = requireUser(req)
    val o = userOrder(req, "order_id")
    if (o.str("status") != "completed") fail(422, "Order #${o.lng("id")} can be rated once it is completed")
    val raw = req.element("products") ?: fail(422, "products are missing")
    val entries: List<JsonObject> = when {
        raw.isJsonArray -> raw.asJsonArray.map { it.asJsonObject }
        raw.isJsonObject -> raw.asJsonObject.entrySet().map { (k, v) -> v.asJsonObject.copy().apply { addProperty("id", k.toLong()) } }
        else -> fail(422, "products must be a list")
    }
    val inOrder = o.objects("items").map { it.lng("product") }
    entries.forEach { e ->
        val pid = e.lng("id") ?: e.lng("product_id") ?: fail(422, "A product id is missing")
        if (pid !in inOrder) fail(422, "Product $pid is not in order #${o.lng("id")}")
        val rating = e.dbl("rating")?.takeIf { it in 1.0..5.0 } ?: fail(422, "Give product $pid a rating from 1 to 5")
        comments.removeAll { it.lng("order") == o.lng("id") && it.lng("product") == pid }
        comments.add(obj("id" to newId(), "product" to pid, "user" to user.lng("id"), "order" to o.lng("id"),
            "content" to e.str("comment"), "rating" to rating, "date" to today()))
    }
    if (req.param("feedback_status_done") == "1" && o.lng("id") !in ratings)
        ratings[o.lng("id")!!] = obj("date" to today(), "products_only" to true)
    return ok(obj("message" to "Thank you for rating ${entries.size} product(s)", "data" to ratingJson(o, req)), "Thank you for your feedback")
}

// ---- notifications ----------------------------------------------------------------------------------

internal fun StoreServer.notify(userId: Long, type: String, reference: Long?, note: String) {
    notifications.add(obj("id" to newId(), "user" to userId, "type" to type, "reference" to reference, "note" to note,
        "ago" to "now", "icon" to 59661, "createdAt" to System.currentTimeMillis()))
}

internal fun StoreServer.notificationsOf(user: JsonObject) = notifications.filter { it.lng("user") == user.lng("id") }

internal fun StoreServer.notificationJson(n: JsonObject, req: Request): JsonObject {
    val ref = n.lng("reference")
    val order = if (n.str("type") == "Order") ref?.let { orders[it] } else null
    return obj(
        "id" to n.lng("id"), "type" to obj("name" to n.str("type"), "id" to ref, "referenceId" to ref),
        "status" to order?.let { statusJson(it.str("status")!!) }, "note" to n.str("note"),
        "color" to (order?.let { orderStatuses.getAsJsonObject(it.str("status")).str("color") } ?: "#1E88E5"),
        "agoTime" to n.str("ago"), "hexIcon" to n.lng("icon"), "read" to n.bool("read"),
        "campaign" to if (n.str("type") == "Campaign") obj("title" to n.str("title"), "content" to n.str("content"),
            "targetType" to n.lng("product")?.let { "TargetBuyProduct" },
            "targetProduct" to n.lng("product")?.let { products[it] }?.let { productJson(it, req) }) else null
    )
}

internal fun StoreServer.listNotifications(req: Request): Reply {
    val user = requireUser(req)
    val mine = notificationsOf(user).reversed()
    return paged(req, mine.map { notificationJson(it, req) }, obj("unread" to mine.count { !it.bool("read") }))
}

internal fun StoreServer.markRead(req: Request): Reply {
    val user = requireUser(req)
    val n = notificationsOf(user).firstOrNull { it.lng("id") == idParam(req) } ?: fail(404, "No notification ${req.param("id")}")
    n.addProperty("read", true)
    return ok(obj("id" to n.lng("id"), "read" to true, "unread" to notificationsOf(user).count { !it.bool("read") }), "Marked as read")
}

internal fun StoreServer.pushToken(req: Request): Reply {
    val token = req.param("token")?.takeIf { it.isNotBlank() } ?: fail(422, "token is missing")
    // Each post is kept with the customer who sent it, so a token sent twice shows twice.
    pushTokens.add(optionalUser(req)?.lng("id") to token)
    return ok(obj("token" to token, "registered" to pushTokens.size), "Token saved")
}
