package app.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

// Store schema, settings, words, ads, home, images, categories, brands, products, comments,
// questions, notify-me and the wishlist.

// ---- store ------------------------------------------------------------------------------------

internal fun StoreServer.getStore(req: Request): Reply {
    val langs = store.objects("languages")
    val lang = req.param("lang")?.lowercase()?.takeIf { it.isNotBlank() }
    val chosen = if (lang != null) langs.firstOrNull { it.str("isoCode") == lang } ?: fail(404, "Language $lang is not offered")
    else langs.firstOrNull { it.bool("isDefault") } ?: langs.first()
    val appData = store.getAsJsonObject("appData").copy()
    appData.addProperty("baseURL", req.baseUrl)
    appData.add("defaultLanguage", chosen)
    appData.objOrNull("appBar")?.let { it.addProperty("logo", abs(req, it.str("logo"))) }
    appData.list("introImages").forEach { page ->
        page.asJsonArray.forEach { it.asJsonObject.addProperty("image", abs(req, it.asJsonObject.str("image"))) }
    }
    // The tab labels in the chosen language: the words' own tab list, by the tab's type.
    val titles = words.objOrNull(chosen.str("isoCode") ?: "")?.objOrNull("mobile_app")?.objects("tabs")
    appData.objOrNull("tabBar")?.objects("tabs")?.forEach { tab ->
        titles?.firstOrNull { it.str("type") == tab.str("type") }?.str("text")?.let { tab.addProperty("text", it) }
    }
    return ok(
        obj(
            "id" to store.lng("id"), "name" to store.str("name"), "appData" to appData,
            "currencies" to store.get("currencies"), "languages" to obj("supported" to langs), "settings" to settings()
        )
    )
}

internal fun StoreServer.settings(): JsonObject = store.getAsJsonObject("settings").copy().apply {
    addProperty("loyaltyProgram", loyalty.objects("prizes").isNotEmpty())
}

internal fun StoreServer.storeInfo(req: Request): Reply {
    req.param("id")?.let { if (it.toLongOrNull() != store.lng("id")) fail(404, "No store $it") }
    fun item(group: String, e: JsonObject) = obj("id" to "$group-${e.str("type")}", "name" to e.str("name"), "url" to e.str("url"), "type" to e.str("type"), "icon" to e.get("icon"))
    return ok(
        listOf(
            obj("id" to "contacts", "name" to "Contact us", "type" to "ContactLinks", "items" to store.objects("contacts").map { item("contact", it) }),
            obj("id" to "social", "name" to "Follow us", "type" to "SocialLinks", "items" to store.objects("social").map { item("social", it) }),
            obj("id" to "pages", "name" to "Pages", "type" to "Pages", "items" to pages.values.map {
                obj("id" to it.lng("id").toString(), "name" to it.str("title"), "url" to "${req.baseUrl}pages/${it.lng("id")}", "type" to "Pages")
            }),
        )
    )
}

internal fun StoreServer.storeData(req: Request): Reply {
    val user = optionalUser(req)
    val cart = user?.let { u -> carts.values.lastOrNull { it.userId == u.lng("id") && it.closedBy == null } }
    return ok(
        obj(
            "id" to store.lng("id"), "name" to store.str("name"), "currency" to currency,
            "home" to homeComponents(req), "ads" to adsFor(null),
            "cart" to cart?.let { obj("cartId" to it.id, "count" to it.items.sumOf { i -> i.quantity }) },
            "unreadNotifications" to user?.let { u -> notificationsOf(u).count { !it.bool("read") } },
        )
    )
}

/** The words object itself, without an envelope (LanguageWords). */
internal fun StoreServer.languageWords(req: Request): Reply =
    json(200, words.objOrNull(req.param("iso")!!.lowercase()) ?: fail(404, "No words for ${req.param("iso")}"))

internal fun StoreServer.adsFor(page: String?): List<JsonObject> =
    store.objects("ads").filter { ad -> page == null || ad.list("pages").any { it.asString == page } }

