/*
 * Keeps the store server's carts and the steps that turn a cart into an order. Each handler takes
 * a Request, gets its Cart through cart(), changes the items, coupon or prize, and answers with
 * cartJson, which prices the cart again through lineTotal, offerDiscount and totals on every call.
 * The handlers share the maps carts, orders, payments and paidOrders, and they change product
 * stock and users' points. Checkout and gifts issue a payment token in payments. paymentPage shows
 * that token's cart and pay consumes it: orderFromCart closes the cart, opens a replacement, and
 * records the token in paidOrders for thankYouPage.
 */
package app.stub

import app.stub.StoreServer.Cart
import app.stub.StoreServer.CartItem
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

// Carts: create, read, add, update, remove, clear, coupon, loyalty prize, special offers, item
// images, assign, checkout with its payment page, price requests.

// ---- lookup and access --------------------------------------------------------------------------

/** The cart of the path; a cart closed by checkout answers 303 with the cart that replaced it. */
internal fun StoreServer.cart(req: Request): Cart {
    // The access check runs before the closed check, so another customer's closed cart answers 403
    // and does not reveal the id of the cart that replaced it.
    val c = carts[idParam(req, "cartId")] ?: fail(404, "No cart ${req.param("cartId")}")
    checkAccess(req, c)
    // closedBy holds the id of the replacing cart, set by orderFromCart or assignCart; the 303
    // body passes it on as cart_id.
    c.closedBy?.let { fail(303, "This cart was checked out", obj("cart_id" to it)) }
    return c
}

private fun StoreServer.checkAccess(req: Request, c: Cart) {
    // A cart with no owner is open to anyone, guests included. An owned cart needs a signed-in
    // user with the same id; for a guest, user is null, the ids differ, and the answer is 403.
    val user = optionalUser(req, strict = true)
    if (c.userId != null && c.userId != user?.lng("id")) fail(403, "This cart belongs to another customer")
}

/**
 * Takes the last open cart of the user in the iteration order of carts. When the user has none, it
 * creates and registers one, so it never gives null, but it can add a cart as a side effect.
 */
internal fun StoreServer.openCartOf(userId: Long): Cart =
    carts.values.lastOrNull { it.userId == userId && it.closedBy == null } ?: newCart(userId)

internal fun StoreServer.newCart(userId: Long?): Cart = Cart(newId(), userId).also { carts[it.id] = it }

/**
 * Counts pieces, not lines: two lines of 3 and 1 give 4.
 */
internal fun Cart.count() = items.sumOf { it.quantity }

/**
 * isAssign turns true once the cart has an owner, through assignCart or priceRequest.
 */
internal fun StoreServer.generateCart(c: Cart) = obj("cartId" to c.id, "count" to c.count(), "isAssign" to (c.userId != null))

// ---- pricing ------------------------------------------------------------------------------------

internal class Totals(val subTotal: Double, val offer: Double, val coupon: Double, val prize: Double, val shipping: Double) {
    // The discount is capped at the subtotal, so total never falls below shipping. With subTotal
    // 50, offer 10, coupon 30 and prize 20, discount is 50 and total equals shipping.
    val discount get() = minOf(subTotal, offer + coupon + prize)
    val total get() = subTotal - discount + shipping
}

/**
 * Prize lines (free) cost nothing. Every line's product must still exist in products, since the !!
 * throws otherwise.
 */
internal fun StoreServer.lineTotal(i: CartItem): Double =
    if (i.free) 0.0 else unitPrice(products[i.productId]!!, i.options) * i.quantity

/**
 * An offer matches a product whose category is among the descendants listed for the offer's
 * category.
 */
internal fun StoreServer.offersFor(p: JsonObject): List<JsonObject> =
    offers.filter { p.lng("category") in descendants(it.lng("category")!!) }

/** Percentage off the lines of an offer's category once they reach its minimum quantity. */
internal fun StoreServer.offerDiscount(items: List<CartItem>): Double = offers.sumOf { offer ->
    val lines = items.filter { !it.free && products[it.productId]!!.lng("category") in descendants(offer.lng("category")!!) }
    // Each offer is counted on its own, over its non-free lines. For 10% with minQuantity 3 and
    // lines of 2×20 and 1×30, the quantity is 3, so 70×10/100 = 7 off. An item matched by two
    // offers is discounted by both.
    if (lines.sumOf { it.quantity } >= offer.lng("minQuantity")!!) lines.sumOf { lineTotal(it) } * offer.dbl("value")!! / 100 else 0.0
}

