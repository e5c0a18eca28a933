/*
 * Stand-in store server — NOT the real store backend.
 *
 * A small HTTP server for tests and local runs that serves the routes of the app's Retrofit
 * interfaces (app.api.StoreApi, SecondaryStoreApi, ProductApi, AuthApi, OrderDetailsApi) plus the
 * store features the app uses (carts, orders, login, loyalty, ...). It keeps its state in memory,
 * seeds it from stubs/store-server/seed.json and computes every answer from that state and the
 * request. JDK (com.sun.net.httpserver) and Gson only.
 *
 *   val server = StoreServer(); val baseUrl = server.start(0)   // http://127.0.0.1:<port>/
 *   AppTheme.baseUrl = baseUrl ... server.stop()
 *
 * Run alone: see the "Stand-in store server" section of README.md.
 */
package app.stub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.time.LocalDate

class StoreServer(seed: JsonObject = loadSeed()) {

    // ---- state, seeded from the data file -------------------------------------------------------

    internal val store: JsonObject = seed.getAsJsonObject("store")
    internal val currency = store.str("currency") ?: "SAR"
    internal val words: JsonObject = seed.getAsJsonObject("words")
    internal val categories = byId(seed.objects("categories"))
    internal val brands = byId(seed.objects("brands"))
    internal val products = byId(seed.objects("products"))
    internal val gift: JsonObject = seed.getAsJsonObject("gift")
    internal val offers = seed.objects("offers").toMutableList()
    internal val coupons = seed.objects("coupons").associateByTo(LinkedHashMap()) { it.str("code")!!.uppercase() }
    internal val comments = seed.objects("comments").toMutableList()
    internal val questions = seed.objects("questions").toMutableList()
    internal val pages = byId(seed.objects("pages"))
    internal val pageComments = seed.objects("pageComments").toMutableList()
    internal val blog: JsonObject = seed.getAsJsonObject("blog")
    internal val articles = byId(blog.objects("articles"))
    internal val users = byId(seed.objects("users"))
    internal val orderStatuses: JsonObject = seed.getAsJsonObject("orderStatuses")
    internal val orders = byId(seed.objects("orders"))
    internal val loyalty: JsonObject = seed.getAsJsonObject("loyalty")
    internal val notifications = seed.objects("notifications").toMutableList()

    internal val carts = LinkedHashMap<Long, Cart>()
    internal val ratings = HashMap<Long, JsonObject>()          // order id -> submitted rating
    internal val notifyRequests = ArrayList<JsonObject>()
    internal val userInfos = ArrayList<JsonObject>()
    internal val priceRequests = ArrayList<JsonObject>()
    internal val uploads = HashMap<Long, Part>()
    internal val pushTokens = ArrayList<Pair<Long?, String>>()
    internal val tagIds = LinkedHashMap<String, Long>()
    internal val served = ArrayList<String>()                    // "POST auth/login": each request, in order

    // auth
    internal val pendingCodes = HashMap<String, String>()      // contact key -> 4-digit code
    internal val verifiedContacts = HashSet<String>()          // verified, not registered yet
    internal val sessions = HashMap<String, Session>()         // access token -> session
    internal val refreshTokens = HashMap<String, Long>()       // refresh token -> user id
    internal val payments = HashMap<String, Pair<String, Long>>() // payment token -> ("cart"|"order", id)
    internal val paidOrders = HashMap<String, Long>()               // payment token -> the order it paid
    internal val random = SecureRandom()

    /** Lifetime of an access token. */
    @Volatile var tokenTtlSeconds: Long = 3600

    private var lastId = 1_000_000L
    /** Ids the server makes; above every seeded id, so cart item ids never equal product ids. */
    internal fun newId(): Long = ++lastId

    class Session(val userId: Long, val refreshToken: String, var expiresAt: Long)

    class Cart(val id: Long, var userId: Long?) {
        val items = ArrayList<CartItem>()
        var coupon: String? = null
        var prize: JsonObject? = null          // a loyalty prize applied to the cart
        var closedBy: Long? = null             // the cart that replaced this one after checkout
        var updatedAt = System.currentTimeMillis()
    }