internal fun StoreServer.ads(req: Request): Reply = ok(adsFor(req.param("page")))

internal fun StoreServer.homeComponents(req: Request): List<JsonObject> = store.objects("home").map { component ->
    val c = component.copy()
    val s = c.getAsJsonObject("settings")
    val items: List<Any?>? = when (c.str("type")) {
        "FixedProducts" -> s.longs("productIds").mapNotNull { products[it] }.map { productJson(it, req) }
        "ProductsSlider" -> productsIn(s.str("categoryId")!!.toLong()).take(8).map { productJson(it, req) }
        "OrderedProducts" -> products.values.sortedByDescending { soldQuantity(it) }.take(8).map { productJson(it, req) }
        "Blogs" -> articles.values.sortedByDescending { it.str("created_at") }.take(3).map { articleSummary(it, req) }
        "PhotosSlider", "SquarePhotos" -> s.objects("items").map { it.copy().apply { addProperty("image", abs(req, str("image"))) } }
        else -> null
    }
    if (c.str("type") == "FixedBanner") s.addProperty("image", abs(req, s.str("image")))
    s.remove("productIds")
    if (items != null) s.add("items", arr(items))
    c
}

// ---- images and uploads -------------------------------------------------------------------------

/** A small solid PNG whose colour follows the name, for every image path the seed uses. */
internal fun StoreServer.image(req: Request): Reply {
    val name = req.param("name")!!
    val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(name.hashCode() and 0xFFFFFF)
    g.fillRect(0, 0, 16, 16)
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return Reply(200, out.toByteArray(), "image/png")
}

/** GET installments/{name}: the installment provider's details page, which the product page's installments sheet loads. */
internal fun StoreServer.installmentPage(req: Request): Reply {
    val i = products.values.flatMap { it.objects("installments") }.firstOrNull { it.str("name") == req.param("name") }
        ?: fail(404, "No installment ${req.param("name")}")
    return html(i.str("title")!!, "<p>${esc(i.str("about"))}</p>")
}

internal fun StoreServer.storeUpload(req: Request, field: String): JsonObject {
    val part = req.file(field) ?: fail(422, "Attach a file in $field")
    val id = newId()
    uploads[id] = part
    return obj("id" to id, "url" to "${req.baseUrl}uploads/$id", "name" to part.filename)
}

/** POST uploads (the gift's image, in the "image" part): the answer's data is the uploaded image's address. */
internal fun StoreServer.upload(req: Request): Reply = ok(storeUpload(req, "image").str("url"), "Uploaded")

internal fun StoreServer.uploaded(req: Request): Reply {
    val part = uploads[idParam(req)] ?: fail(404, "No upload ${req.param("id")}")
    return Reply(200, part.data, part.contentType ?: "application/octet-stream")
}

// ---- categories and brands ------------------------------------------------------------------------

internal fun StoreServer.children(id: Long?): List<JsonObject> = categories.values.filter { it.lng("parent") == id }

internal fun StoreServer.descendants(id: Long): Set<Long> = setOf(id) + children(id).flatMap { descendants(it.lng("id")!!) }

internal fun StoreServer.productsIn(categoryId: Long): List<JsonObject> {
    val ids = descendants(categoryId)
    return products.values.filter { it.lng("category") in ids }
}

internal fun StoreServer.categoryJson(c: JsonObject, req: Request): JsonObject {
    val id = c.lng("id")!!
    val kids = children(id)
    return obj(
        "id" to id.toString(), "id_" to id, "name" to c.str("name"), "url" to "${req.baseUrl}categories/$id",
        "image" to abs(req, c.str("image")), "productsCount" to productsIn(id).size,
        "items" to kids.map { categoryJson(it, req) }, "hasThirdLevel" to kids.any { children(it.lng("id")).isNotEmpty() }
    )
}