internal fun StoreServer.couponError(code: String): String? {
    // Coupons are keyed by upper-case code, so the code a customer types matches whatever its
    // case.
    val coupon = coupons[code.uppercase()] ?: return "The coupon $code does not exist"
    // The dates are compared as strings, which only orders them right for year-first dates of one
    // format. A coupon is expired only when its date is before today(), so the last day still
    // works. A coupon without expiryDate compares as "9999".
    if ((coupon.str("expiryDate") ?: "9999") < today()) return "The coupon $code has expired"
    // Uses are counted over every order carrying the code, price quotes included, since
    // orderFromCart writes the coupon on both kinds. Without usageLimit, the limit is unlimited.
    val used = orders.values.count { it.str("coupon") == coupon.str("code") }
    if (used >= (coupon.lng("usageLimit") ?: Long.MAX_VALUE)) return "The coupon $code has been used up"
    return null
}

internal fun StoreServer.totals(c: Cart): Totals {
    // The subtotal includes option prices through unitPrice. Offers apply first, then the coupon
    // on what is left.
    val sub = c.items.sumOf { lineTotal(it) }
    val offer = offerDiscount(c.items)
    val coupon = c.coupon?.let { coupons[it] }
    // Only PERCENTAGE coupons take money off, and they work on the subtotal after offers: 200 with
    // 20 in offers and 10% gives 18. Any other type gives 0 here.
    val couponOff = if (coupon?.str("type") == "PERCENTAGE") (sub - offer) * coupon.dbl("value")!! / 100 else 0.0
    val prizeOff = c.prize?.dbl("discount") ?: 0.0
    val shippingRule = store.getAsJsonObject("shipping")
    // An empty cart or one of only digital products needs no shipping.
    val needsShipping = c.items.any { products[it.productId]!!.str("type") != "digital" }
    // A FREE_SHIPPING coupon always waives shipping. Otherwise the threshold is checked on the
    // unrounded amount after every discount.
    val freeShipping = coupon?.str("type") == "FREE_SHIPPING" || sub - offer - couponOff - prizeOff >= shippingRule.dbl("freeAbove")!!
    val shipping = if (!needsShipping || freeShipping) 0.0 else shippingRule.dbl("cost")!!
    // Shipping is passed through unrounded, while the other parts are rounded to two places.
    return Totals(round2(sub), round2(offer), round2(couponOff), round2(prizeOff), shipping)
}

/**
 * For each chosen option, valueName joins the names of the matched values with ", ", since an
 * array value is a multi-select. When nothing matches, as with free text, it falls back to the raw
 * primitive. An option id the product lacks gives null name and type.
 */
internal fun StoreServer.selectedOptions(p: JsonObject, options: JsonObject): List<JsonObject> =
    options.entrySet().map { (id, value) ->
        val option = p.objects("options").firstOrNull { it.lng("id").toString() == id }
        val names = option?.objects("values")?.filter { v ->
            if (value.isJsonArray) value.asJsonArray.any { it.asString == v.lng("id").toString() } else value.asString == v.lng("id").toString()
        }?.map { it.str("name") }
        obj("id" to id.toLong(), "name" to option?.str("name"), "type" to option?.str("type"), "value" to value,
            "valueName" to (names?.takeIf { it.isNotEmpty() }?.joinToString(", ") ?: value.takeIf { it.isJsonPrimitive }?.asString))
    }

/**
 * Starts from the product's own JSON and then overrides its fields with the line's.
 */
internal fun StoreServer.itemJson(i: CartItem, req: Request): JsonObject {
    val p = products[i.productId]!!
    return productJson(p, req).apply {
        // A cart line's "id" is the line's own (the app updates and removes lines by it);
        // "product_id" keeps the product's.
        addProperty("id", i.id)
        addProperty("cart_item_id", i.id)
        addProperty("item_id", i.id)
        addProperty("product_id", i.productId)
        // A line whose product is in an offer shows the offer icon, which asks for products/{id}/offers.
        addProperty("has_offer", offersFor(p).isNotEmpty())
        addProperty("quantity", i.quantity)
        // A cart line's quantity can be changed in the cart (the cart shows its editor only then).
        addProperty("hide_quantity", false)
        // This is the product's whole stock, not reduced by what this or other carts hold.
        addProperty("available_quantity", p.lng("quantity"))
        i.notes?.let { addProperty("notes", it) }
        add("selected_options", arr(selectedOptions(p, i.options)))
        add("options", arr(p.objects("options").map { optionJson(it, req) }))
        // Free lines show a total of 0.
        add("total", price(lineTotal(i)))
        add("discount_details", obj("isFree" to i.free, "itemTotalPrice" to price(lineTotal(i)),
            "specialPrice" to activeSale(p)?.let { price(it) }))
        // The image comes from uploadItemImage.
        i.image?.let { add("uploaded_files", arr(listOf(obj("url" to it)))) }
        i.gift?.let { add("gift", it) }
    }
}

/**
 * Prices the cart once through totals, and every figure below comes from that one Totals.
 */