    class CartItem(val id: Long, val productId: Long, var quantity: Int, var notes: String?, var options: JsonObject) {
        var image: String? = null
        var free = false                       // given by a loyalty prize
        var gift: JsonObject? = null
    }

    /** Tags are numbered after the highest category id: the app asks for a tag's products under its id through the category filter. */
    private val tagIdBase = categories.keys.maxOrNull() ?: 0L

    init {
        products.values.forEach { p -> p.list("tags").forEach { tagIds.getOrPut(it.asString) { tagIdBase + tagIds.size + 1L } } }
        // Seeded orders get the unit prices their products have now.
        orders.values.forEach { o ->
            o.addProperty("createdAt", System.currentTimeMillis())
            o.objects("items").forEach { item ->
                val p = products[item.lng("product")] ?: error("seed order ${o.lng("id")}: unknown product")
                item.addProperty("unitPrice", unitPrice(p, item.objOrNull("options") ?: JsonObject()))
            }
        }
        users.values.forEach { if (!it.has("wishlist")) it.add("wishlist", arr(emptyList())) }
        lastId = maxOf(lastId, (orders.keys + products.keys + users.keys).maxOrNull() ?: 0)
    }

    // ---- the route table -----------------------------------------------------------------------

    private val routes: List<Route> = listOf(
        // store, schema, words, ads, home
        Route("GET", "store") { getStore(it) },
        Route("GET", "store/info") { storeInfo(it) },
        Route("GET", "store/preview/{code}") { if (it.param("code") != store.str("previewCode")) fail(404, "No store preview for this code"); getStore(it) },
        Route("GET", "store/data") { storeData(it) },
        Route("GET", "store/products") { listProducts(it) },
        Route("GET", "settings") { ok(settings()) },
        Route("GET", "languages/{iso}/words") { languageWords(it) },
        Route("GET", "store/about") { storeInfo(it) },
        Route("GET", "ads") { ads(it) },
        Route("GET", "payment-methods") { ok(store.getAsJsonObject("paymentMethods")) },
        Route("GET", "home") { ok(homeComponents(it)) },
        Route("GET", "images/{name}") { image(it) },
        Route("GET", "installments/{name}") { installmentPage(it) },
        Route("POST", "uploads") { upload(it) },
        Route("GET", "uploads/{id}") { uploaded(it) },
        // catalogue
        Route("GET", "categories") { listCategories(it) },
        Route("GET", "categories/custom") { ok(customCategories(it)) },
        Route("GET", "categories/{categoryId}") { getCategory(it) },
        Route("GET", "categories/{categoryId}/products") { categoryProducts(it) },
        Route("GET", "brands") { listBrands(it) },
        Route("GET", "brands/{id}") { ok(brandJson(brand(it))) },
        Route("GET", "brands/{id}/products") { brandProducts(it) },
        Route("GET", "products") { listProducts(it) },
        Route("GET", "products/search") { searchProducts(it) },
        Route("GET", "search") { search(it) },
        Route("GET", "products/{id}") { ok(productJson(product(it), it, details = true)) },
        Route("GET", "products/{id}/related") { relatedProducts(it) },
        Route("GET", "products/{id}/size-guides") { ok(sizeGuides(product(it))) },
        Route("GET", "products/{id}/gift-options") { ok(giftOptions(it, product(it))) },
        Route("GET", "products/{id}/gift") { ok(giftOptions(it, product(it))) },
        Route("POST", "products/{id}/images") { appendProductImage(it) },
        Route("POST", "products/{id}/booking") { bookProduct(it) },
        Route("POST", "products/{id}/gift") { giftProduct(it) },
        Route("GET", "products/{id}/offers") { productOffers(it) },
        Route("GET", "products/{id}/comments") { productComments(it) },
        Route("POST", "products/{id}/comments") { addProductComment(it) },
        Route("POST", "products/{id}/reviews") { addReview(it) },
        Route("DELETE", "products/{id}/reviews") { deleteReview(it) },
        Route("POST", "products/{id}/questions") { askQuestion(it) },
        Route("GET", "questions") { listQuestions(it) },
        Route("POST", "products/{id}/notify") { notifyMe(it) },
        Route("POST", "user-info") { userInfo(it) },
        Route("GET", "products/{id}/favorite") { favoriteState(it) },
        Route("POST", "products/{id}/favorite") { toggleFavorite(it) },
        Route("GET", "wishlist") { wishlist(it) },
        Route("POST", "wishlist/{id}") { setFavorite(it, true) },
        Route("DELETE", "wishlist/{id}") { setFavorite(it, false) },
        // pages and blogs
        Route("GET", "pages") { listPages(it, secondary = false) },
        Route("GET", "pages/secondary") { listPages(it, secondary = true) },
        Route("GET", "pages/{id}") { ok(pageJson(page(it), it)) },
        Route("POST", "pages/{id}/items") { ok(pageJson(page(it), it)) },
        Route("GET", "pages/{id}/comments") { listPageComments(it) },
        Route("POST", "pages/{id}/comments") { addPageComment(it) },
        Route("GET", "blogs") { ok(obj("categories" to blog.objects("categories"))) },
        Route("GET", "blogs/articles") { filteredArticles(it) },
        Route("GET", "blogs/articles/{id}") { ok(articleJson(article(it), it)) },
        Route("GET", "blogs/categories") { ok(obj("categories" to blog.objects("categories"))) },
        Route("GET", "blogs/categories/{id}/articles") { byBlogCategory(it) },
        Route("GET", "blogs/tags") { ok(blog.objects("tags")) },
        Route("GET", "blogs/tags/{id}/articles") { byBlogTag(it) },
        Route("GET", "blogs/{id}") { ok(articleJson(article(it), it)) },
        Route("GET", "entries/{key}") { ok(articleJson(article(it, "key"), it)) },
        // carts
        Route("POST", "cart") { createCart(it) },
        Route("GET", "cart") { currentCart(it) },
        Route("GET", "cart/{cartId}") { ok(cartJson(cart(it), it)) },
        Route("DELETE", "cart/{cartId}") { clearCart(it) },
        Route("POST", "cart/{cartId}/products/{productId}") { addOrUpdateItem(it) },
        Route("PUT", "cart/{cartId}/items/{itemId}") { updateItem(it) },
        Route("DELETE", "cart/{cartId}/items/{itemId}") { removeItem(it) },
        Route("GET", "items/{id}") { getItem(it) },
        Route("DELETE", "items/{id}") { deleteItem(it) },
        Route("GET", "cart/{cartId}/count") { cartCount(it) },
        Route("GET", "cart/{cartId}/config") { cartConfig(it) },
        Route("GET", "cart/{cartId}/expiry") { cartExpiry(it) },
        Route("POST", "cart/{cartId}/coupon") { applyCoupon(it) },
        Route("DELETE", "cart/{cartId}/coupon") { removeCoupon(it) },
        Route("POST", "cart/{cartId}/loyalty-prize") { applyPrize(it) },
        Route("GET", "cart/{cartId}/special-offers") { cartOffers(it) },
        Route("POST", "cart/{cartId}/items/images") { uploadItemImage(it) },
        Route("POST", "cart/{cartId}/options/images") { uploadOptionImage(it) },
        Route("POST", "cart/{cartId}/assign") { assignCart(it) },
        Route("POST", "cart/{cartId}/checkout") { checkout(it) },
        Route("POST", "price-requests") { priceRequest(it) },
        Route("GET", "payment/{token}") { paymentPage(it) },
        Route("POST", "payment/{token}") { pay(it) },
        Route("GET", "thankyou/{token}") { thankYouPage(it) },
        // orders and ratings
        Route("GET", "orders") { listOrders(it) },
        Route("GET", "orders/{id}") { ok(orderDetails(userOrder(it), it)) },
        Route("POST", "orders/{id}/cancel") { cancelOrder(it) },
        Route("POST", "orders/{id}/reorder") { reorder(it) },
        Route("GET", "orders/{id}/invoice") { invoice(it) },
        Route("GET", "ratings") { listRatings(it) },
        Route("GET", "ratings/{orderId}") { ratingDetails(it) },
        Route("POST", "ratings") { rateOrder(it) },
        Route("POST", "feedback") { productFeedback(it) },
        // notifications
        Route("GET", "notifications") { listNotifications(it) },
        Route("PUT", "notifications/{id}/read") { markRead(it) },
        Route("POST", "notifications/token") { pushToken(it) },
        // auth and profile
        Route("POST", "auth/login") { login(it) },
        Route("POST", "auth/login/{type}") { login(it) },
        Route("POST", "auth/verify") { verify(it) },
        Route("POST", "auth/resend") { resend(it) },
        Route("POST", "auth/register") { register(it) },
        Route("POST", "auth/refresh") { refresh(it) },
        Route("POST", "auth/logout") { logout(it) },
        Route("GET", "profile") { ok(userJson(requireUser(it))) },
        Route("POST", "profile") { updateProfile(it) },
        Route("PUT", "profile/contact") { changeContact(it) },
        Route("POST", "profile/mobile/verify") { verifyMobile(it) },
        Route("POST", "profile/delete") { requestDelete(it) },
        Route("DELETE", "profile") { deleteAccount(it) },
        Route("GET", "auth/social-login/{provider}") { socialPage(it) },
        Route("GET", "login") { registrationPage(it) },
        Route("POST", "login") { webRegister(it) },
        Route("GET", "app") { webApp(it) },
        // loyalty
        Route("GET", "loyalty") { ok(loyaltyJson(it)) },
        Route("GET", "loyalty/latest") { ok(loyaltyJson(it)) },
        Route("POST", "loyalty/earn") { earnPoints(it) },
        Route("POST", "loyalty/redeem") { redeemPrize(it) },
    )