internal fun StoreServer.listCategories(req: Request): Reply = paged(req, children(null).map { categoryJson(it, req) } +
    // A store with brands lists them last, under the id the app opens its brands screen for.
    brands.values.take(1).map { obj("id" to "brands", "name" to "Brands", "url" to "${req.baseUrl}brands", "items" to emptyList<JsonObject>()) })

internal fun StoreServer.getCategory(req: Request): Reply =
    ok(categoryJson(categories[idParam(req, "categoryId")] ?: fail(404, "No category ${req.param("categoryId")}"), req))

internal fun StoreServer.customCategories(req: Request): JsonObject {
    fun settingsOf(c: JsonObject): JsonObject = obj(
        "title" to c.str("name"), "image" to abs(req, c.str("image")), "collapsible" to children(c.lng("id")).isNotEmpty(),
        "link" to obj("type" to "Category", "id" to c.lng("id").toString(), "label" to c.str("name")),
        "items" to children(c.lng("id")).map { settingsOf(it) }
    )
    fun custom(c: JsonObject): JsonObject = obj(
        "id" to c.lng("id").toString(), "type" to "Grid", "settings" to settingsOf(c),
        "subCategories" to children(c.lng("id")).map { custom(it) }
    )
    val brandsEntry = obj(
        "id" to "brands", "type" to "FamousBrands",
        "settings" to obj("title" to "Brands", "brands" to brands.values.map {
            obj("title" to it.str("name"), "image" to abs(req, it.str("logo")), "link" to obj("type" to "BrandDetails", "id" to it.lng("id").toString()))
        })
    )
    return obj("categories" to children(null).map { custom(it) } + brandsEntry, "design" to store.get("categoriesDesign"))
}

internal fun StoreServer.brandJson(b: JsonObject, req: Request? = null): JsonObject = obj(
    "id" to b.lng("id"), "name" to b.str("name"), "logo" to (req?.let { abs(it, b.str("logo")) } ?: b.str("logo")),
    "productsCount" to products.values.count { it.lng("brand") == b.lng("id") }
)

internal fun StoreServer.listBrands(req: Request): Reply {
    val q = req.param("q")?.trim()?.lowercase().orEmpty()
    return paged(req, brands.values.filter { it.str("name")!!.lowercase().contains(q) }.map { brandJson(it, req) })
}

internal fun StoreServer.brandProducts(req: Request): Reply {
    val b = brand(req)
    return paged(req, filterProducts(req, products.values.filter { it.lng("brand") == b.lng("id") }).map { productJson(it, req) },
        obj("brand" to brandJson(b, req)))
}

// ---- products -----------------------------------------------------------------------------------

internal fun StoreServer.activeSale(p: JsonObject): Double? =
    p.dbl("salePrice")?.takeIf { (p.str("saleEnd") ?: "9999") > today() }

internal fun StoreServer.basePrice(p: JsonObject): Double = activeSale(p) ?: p.dbl("price")!!

/** Price of one unit with the chosen options (option id -> value id, or a list of value ids). */
internal fun StoreServer.unitPrice(p: JsonObject, options: JsonObject): Double =
    basePrice(p) + p.objects("options").sumOf { option ->
        val chosen = options.get(option.lng("id").toString()) ?: return@sumOf 0.0
        val ids = if (chosen.isJsonArray) chosen.asJsonArray.mapNotNull { it.asString.toLongOrNull() }
        else listOfNotNull(chosen.takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull())
        option.objects("values").filter { it.lng("id") in ids }.sumOf { it.dbl("price") ?: 0.0 }
    }

internal fun StoreServer.soldQuantity(p: JsonObject): Int = orders.values
    .filter { it.str("status") != "canceled" }
    .sumOf { o -> o.objects("items").filter { it.lng("product") == p.lng("id") }.sumOf { (it.lng("quantity") ?: 0).toInt() } }