internal fun StoreServer.cartJson(c: Cart, req: Request): JsonObject {
    val t = totals(c)
    val coupon = c.coupon?.let { coupons[it] }
    val freeAbove = store.getAsJsonObject("shipping").dbl("freeAbove")!!
    val user = c.userId?.let { users[it] }
    // remainingToFreeShipping is freeAbove minus the discounted subtotal, floored at 0: with
    // freeAbove 200, subtotal 150 and discount 20, it is 70. Prices include tax, so tax = total −
    // total/(1+p/100); 115 at 15% gives 15. hasFreeShipping is also true for a cart of only
    // digital products.
    return obj(
        "id" to c.id, "cartId" to c.id, "count" to c.count(),
        "items" to c.items.map { itemJson(it, req) },
        // The applied coupon as the cart's coupon cell reads it: its own amount (the percentage), the
        // money it takes off this cart, and its last day as a date and time.
        "coupon" to coupon?.let {
            // For FREE_SHIPPING, "value" is the shipping cost it saves; for other types, it is the
            // coupon discount from totals, which is 0 unless the type is PERCENTAGE. A
            // 10-character expiry date gets 23:59:59 added so that it reads as a date and time.
            obj("name" to it.str("code"), "type" to it.str("type"), "amount" to it.dbl("value"),
                "value" to if (it.str("type") == "FREE_SHIPPING") store.getAsJsonObject("shipping").dbl("cost") else t.coupon,
                "expiryDate" to it.str("expiryDate")?.let { d -> if (d.length == 10) "$d 23:59:59" else d }, "usageLimit" to it.lng("usageLimit"),
                "usageTimes" to orders.values.count { o -> o.str("coupon") == it.str("code") })
        },
        "freeShipping" to obj("hasFreeShipping" to (t.shipping == 0.0 && c.items.isNotEmpty()),
            "remainingToFreeShipping" to price(maxOf(0.0, freeAbove - (t.subTotal - t.discount)))),
        "totals" to obj(
            "subTotal" to price(t.subTotal), "offersDiscount" to price(t.offer), "couponDiscount" to price(t.coupon),
            "prizeDiscount" to price(t.prize), "discount" to price(t.discount), "shipping" to price(t.shipping),
            "tax" to price(t.total - t.total / (1 + store.dbl("taxPercent")!! / 100)), "total" to price(t.total)
        ),
        "subTotal" to price(t.subTotal), "total" to price(t.total),
        "specialOffers" to cartOfferList(c, req),
        "loyaltyProgram" to obj("status" to true, "name" to loyalty.str("name"),
            "customer" to user?.let { userJson(it) }, "prize" to c.prize),
        "status" to obj("active" to true, "nextStep" to obj("toPage" to "checkout", "url" to "${req.baseUrl}cart/${c.id}/checkout")),
    ).also {
        // The app reads a cart reply both as the cart and, after a coupon or item change, as a
        // reply holding the updated cart under "cart" (CartModel.cart).
        it.add("cart", it.deepCopy())
    }
}

// ---- reading and creating -------------------------------------------------------------------------

internal fun StoreServer.createCart(req: Request): Reply {
    // A signed-in customer gets their open cart back; a guest always gets a new cart with no
    // owner.
    val user = optionalUser(req, strict = true)
    val c = user?.let { openCartOf(it.lng("id")!!) } ?: newCart(null)
    return ok(generateCart(c), "Cart ready")
}

internal fun StoreServer.currentCart(req: Request): Reply {
    val user = optionalUser(req, strict = true)
    // For a guest, each call creates and registers another empty cart.
    return ok(cartJson(user?.let { openCartOf(it.lng("id")!!) } ?: newCart(null), req))
}

internal fun StoreServer.cartCount(req: Request): Reply = cart(req).let { ok(obj("cartId" to it.id, "count" to it.count())) }

/**
 * requiresLogin is fixed to true, and only card payment is enabled.
 */
internal fun StoreServer.cartConfig(req: Request): Reply {
    val c = cart(req)
    val shipping = store.getAsJsonObject("shipping")
    return ok(obj(
        "cartId" to c.id, "currency" to currency, "canCheckout" to c.items.isNotEmpty(), "requiresLogin" to true,
        "shippingCost" to price(shipping.dbl("cost")!!), "freeShippingAbove" to price(shipping.dbl("freeAbove")!!),
        "couponsEnabled" to coupons.isNotEmpty(), "loyaltyProgram" to settings().bool("loyaltyProgram"),
        "paymentMethods" to listOf(obj("name" to "Card", "enabled" to true), obj("name" to "Cash on delivery", "enabled" to false)),
    ))
}

/** expiry is a time in ms (or s); the answer says whether it is past and, for a cart, how old it is. */
internal fun StoreServer.cartExpiry(req: Request): Reply {
    // Unlike cart(), this does no access check and also answers for closed carts. The store's own
    // id is accepted with no cart, and then cartId and cartUpdatedAt are null.
    val id = idParam(req, "cartId")
    val c = carts[id]
    if (c == null && id != store.lng("id")) fail(404, "No cart $id")
    val expiry = req.long("expiry") ?: fail(422, "expiry is missing")
    // Values below 100_000_000_000 are taken as seconds, so 5_000 becomes 5_000_000 ms. Larger
    // values are used as milliseconds.
    val millis = if (expiry < 100_000_000_000L) expiry * 1000 else expiry
    val now = System.currentTimeMillis()
    return ok(obj("expired" to (millis <= now), "expiry" to expiry, "now" to now,
        "cartId" to c?.id, "cartUpdatedAt" to c?.updatedAt))
}