    // ---- starting, stopping, test hooks ---------------------------------------------------------

    private var server: HttpServer? = null

    /** The base URL once started: http://127.0.0.1:<port>/ */
    var baseUrl: String = ""
        private set

    /** Starts on [port] of 127.0.0.1 (0 = a free port) and returns the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        log("listening on $baseUrl")
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Makes [token] expired: user routes then answer 401 for it. */
    @Synchronized fun expireToken(token: String) {
        sessions[token]?.expiresAt = 0
    }

    /** Makes every access token expired (refresh tokens stay valid). */
    @Synchronized fun expireAllTokens() {
        sessions.values.forEach { it.expiresAt = 0 }
    }

    /** The pending login code of a contact: "+966501234567" or "sara@example.com". */
    @Synchronized fun pendingCode(contact: String): String? =
        pendingCodes[if (contact.contains('@')) "email:${contact.lowercase()}" else "phone:$contact"]

    // ---- dispatching ---------------------------------------------------------------------------

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
        val reply = try {
            val matches = routes.mapNotNull { r -> r.match(segments)?.let { r to it } }
            val (route, params) = matches.filter { it.first.method == method }.maxByOrNull { it.first.literals }
                ?: fail(if (matches.isEmpty()) 404 else 405, if (matches.isEmpty()) "Not found" else "Method not allowed")
            val request = Request(
                method, segments.joinToString("/"), params, parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders, exchange.requestBody.readBytes(), baseUrl
            )
            route.handler(request)
        } catch (e: HttpError) {
            errorReply(e)
        } catch (e: Exception) {
            e.printStackTrace()
            errorReply(HttpError(500, e.toString()))
        }
        served.add("$method ${segments.joinToString("/")}")
        log("$method ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    /** The error body the app parses (BaseModel: message, error.arrayErrorMessages). */
    private fun errorReply(e: HttpError): Reply = json(
        e.status,
        obj("success" to false, "message" to e.message, "data" to e.data, "error" to obj("arrayErrorMessages" to e.message))
    )

    // ---- replies -------------------------------------------------------------------------------

    internal fun json(status: Int, body: JsonElement) =
        Reply(status, gson.toJson(body).toByteArray(UTF_8), "application/json; charset=utf-8")

    /** ResponseModel: {"success","message","data"}. */
    internal fun ok(data: Any?, message: String = "OK", status: Int = 200): Reply =
        json(status, obj("success" to true, "message" to message, "data" to data))

    /** ResponseListModel: {"data":[...],"pagination":{...},"message"}; 12 a page unless per_page says. */
    internal fun paged(req: Request, items: List<Any?>, extra: JsonObject? = null): Reply {
        val perPage = req.int("per_page", 12).coerceIn(1, 100)
        val pages = maxOf(1, (items.size + perPage - 1) / perPage)
        val page = req.int("page", 1).coerceAtLeast(1)
        val next = if (page < pages) req.baseUrl + req.path + "?" +
            (req.query + ("page" to (page + 1).toString())).entries.joinToString("&") {
                java.net.URLEncoder.encode(it.key, UTF_8) + "=" + java.net.URLEncoder.encode(it.value, UTF_8)
            } else null
        val body = obj(
            "success" to true, "message" to "OK",
            "data" to arr(items.drop((page - 1) * perPage).take(perPage)),
            "pagination" to obj(
                "currentPage" to page, "next" to next, "links" to obj("next" to next),
                "perPage" to perPage, "total" to items.size, "totalPages" to pages
            )
        )
        extra?.entrySet()?.forEach { body.add(it.key, it.value) }
        return json(200, body)
    }

    internal fun html(title: String, bodyHtml: String, status: Int = 200): Reply = Reply(
        status,
        ("<!doctype html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head>" +
            "<body><h1>${esc(title)}</h1>$bodyHtml</body></html>").toByteArray(UTF_8),
        "text/html; charset=utf-8"
    )

    internal fun redirect(location: String) = Reply(302, ByteArray(0), "text/plain", mapOf("Location" to location))

    // ---- shared helpers --------------------------------------------------------------------------

    internal fun price(amount: Double) = obj("amount" to round2(amount), "currency" to currency)
    internal fun abs(req: Request, path: String?): String? =
        path?.let { if (it.startsWith("http://") || it.startsWith("https://")) it else req.baseUrl + it.trimStart('/') }
    internal fun today(): String = LocalDate.now().toString()
    internal fun code4(): String = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000))
    internal fun hex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    internal fun log(line: String) {
        println("[store-server] $line")
        System.out.flush()
    }

    internal fun idParam(req: Request, name: String = "id"): Long =
        req.param(name)?.trim()?.toLongOrNull() ?: fail(404, "Unknown $name: ${req.param(name)}")

    internal fun product(req: Request, name: String = "id"): JsonObject =
        products[idParam(req, name)] ?: fail(404, "No product ${req.param(name)}")

    internal fun brand(req: Request): JsonObject = brands[idParam(req)] ?: fail(404, "No brand ${req.param("id")}")
    internal fun page(req: Request): JsonObject = pages[idParam(req)] ?: fail(404, "No page ${req.param("id")}")
    internal fun article(req: Request, name: String = "id"): JsonObject =
        articles[idParam(req, name)] ?: fail(404, "No article ${req.param(name)}")

    companion object {
        /** The seed: -Dstore.seed=<file>, else stubs/store-server/seed.json, else the classpath copy. */
        @JvmStatic
        fun loadSeed(): JsonObject {
            val text = System.getProperty("store.seed")?.let { File(it).readText() }
                ?: File("stubs/store-server/seed.json").takeIf { it.isFile }?.readText()
                ?: StoreServer::class.java.getResourceAsStream("/store-server/seed.json")?.use { String(it.readBytes(), UTF_8) }
                ?: error("seed.json not found: run from the project root or set -Dstore.seed")
            return JsonParser.parseString(text).asJsonObject
        }

        /** Runs the server alone: -Dstore.port (or the first argument) is the port, default 8080. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("store.port")?.toInt() ?: args.firstOrNull()?.toInt() ?: 8080
            StoreServer().start(port)
            Thread.currentThread().join()
        }
    }
}

internal fun fail(status: Int, message: String, data: JsonElement? = null): Nothing = throw HttpError(status, message, data)

internal fun esc(s: String?): String =
    s.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

private fun byId(list: List<JsonObject>): LinkedHashMap<Long, JsonObject> =
    list.associateByTo(LinkedHashMap()) { it.lng("id") ?: error("seed entry without id: $it") }