internal fun StoreServer.ratingOf(productId: Long): JsonObject {
    val rated = comments.filter { it.lng("product") == productId && (it.dbl("rating") ?: 0.0) > 0 }
    return obj("rate" to if (rated.isEmpty()) 0.0 else round2(rated.sumOf { it.dbl("rating")!! } / rated.size), "count" to rated.size)
}

internal fun StoreServer.optionJson(o: JsonObject, req: Request): JsonObject = obj(
    // A colour option is a radio option shown as swatches (type radio, display_type color), as the app reads it.
    "id" to o.lng("id"), "name" to o.str("name"), "type" to (if (o.str("type") == "color") "radio" else o.str("type")), "required" to o.bool("required"),
    "display_type" to o.str("type"), "visibility" to "always",
    // A colour's values make the product's SKUs ("advance": the options the app matches a SKU by).
    "advance" to (o.str("type") == "color"),
    "values" to o.objects("values").map { v ->
        obj(
            "id" to v.lng("id"), "name" to v.str("name"), "price" to price(v.dbl("price") ?: 0.0),
            "display_value" to (v.str("display") ?: v.str("name")), "quantity" to v.lng("quantity"),
            "image_url" to abs(req, v.str("image")), "is_out_of_stock" to (v.lng("quantity")?.let { it <= 0 } ?: false)
        )
    }
)

internal fun StoreServer.productJson(p: JsonObject, req: Request, details: Boolean = false): JsonObject {
    val id = p.lng("id")!!
    val sale = activeSale(p)
    val regular = p.dbl("price")!!
    val stock = p.lng("quantity")!!.toInt()
    val user = optionalUser(req)
    // A product with a 3D model ("model3d") shows it as a third image of the 3D type.
    val images = (1..2).map { n -> obj("id" to id * 10 + n, "url" to "${req.baseUrl}images/p$id-$n.png", "alt" to p.str("name"), "type" to "image") } +
        listOfNotNull(p.str("model3d")?.let { obj("id" to id * 10 + 3, "url" to "${req.baseUrl}images/p$id-3.png", "alt" to p.str("name"), "type" to "3d-image", "three_d_image_url" to abs(req, it)) })
    val options = p.objects("options")
    val o = obj(
        "id" to id, "name" to p.str("name"), "type" to (p.str("type") ?: "product"), "sku" to p.str("sku"),
        "url" to "${req.baseUrl}products/$id", "thumbnail" to images[0].str("url"), "images" to images,
        "price" to price(sale ?: regular), "regularPrice" to price(regular), "salePrice" to sale?.let { price(it) },
        "startingPrice" to price(sale ?: regular), "hasSpecialPrice" to (sale != null),
        "discountPercent" to sale?.let { "${Math.round((regular - it) * 100 / regular)}%" },
        "calories" to p.dbl("calories"),
        "quantity" to stock, "maxItemsPerUser" to 10, "isAvailable" to (stock > 0), "isAvailableForProductDetails" to (stock > 0),
        "rating" to ratingOf(id),
        "promotion" to sale?.let { obj("title" to "Sale", "subTitle" to "Until ${p.str("saleEnd")}") },
        "features" to obj(
            "availabilityNotify" to (p.objOrNull("notifyChannels") ?: obj("email" to true, "sms" to false)),
            "showRemainingQuantity" to (stock in 1..9), "showYouMayLike" to true,
            "uploadFile" to (p.bool("uploadFile") || options.any { it.str("type") == "file" }), "note" to true, "quickBuy" to true,
            "buyAsGift" to p.bool("gift")
        ),
        "favorite" to obj("status" to (user?.longs("wishlist")?.contains(id) ?: false))
    )
    if (!details) return o
    val hasNotify = notifyRequests.any { it.lng("product") == id && user != null && it.lng("user") == user.lng("id") }
    listOf(
        "description" to p.str("description"), "product_id" to id, "sale_end" to sale?.let { p.str("saleEnd") },
        "require_shipping" to (p.str("type") != "digital"), "included_tax" to true, "weight_label" to null,
        "has_size_guide" to p.objects("sizeGuides").isNotEmpty(), "sold_quantity" to soldQuantity(p),
        "sold_quantity_desc" to "${soldQuantity(p)} sold", "show_purchase_count" to true, "hide_quantity" to false,
        "options" to options.map { optionJson(it, req) },
        "brand" to p.lng("brand")?.let { brands[it] }?.let { brandJson(it, req) },
        "comments" to comments.filter { it.lng("product") == id }.takeLast(3).reversed().map { commentJson(it) },
        "image" to images[0].str("url"),
        "tags" to p.list("tags").map { obj("id" to tagIds[it.asString], "name" to it.asString) },
        "skus" to options.filter { it.str("type") == "color" }.flatMap { it.objects("values") }.map { v ->
            obj(
                "id" to id * 1000 + v.lng("id")!!, "price" to price(basePrice(p) + (v.dbl("price") ?: 0.0)),
                // The options sheet prices a SKU from its regular or (when special) sale price.
                "regular_price" to price(regular + (v.dbl("price") ?: 0.0)), "sale_price" to sale?.let { price(it + (v.dbl("price") ?: 0.0)) },
                "has_special_price" to (sale != null),
                "stock_quantity" to (v.lng("quantity") ?: stock.toLong()), "related_option_values" to listOf(v.lng("id")),
                "is_user_subscribed_to_sku" to hasNotify
            )
        },
        // An installment's logo and details page are the server's own addresses.
        "services_blocks" to p.get("installments")?.let { obj("installments" to p.objects("installments").map { i ->
            obj("name" to i.str("name"), "title" to i.str("title"), "logo" to abs(req, i.str("logo")), "details" to abs(req, i.str("details"))) }) },
        "customized_sku_quantity" to options.any { it.str("type") == "color" },
        "sizeGuidesList" to p.get("sizeGuides"),
        "giftImagesList" to if (p.bool("gift")) giftImages(req) else null,
        "giftTextsList" to if (p.bool("gift")) gift.get("texts") else null,
        "available_quantity" to stock, "unlimited_quantity" to false,
        "has_offer" to offersFor(p).isNotEmpty(), "has_notify" to hasNotify,
        // A product group ("group": product ids) lists the products it consists of.
        "consisted_products" to p.longs("group").mapNotNull { products[it] }.map { productJson(it, req) }.ifEmpty { null },
    ).forEach { (k, v) -> if (v != null) o.add(k, tree(v)) }
    return o
}