// ---- items ----------------------------------------------------------------------------------------

/** options as sent: [{"id":..,"value":..}], {"<id>": value} or the same as JSON text. */
internal fun parseOptions(raw: JsonElement?): JsonObject {
    // With no options, the result is an empty object.
    var e = raw ?: return JsonObject()
    // A string is read as JSON text, as form fields send it; text that does not parse answers 422.
    if (e.isJsonPrimitive) e = runCatching { JsonParser.parseString(e.asString) }.getOrNull() ?: fail(422, "options are not JSON")
    val out = JsonObject()
    when {
        e.isJsonArray -> e.asJsonArray.forEach { o ->
            val so = o.asJsonObject
            val v = so.get("value")
            // Array ids may come as numbers or as text such as "7.0"; both become the key "7".
            // Entries whose value is missing or null are dropped.
            if (v != null && !v.isJsonNull) out.add(so.get("id").asString.toDouble().toLong().toString(), v)
        }
        // Object keys are kept as sent, not normalised, and null values are dropped. Any other
        // parsed shape gives an empty object.
        e.isJsonObject -> e.asJsonObject.entrySet().forEach { (k, v) -> if (!v.isJsonNull) out.add(k, v) }
    }
    return out
}

/**
 * This changes opts: it removes blank entries of optional options, so later equality checks and
 * pricing never see them.
 */
private fun StoreServer.validateOptions(p: JsonObject, opts: JsonObject) {
    val known = p.objects("options").associateBy { it.lng("id").toString() }
    // Keys are matched against the text of the product's option ids, so a key such as "7.0" that
    // was not normalised is rejected here.
    opts.keySet().firstOrNull { it !in known }?.let { fail(422, "${p.str("name")} has no option $it") }
    for ((id, option) in known) {
        val v = opts.get(id)
        // Blank means missing, a blank string or an empty array.
        val blank = v == null || (v.isJsonPrimitive && v.asString.isBlank()) || (v.isJsonArray && v.asJsonArray.isEmpty)
        if (blank) {
            // A required option that is blank fails; an optional one is simply dropped.
            if (option.bool("required")) fail(422, "Choose ${option.str("name")}")
            opts.remove(id)
            continue
        }
        val values = option.objects("values")
        // Options with no value list, such as text or image, accept any non-blank value.
        if (values.isEmpty()) continue
        val ids = if (v!!.isJsonArray) v.asJsonArray.map { it.asString } else listOf(v.asString)
        for (valueId in ids) {
            // A value id such as "3.0" is matched as "3". A non-numeric id becomes the text "null"
            // and fails.
            val value = values.firstOrNull { it.lng("id").toString() == valueId.toDoubleOrNull()?.toLong().toString() }
                ?: fail(422, "${option.str("name")} has no value $valueId")
            // A value without a quantity counts as in stock.
            if ((value.lng("quantity") ?: 1) <= 0) fail(422, "${value.str("name")} is out of stock")
        }
    }
}

/**
 * Adds up this product's other lines in the cart, free ones included, plus extra. except leaves
 * out the line being edited, so its new quantity replaces the old one. With lines of 2 and 3,
 * stock 6 and extra 2, wanted is 7, which answers "Only 6 … left".
 */
private fun StoreServer.checkStock(c: Cart, p: JsonObject, extra: Int, except: CartItem? = null) {
    val wanted = c.items.filter { it.productId == p.lng("id") && it !== except }.sumOf { it.quantity } + extra
    val stock = p.lng("quantity")!!
    if (wanted > stock) fail(422, if (stock <= 0) "${p.str("name")} is out of stock" else "Only $stock of ${p.str("name")} left")
    // The cap of 10 applies per product across the whole cart and is checked after stock.
    if (wanted > 10) fail(422, "At most 10 of ${p.str("name")} per order")
}

private fun StoreServer.item(c: Cart, id: Long): CartItem = c.items.firstOrNull { it.id == id } ?: fail(404, "No item $id in cart ${c.id}")