private fun StoreServer.matches(p: JsonObject, q: String): Boolean {
    if (q.isBlank()) return true
    val text = listOfNotNull(
        p.str("name"), p.str("sku"), p.str("description"),
        p.lng("brand")?.let { brands[it]?.str("name") }
    ) + p.list("tags").map { it.asString } +
        generateSequence(p.lng("category")?.let { categories[it] }) { c -> c.lng("parent")?.let { categories[it] } }.map { it.str("name")!! }
    return text.any { it.contains(q.trim(), ignoreCase = true) }
}

/** Applies q, category_id, brand_id, type (1 or latest_products: latest, 2 or most_sales: best selling, 3: on sale) and sort. */
internal fun StoreServer.filterProducts(req: Request, from: Collection<JsonObject>): List<JsonObject> {
    var list = from.filter { matches(it, req.param("q").orEmpty()) }
    req.param("category_id")?.takeIf { it.isNotBlank() }?.let { c ->
        // A tag's id there asks for the tag's products.
        val tag = tagIds.entries.firstOrNull { it.value.toString() == c }?.key
        if (tag != null) { list = list.filter { p -> p.list("tags").any { it.asString == tag } }; return@let }
        val cat = c.toLongOrNull()?.let { categories[it] } ?: fail(404, "No category $c")
        val ids = descendants(cat.lng("id")!!)
        list = list.filter { it.lng("category") in ids }
    }
    req.param("brand_id")?.takeIf { it.isNotBlank() }?.let { b -> list = list.filter { it.lng("brand").toString() == b } }
    val sort = when (req.param("type")) {
        "1", "latest_products" -> "latest"; "2", "most_sales" -> "bestSell"; "3" -> { list = list.filter { activeSale(it) != null }; req.param("sort") }
        else -> req.param("sort")
    }
    return when (sort) {
        "latest" -> list.sortedByDescending { it.str("created") }
        "bestSell" -> list.sortedByDescending { soldQuantity(it) }
        "priceFromTopToLow" -> list.sortedByDescending { basePrice(it) }
        "priceFromLowToTop" -> list.sortedBy { basePrice(it) }
        else -> list
    }
}

internal fun StoreServer.listProducts(req: Request): Reply =
    paged(req, filterProducts(req, products.values).map { productJson(it, req) }, obj("sortOptions" to store.get("sortOptions")))

internal fun StoreServer.searchProducts(req: Request): Reply =
    paged(req, filterProducts(req, products.values).map { productJson(it, req) }, obj("sortOptions" to store.get("sortOptions")))

internal fun StoreServer.categoryProducts(req: Request): Reply {
    val cat = categories[idParam(req, "categoryId")] ?: fail(404, "No category ${req.param("categoryId")}")
    return paged(req, filterProducts(req, productsIn(cat.lng("id")!!)).map { productJson(it, req) },
        obj("sortOptions" to store.get("sortOptions"), "category" to categoryJson(cat, req)))
}

/** The products matching q (a page of them), with the matching categories, brands, pages and articles beside. */
internal fun StoreServer.search(req: Request): Reply {
    val q = req.param("q").orEmpty().trim()
    fun has(s: String?) = q.isNotEmpty() && s.orEmpty().contains(q, ignoreCase = true)
    return paged(req, products.values.filter { q.isNotEmpty() && matches(it, q) }.map { productJson(it, req) }, obj(
        "categories" to categories.values.filter { has(it.str("name")) }.map { categoryJson(it, req) },
        "brands" to brands.values.filter { has(it.str("name")) }.map { brandJson(it, req) },
        "pages" to pages.values.filter { has(it.str("title")) }.map { obj("id" to it.lng("id"), "title" to it.str("title")) },
        "articles" to articles.values.filter { has(it.str("name")) }.map { articleSummary(it, req) },
    ))
}

internal fun StoreServer.relatedProducts(req: Request): Reply {
    val p = product(req)
    val top = generateSequence(p.lng("category")) { categories[it]?.lng("parent") }.last()
    return paged(req, productsIn(top).filter { it.lng("id") != p.lng("id") }.map { productJson(it, req) })
}

internal fun StoreServer.sizeGuides(p: JsonObject): JsonArray = arr(p.objects("sizeGuides"))

internal fun StoreServer.giftImages(req: Request) = gift.objects("images").map { obj("id" to it.lng("id"), "url" to abs(req, it.str("url"))) }

internal fun StoreServer.giftOptions(req: Request, p: JsonObject): JsonObject {
    if (!p.bool("gift")) fail(422, "${p.str("name")} can't be sent as a gift")
    return obj("gift_images" to giftImages(req), "gift_texts" to gift.get("texts"), "giftImagesList" to giftImages(req), "giftTextsList" to gift.get("texts"))
}

// ---- comments and questions --------------------------------------------------------------------------

internal fun StoreServer.commentJson(c: JsonObject): JsonObject {
    val user = c.lng("user")?.let { users[it] }
    return obj(
        "id" to c.lng("id"), "content" to c.str("content"), "commentDate" to c.str("date"), "rating" to c.dbl("rating"),
        "customer" to obj("name" to (user?.let { "${it.str("first_name")} ${it.str("last_name")}" } ?: c.str("name") ?: "Guest"),
            "avatar" to user?.str("avatar"), "city" to c.str("city")),
        "reply" to c.str("reply")?.let { obj("id" to c.lng("id")!! * 100, "content" to it, "customer" to obj("name" to store.str("name"))) }
    )
}