/** POST cart/{cartId}/products/{productId}: adds a product; a cart item id there updates that item. */
internal fun StoreServer.addOrUpdateItem(req: Request): Reply {
    val c = cart(req)
    val id = idParam(req, "productId")
    // If the path id names a line of this cart, the request updates that line instead of adding a
    // product.
    c.items.firstOrNull { it.id == id }?.let { return updateFields(req, c, it) }
    val p = products[id] ?: fail(404, "No product $id")
    val quantity = req.int("quantity", 1)
    if (quantity < 1) fail(422, "The quantity must be at least 1")
    // Options come from a JSON body element, or from a form field that tree parses.
    val options = parseOptions(req.element("options") ?: req.param("options")?.let { tree(it) })
    validateOptions(p, options)
    val notes = req.param("notes")?.takeIf { it.isNotBlank() }
    checkStock(c, p, quantity)
    // The quantity joins an existing line only when the line is not free and has equal options and
    // notes; otherwise a new line is added.
    val same = c.items.firstOrNull { !it.free && it.productId == id && it.options == options && it.notes == notes }
    if (same != null) same.quantity += quantity else c.items.add(CartItem(newId(), id, quantity, notes, options).also { item ->
        req.element("gift")?.takeIf { it.isJsonObject }?.let { item.gift = it.asJsonObject }
    })
    // updatedAt is what cartExpiry reports.
    c.updatedAt = System.currentTimeMillis()
    return ok(cartJson(c, req), "${p.str("name")} was added to the cart")
}

/** POST products/{id}/booking: one piece of the product into the customer's open cart (OnAddItemToCartModel). */
internal fun StoreServer.bookProduct(req: Request): Reply {
    val user = requireUser(req)
    val p = product(req)
    val c = openCartOf(user.lng("id")!!)
    // With no options given, this fails for any product that has a required option.
    validateOptions(p, JsonObject())
    checkStock(c, p, 1)
    val same = c.items.firstOrNull { !it.free && it.productId == p.lng("id") && it.options.size() == 0 && it.notes == null }
    // Merges only into a plain line with no options and no notes.
    if (same != null) same.quantity += 1 else c.items.add(CartItem(newId(), p.lng("id")!!, 1, null, JsonObject()))
    c.updatedAt = System.currentTimeMillis()
    return ok(obj("cart" to obj("cartId" to c.id, "count" to c.count())), "${p.str("name")} was booked")
}

/** POST products/{id}/gift: the product with the gift's details (message, names, mobile, date, image) into the customer's open cart, then straight to payment. */
internal fun StoreServer.giftProduct(req: Request): Reply {
    val user = requireUser(req)
    val p = product(req)
    if (!p.bool("gift")) fail(422, "${p.str("name")} can't be sent as a gift")
    val quantity = req.int("quantity", 1)
    if (quantity < 1) fail(422, "The quantity must be at least 1")
    val gift = req.element("gift")?.takeIf { it.isJsonObject }?.asJsonObject ?: fail(422, "The gift's details are missing")
    val c = openCartOf(user.lng("id")!!)
    // A gift line is always its own line and is never merged.
    checkStock(c, p, quantity)
    c.items.add(CartItem(newId(), p.lng("id")!!, quantity, null, JsonObject()).also { it.gift = gift })
    c.updatedAt = System.currentTimeMillis()
    val token = hex(12)
    // The token ties the payment page to this cart, as checkout's token does.
    payments[token] = "cart" to c.id
    return ok(obj("checkoutUrl" to "${req.baseUrl}payment/$token", "cart_id" to c.id), "Go to payment")
}

private fun StoreServer.updateFields(req: Request, c: Cart, i: CartItem): Reply {
    val p = products[i.productId]!!
    req.param("quantity")?.let { q ->
        val quantity = q.toDoubleOrNull()?.toInt() ?: fail(422, "The quantity must be a number")
        if (quantity < 0) fail(422, "The quantity must be at least 0")
        // Quantity 0 removes the line and answers at once, skipping notes, options and updatedAt.
        if (quantity == 0) {
            c.items.remove(i)
            return ok(cartJson(c, req), "${p.str("name")} was removed")
        }
        // Free prize lines skip the stock check.
        if (!i.free) checkStock(c, p, quantity, except = i)
        i.quantity = quantity
    }
    // A notes field that is present but blank clears the notes.
    if (req.param("notes") != null) i.notes = req.param("notes")?.takeIf { it.isNotBlank() }
    (req.element("options") ?: req.param("options")?.let { tree(it) })?.let {
        val options = parseOptions(it)
        validateOptions(p, options)
        i.options = options
    }
    c.updatedAt = System.currentTimeMillis()
    return ok(cartJson(c, req), "The cart was updated")
}

internal fun StoreServer.updateItem(req: Request): Reply {
    val c = cart(req)
    return updateFields(req, c, item(c, idParam(req, "itemId")))
}

internal fun StoreServer.removeItem(req: Request): Reply {
    val c = cart(req)
    // item() answers 404 when the line is not in this cart.
    c.items.remove(item(c, idParam(req, "itemId")))
    return ok(cartJson(c, req), "The item was removed")
}

/** items/{id}: a cart item wherever it is. */
private fun StoreServer.findItem(req: Request): Pair<Cart, CartItem> {
    // Searches open carts only and takes the first that holds the line; then applies the same
    // ownership rule as cart().
    val id = idParam(req)
    val c = carts.values.firstOrNull { cart -> cart.closedBy == null && cart.items.any { it.id == id } } ?: fail(404, "No cart item $id")
    checkAccess(req, c)
    return c to item(c, id)
}

internal fun StoreServer.getItem(req: Request): Reply {
    val (c, i) = findItem(req)
    return ok(itemJson(i, req).apply { addProperty("cart_id", c.id) })
}

internal fun StoreServer.deleteItem(req: Request): Reply {
    val (c, i) = findItem(req)
    c.items.remove(i)
    return ok(cartJson(c, req), "The item was removed")
}

internal fun StoreServer.clearCart(req: Request): Reply {
    val c = cart(req)
    // Clearing also drops the coupon and the prize.
    c.items.clear()
    c.coupon = null
    c.prize = null
    return ok(cartJson(c, req), "The cart is empty")
}

internal fun StoreServer.uploadItemImage(req: Request): Reply {
    val c = cart(req)
    // The line must belong to the cart of the path.
    val i = item(c, req.long("cart_item_id") ?: fail(422, "cart_item_id is missing"))
    val file = storeUpload(req, "image_file")
    i.image = file.str("url")
    return ok(obj("cart_item_id" to i.id, "url" to i.image, "cart" to cartJson(c, req)), "Image uploaded")
}

internal fun StoreServer.uploadOptionImage(req: Request): Reply {
    // Called only for its checks: the cart exists, is open and is accessible.
    cart(req)
    val optionId = req.long("option_id") ?: fail(422, "option_id is missing")
    if (products.values.none { p -> p.objects("options").any { it.lng("id") == optionId } }) fail(404, "No option $optionId")
    // The app reads the stored file's address as "filePath" and sends it as the option's value.
    return ok(storeUpload(req, "image_file").apply { addProperty("option_id", optionId); addProperty("filePath", str("url")) }, "Image uploaded")
}

// ---- coupon, prizes, offers -------------------------------------------------------------------------

internal fun StoreServer.applyCoupon(req: Request): Reply {
    val c = cart(req)
    val code = (req.param("coupon") ?: req.param("code"))?.trim().orEmpty()
    // An empty code acts as removing the coupon.
    if (code.isEmpty()) return removeCoupon(req)
    if (c.items.isEmpty()) fail(422, "Add products before a coupon")
    couponError(code)?.let { fail(422, it) }
    // Stored upper-case, so totals and cartJson find it in coupons.
    c.coupon = code.uppercase()
    return ok(cartJson(c, req), "Coupon ${c.coupon} applied")
}

internal fun StoreServer.removeCoupon(req: Request): Reply {
    val c = cart(req)
    c.coupon = null
    return ok(cartJson(c, req), "Coupon removed")
}

/**
 * Searches the items of every prize group and takes the first with the id.
 */
internal fun StoreServer.prizeItem(id: Long): JsonObject? =
    loyalty.objects("prizes").flatMap { it.objects("items") }.firstOrNull { it.lng("id") == id }

internal fun StoreServer.applyPrize(req: Request): Reply {
    val user = requireUser(req)
    val c = cart(req)
    val prize = prizeItem(req.long("loyalty_prize_id") ?: req.long("prize_id") ?: fail(422, "loyalty_prize_id is missing"))
        ?: fail(404, "No prize ${req.param("loyalty_prize_id")}")
    // One prize per cart: a prize already set, or any free line, blocks another.
    if (c.prize != null || c.items.any { it.free }) fail(422, "A prize is already applied to this cart")
    // Points are spent before the cart changes. A prize with productID adds a free line of
    // quantity 1; its discount comes through totals.
    spendPoints(user, prize)
    val productId = prize.lng("productID")
    if (productId != null) c.items.add(CartItem(newId(), productId, 1, null, JsonObject()).apply { free = true })
    c.prize = prize
    return ok(cartJson(c, req), "${prize.str("name")} applied")
}

internal fun StoreServer.offerJson(offer: JsonObject, req: Request, quantity: Int): JsonObject {
    val min = offer.lng("minQuantity")!!
    // The percentage is truncated to whole numbers for display.
    val value = offer.dbl("value")!!.toInt()
    val cat = categories[offer.lng("category")]!!
    val buy = obj("products" to productsIn(cat.lng("id")!!).map { productJson(it, req) },
        "categories" to listOf(obj("id" to cat.lng("id"), "name" to cat.str("name"))),
        "discounts_table" to listOf("$min+ : $value%"))
    // buy and get show the same products and categories. With min 3 and quantity 1, the message
    // reads "Add 2 more to save 10%".
    return obj(
        "id" to offer.lng("id"), "name" to offer.str("name"),
        "message" to if (quantity >= min) "You save $value% on ${cat.str("name")}" else "Add ${min - quantity} more to save $value%",
        "offer_type" to offer.str("offer_type"), "buy" to buy, "get" to buy, "expiry_date" to offer.str("expiry_date"),
        "applied" to (quantity >= min)
    )
}

/**
 * Lists only offers with at least one non-free line in their categories, counting pieces as
 * offerDiscount does.
 */