internal fun StoreServer.productComments(req: Request): Reply {
    val p = product(req)
    return paged(req, comments.filter { it.lng("product") == p.lng("id") }.sortedByDescending { it.str("date") }.map { commentJson(it) })
}

internal fun StoreServer.newComment(req: Request, text: String?, rating: Double?, vararg target: Pair<String, Long>): JsonObject {
    val user = optionalUser(req, strict = true)
    if (text.isNullOrBlank() && rating == null) fail(422, "Write a comment first")
    return obj("id" to newId(), "user" to user?.lng("id"), "name" to if (user == null) "Guest" else null,
        "content" to text, "rating" to rating, "date" to today(), *target)
}

internal fun StoreServer.addProductComment(req: Request): Reply {
    val p = product(req)
    val c = newComment(req, req.param("comment"), null, "product" to p.lng("id")!!)
    comments.add(c)
    return commentAnswer(c)
}

internal fun StoreServer.commentAnswer(c: JsonObject): Reply = json(200, obj(
    "success" to true, "message" to "Your comment was added", "case" to "success", "msg" to "Your comment was added", "data" to commentJson(c)
))

internal fun StoreServer.addReview(req: Request): Reply {
    val user = requireUser(req)
    val p = product(req)
    val rating = req.param("rating")?.toDoubleOrNull()?.takeIf { it in 1.0..5.0 } ?: fail(422, "Give a rating from 1 to 5")
    val c = newComment(req, req.param("comment"), rating, "product" to p.lng("id")!!)
    comments.add(c)
    earn(user, "submit_product_review_109")
    return commentAnswer(c)
}

internal fun StoreServer.deleteReview(req: Request): Reply {
    val user = requireUser(req)
    val p = product(req)
    val mine = comments.filter { it.lng("product") == p.lng("id") && it.lng("user") == user.lng("id") && it.dbl("rating") != null }
    if (mine.isEmpty()) fail(404, "You have no review of ${p.str("name")}")
    comments.removeAll(mine)
    return ok(obj("product_id" to p.lng("id"), "rating" to ratingOf(p.lng("id")!!)), "Review removed")
}

internal fun StoreServer.questionJson(q: JsonObject): JsonObject = obj(
    "id" to q.lng("id"), "product_id" to q.lng("product"), "question" to q.str("question"), "answer" to q.str("answer"),
    "name" to (q.lng("user")?.let { users[it]?.str("first_name") } ?: q.str("name") ?: "Guest"), "date" to q.str("date")
)

internal fun StoreServer.askQuestion(req: Request): Reply {
    val p = product(req)
    val text = (req.param("ask_textarea") ?: req.param("question"))?.trim()
    if (text.isNullOrEmpty()) fail(422, "Write your question first")
    val user = optionalUser(req, strict = true)
    questions.add(obj("id" to newId(), "product" to p.lng("id"), "user" to user?.lng("id"), "question" to text, "date" to today()))
    return paged(req, questions.filter { it.lng("product") == p.lng("id") }.reversed().map { questionJson(it) })
}

internal fun StoreServer.listQuestions(req: Request): Reply {
    val q = req.param("q").orEmpty()
    var list = questions.filter { it.str("question")!!.contains(q, ignoreCase = true) || it.str("answer").orEmpty().contains(q, ignoreCase = true) }
    req.param("product_id")?.let { id -> list = list.filter { it.lng("product").toString() == id } }
    list = if (req.param("sort") == "oldest") list.sortedBy { it.str("date") } else list.sortedByDescending { it.str("date") }
    return paged(req, list.map { questionJson(it) })
}

// ---- notify me, quick user info --------------------------------------------------------------------------

internal fun StoreServer.notifyMe(req: Request): Reply {
    val p = product(req)
    val user = optionalUser(req, strict = true)
    val email = req.param("email")?.takeIf { it.isNotBlank() } ?: user?.str("email")
    val mobile = req.param("mobile")?.takeIf { it.isNotBlank() }
    if (email == null && mobile == null) fail(422, "Give an e-mail or a mobile number")
    val outOfStock = p.lng("quantity")!! <= 0 || p.objects("options").flatMap { it.objects("values") }.any { (it.lng("quantity") ?: 1) <= 0 }
    if (!outOfStock) fail(422, "${p.str("name")} is available now")
    notifyRequests.add(obj("product" to p.lng("id"), "user" to user?.lng("id"), "email" to email, "mobile" to mobile,
        "country_code" to req.param("country_code"), "options" to req.element("options")))
    return ok(obj("product_id" to p.lng("id"), "has_notify" to true, "requests" to notifyRequests.count { it.lng("product") == p.lng("id") }),
        "We will let you know when ${p.str("name")} is back")
}

internal fun StoreServer.userInfo(req: Request): Reply {
    val name = req.param("full_name")?.takeIf { it.isNotBlank() } ?: fail(422, "Enter your name")
    val phone = req.param("full_phone")?.takeIf { it.isNotBlank() }
    val email = req.param("email")?.takeIf { it.isNotBlank() }
    if (phone == null && email == null) fail(422, "Give an e-mail or a mobile number")
    val ids = req.element("product_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong } ?: emptyList()
    ids.forEach { if (it !in products) fail(404, "No product $it") }
    val info = obj("id" to newId(), "full_name" to name, "full_phone" to phone, "countryCode" to req.param("countryCode"),
        "email" to email, "product_ids" to ids)
    userInfos.add(info)
    return ok(info, "Thank you, $name")
}

// ---- favourites ---------------------------------------------------------------------------------

internal fun StoreServer.favoriteJson(user: JsonObject?, p: JsonObject, req: Request) =
    obj("status" to (user?.longs("wishlist")?.contains(p.lng("id")) ?: false), "product" to productJson(p, req))

internal fun StoreServer.favoriteState(req: Request): Reply = ok(favoriteJson(optionalUser(req, strict = true), product(req), req))

internal fun StoreServer.toggleFavorite(req: Request): Reply {
    val user = requireUser(req)
    val p = product(req)
    return setFavorite(req, !user.longs("wishlist").contains(p.lng("id")))
}

internal fun StoreServer.setFavorite(req: Request, on: Boolean): Reply {
    val user = requireUser(req)
    val p = product(req)
    val ids = user.longs("wishlist").toMutableList().apply { remove(p.lng("id")); if (on) add(p.lng("id")!!) }
    user.add("wishlist", arr(ids))
    return ok(favoriteJson(user, p, req).apply { addProperty("count", ids.size) },
        if (on) "Added to your wishlist" else "Removed from your wishlist")
}

/** The customer's favourites (Product.Favorite: status, product). */
internal fun StoreServer.wishlist(req: Request): Reply {
    val user = requireUser(req)
    return ok(user.longs("wishlist").mapNotNull { products[it] }.map { favoriteJson(user, it, req) })
}

/** The image to show for the product: an upload (main_image_id, from POST uploads) or, without one, the product's own. */
internal fun StoreServer.appendProductImage(req: Request): Reply {
    val p = product(req)
    val id = req.long("main_image_id")
        ?: return ok(obj("id" to p.lng("id")!! * 10 + 1, "url" to "${req.baseUrl}images/p${p.lng("id")}-1.png", "has_condition" to req.param("has_condition")?.toBoolean()))
    uploads[id] ?: fail(404, "No upload $id")
    return ok(obj("id" to id, "url" to "${req.baseUrl}uploads/$id", "has_condition" to req.param("has_condition")?.toBoolean()), "Image added")
}