internal fun StoreServer.cartOfferList(c: Cart, req: Request): List<JsonObject> = offers.mapNotNull { offer ->
    val lines = c.items.filter { !it.free && products[it.productId]!!.lng("category") in descendants(offer.lng("category")!!) }
    if (lines.isEmpty()) null else offerJson(offer, req, lines.sumOf { it.quantity })
}

internal fun StoreServer.cartOffers(req: Request): Reply = ok(cartOfferList(cart(req), req))

internal fun StoreServer.productOffers(req: Request): Reply {
    val p = product(req)
    // quantity comes from the request and defaults to 1.
    return ok(offersFor(p).map { offerJson(it, req, req.int("quantity", 1)) })
}

// ---- assign, checkout, payment, price requests -----------------------------------------------------

/** Gives a guest cart to the signed-in customer, moving in the items of the customer's open cart. */
internal fun StoreServer.assignCart(req: Request): Reply {
    val user = requireUser(req)
    val c = cart(req)
    val uid = user.lng("id")!!
    // Only a cart with no owner is taken over. The customer's other open carts give up their
    // items, lines unmerged, and point closedBy to this cart.
    if (c.userId == null) {
        carts.values.filter { it !== c && it.userId == uid && it.closedBy == null }.forEach { old ->
            c.items.addAll(old.items)
            old.items.clear()
            old.closedBy = c.id
        }
        c.userId = uid
    }
    return ok(generateCart(c), "The cart is yours")
}

internal fun StoreServer.checkout(req: Request): Reply {
    requireUser(req)
    val c = cart(req)
    if (c.items.isEmpty()) fail(422, "The cart is empty")
    // extra 0 checks each line's product total against the current stock and the cap again.
    c.items.forEach { i -> checkStock(c, products[i.productId]!!, 0) }
    // The coupon is checked again, since it may have expired or been used up since it was applied.
    c.coupon?.let { code -> couponError(code)?.let { fail(422, it) } }
    val token = hex(12)
    // The order is made only in pay, from the cart as it is then.
    payments[token] = "cart" to c.id
    val url = "${req.baseUrl}payment/$token"
    return ok(obj("checkoutUrl" to url, "payment_url" to url, "cart_id" to c.id, "total" to price(totals(c).total),
        "active" to true, "nextStep" to obj("toPage" to "checkout", "url" to url)), "Go to payment")
}

/** Makes an order of a cart and closes the cart; the customer gets a new one. */
internal fun StoreServer.orderFromCart(c: Cart, status: String, priceQuote: Boolean, note: String? = null): JsonObject {
    val t = totals(c)
    val id = newId()
    // Unit prices are copied into the order, so later price changes do not alter it.
    val order = obj(
        "id" to id, "user" to c.userId, "status" to status, "date" to today(), "payment" to "Card",
        "items" to c.items.map { i ->
            obj("product" to i.productId, "quantity" to i.quantity, "options" to i.options, "notes" to i.notes, "image" to i.image,
                "unitPrice" to if (i.free) 0.0 else unitPrice(products[i.productId]!!, i.options))
        },
        "discount" to t.discount, "shipping" to t.shipping, "coupon" to c.coupon?.let { coupons[it]?.str("code") },
        "isPriceQuote" to priceQuote, "note" to note, "cart" to c.id,
        "stockTaken" to !priceQuote, "createdAt" to System.currentTimeMillis()
    )
    orders[id] = order
    // Only a real order takes stock; a price quote leaves products untouched.
    if (!priceQuote) c.items.forEach { i -> products[i.productId]!!.let { it.addProperty("quantity", it.lng("quantity")!! - i.quantity) } }
    // The replacement cart keeps the same owner, or none, and cart() sends later requests for the
    // old cart to it with 303.
    c.closedBy = newCart(c.userId).id
    c.userId?.let { uid ->
        notify(uid, "Order", id, "Your order #$id was received")
        // Points are total × pointsPerRiyal, truncated: 99.5 at 1 gives 99. Price quotes earn
        // none.
        if (!priceQuote) users[uid]?.let { u -> u.addProperty("points", u.lng("points")!! + (t.total * (loyalty.dbl("pointsPerRiyal") ?: 0.0)).toLong()) }
    }
    return order
}

private fun StoreServer.paymentTarget(req: Request): Pair<String, Long> =
    payments[req.param("token")] ?: fail(404, "No payment ${req.param("token")}")

internal fun StoreServer.paymentPage(req: Request): Reply {
    val (kind, id) = paymentTarget(req)
    // A token of kind "cart" names a cart; any other kind is read as an order id.
    val (lines, total) = if (kind == "cart") {
        val c = carts[id]!!
        if (c.closedBy != null) return html("Already paid", "<p>This cart was already checked out.</p>")
        c.items.map { "${products[it.productId]!!.str("name")} x ${it.quantity}" } to totals(c).total
    } else {
        val o = orders[id]!!
        o.objects("items").map { "${products[it.lng("product")]!!.str("name")} x ${it.lng("quantity")}" } to orderTotal(o)
    }
    return html("Payment",
        "<ul>${lines.joinToString("") { "<li>${esc(it)}</li>" }}</ul><p id=\"total\">Total: ${"%.2f".format(total)} $currency</p>" +
            "<form method=\"post\"><button name=\"action\" value=\"pay\">Pay</button> " +
            "<button name=\"action\" value=\"cancel\">Cancel</button></form>")
}

internal fun StoreServer.pay(req: Request): Reply {
    val token = req.param("token")!!
    val (kind, id) = paymentTarget(req)
    // Cancelling keeps the token, so the payment page can be opened again.
    if (req.param("action") == "cancel") return html("Payment canceled", "<p>Nothing was charged.</p>")
    // The token is removed before the order is made, so a second payment with it answers 404.
    payments.remove(token)
    val order = if (kind == "cart") {
        val c = carts[id]!!
        // A cart already checked out answers 409.
        if (c.closedBy != null) return html("Already paid", "<p>This cart was already checked out.</p>", 409)
        orderFromCart(c, "under_review", priceQuote = false)
    } else orders[id]!!.apply { addProperty("status", "under_review") }
    // The same token then opens the thank-you page.
    paidOrders[token] = order.lng("id")!!
    return redirect("${req.baseUrl}thankyou/$token")
}

/**
 * GET thankyou/{token}: the result page of a finished payment. Its script tells the app's
 * web view (the "Android" bridge) that the order was placed and reports the purchase.
 */
internal fun StoreServer.thankYouPage(req: Request): Reply {
    val orderId = paidOrders[req.param("token")] ?: fail(404, "No payment ${req.param("token")}")
    val order = orders[orderId]!!
    val user = order.lng("user")?.let { users[it] }
    // Email and phone (code followed by number) are sent as lowercase hex SHA-256; a missing value
    // gives null.
    val sha256 = { v: String? -> v?.let { java.security.MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) } } }
    val purchase = obj("details" to obj(
        "transaction_id" to orderId.toString(), "currency" to currency, "value" to orderTotal(order),
        "items" to order.objects("items").map { i -> obj("id" to i.lng("product").toString(), "name" to products[i.lng("product")]!!.str("name"), "quantity" to i.lng("quantity")) },
        "email" to sha256(user?.str("email")), "phone" to sha256(user?.getAsJsonObject("phone")?.let { "${it.str("code")}${it.str("number")}" })
    ))
    val placed = obj("details" to obj("order_id" to orderId))
    // The data is JSON-encoded twice, so the script passes it as a string that holds JSON text.
    val event = { name: String, data: JsonObject -> "Android.customEventWithData(${gson.toJson(name)}, ${gson.toJson(gson.toJson(data))});" }
    return html("Thank you", "<p>Your order <span id=\"order\">#$orderId</span> is placed.</p>" +
        "<p><a href=\"${req.baseUrl}orders/$orderId/invoice\">Invoice</a></p>" +
        "<script>if (window.Android) { ${event("mobile::order.placed", placed)} ${event("purchase", purchase)} }</script>")
}

/**
 * A special-price request: from a cart (cart_id, with an optional message) it makes a price-quote
 * order and answers with a message for the customer; for an order it adds the message.
 */
internal fun StoreServer.priceRequest(req: Request): Reply {
    val user = requireUser(req)
    val note = req.param("message")?.takeIf { it.isNotBlank() }
    req.long("cart_id")?.let { cartId ->
        val c = carts[cartId] ?: fail(404, "No cart $cartId")
        // An unowned cart is claimed by the requesting customer.
        if (c.userId != null && c.userId != user.lng("id")) fail(403, "This cart belongs to another customer")
        if (c.items.isEmpty()) fail(422, "The cart is empty")
        c.userId = user.lng("id")
        // A price quote takes no stock and earns no points, but it still closes the cart;
        // new_cart_id is the replacement.
        val order = orderFromCart(c, "under_review", priceQuote = true, note = note)
        val sent = "Your price request #${order.lng("id")} was sent"
        return ok(obj("order_id" to order.lng("id"), "message" to sent, "new_cart_id" to c.closedBy), sent)
    }
    val message = note ?: fail(422, "Write your request")
    val orderId = req.long("order_id") ?: fail(422, "Give a cart_id or an order_id")
    // Another customer's order answers 404, not 403.
    val order = orders[orderId]?.takeIf { it.lng("user") == user.lng("id") } ?: fail(404, "No order $orderId")
    val request = obj("id" to newId(), "order_id" to orderId, "message" to message, "date" to today())
    priceRequests.add(request)
    order.addProperty("isPriceQuote", true)
    // requests counts every request made so far for this order.
    return ok(request.apply { addProperty("requests", priceRequests.count { it.lng("order_id") == orderId }) }, "Your request was sent")
}
