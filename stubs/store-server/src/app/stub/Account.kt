package app.stub

import com.google.gson.JsonObject
import com.google.i18n.phonenumbers.PhoneNumberUtil

// Login by code, tokens, registration, profile, contact change, account deletion, the web pages
// of web registration and social login, and the loyalty program.
//
// Codes: a login stores a random 4-digit code per contact ("phone:+966501234567" or
// "email:sara@example.com") and prints it to stdout; verify checks it. Tokens: verify/register
// issue an access token (tokenTtlSeconds) and a refresh token; "Authorization: Bearer <token>"
// makes a request the customer's; an unknown or expired token on a customer route answers 401.

// ---- who is asking ----------------------------------------------------------------------------------

/** The customer of the bearer token; with [strict] a bad token answers 401 instead of counting as a guest. */
internal fun StoreServer.optionalUser(req: Request, strict: Boolean = false): JsonObject? {
    val token = req.bearer() ?: return null
    val session = sessions[token]
    val problem = when {
        session == null -> "Unknown token"
        session.expiresAt <= System.currentTimeMillis() -> "The token has expired"
        users[session.userId] == null -> "No such customer"
        else -> return users[session.userId]
    }
    return if (strict) fail(401, problem) else null
}

internal fun StoreServer.requireUser(req: Request): JsonObject = optionalUser(req, strict = true) ?: fail(401, "Log in first")

internal fun StoreServer.userJson(u: JsonObject): JsonObject = obj(
    "id" to u.lng("id"), "first_name" to u.str("first_name"), "last_name" to u.str("last_name"),
    "loyalty_program_points" to u.lng("points"), "avatar" to u.str("avatar"), "email" to u.str("email"),
    "notifications" to notificationsOf(u).count { !it.bool("read") }, "phone" to u.get("phone"),
    "gender" to u.str("gender"), "birthday" to u.str("birthday")
)

// ---- contacts and codes -------------------------------------------------------------------------------

internal fun normalizePhone(countryKey: String, phone: String): String {
    val digits = phone.filter { it.isDigit() }.trimStart('0')
    val key = countryKey.filter { it.isDigit() }
    return if (phone.trim().startsWith("+") || (digits.length > 10 && digits.startsWith(key))) "+$digits" else "+$key$digits"
}

/** The dial code of a request's phone: country_key, else the code of its country_code letters ("US" gives "+1"). */
private fun dialCode(req: Request): String? = req.param("country_key")
    ?: req.param("country_code")?.let { PhoneNumberUtil.getInstance().getCountryCodeForRegion(it.uppercase()) }?.takeIf { it != 0 }?.let { "+$it" }

private fun phoneKey(u: JsonObject): String? =
    u.objOrNull("phone")?.let { p -> p.lng("number")?.let { "phone:" + normalizePhone(p.str("code") ?: "+966", it.toString()) } }

/** "phone:+966501234567" or "email:sara@example.com", from phone/mobile + country_key (or country_code) or email. */
internal fun StoreServer.contactOf(req: Request): String {
    val type = (req.param("verified_by") ?: req.param("type")).orEmpty().lowercase()
    val email = req.param("email")?.trim()?.takeIf { it.isNotEmpty() }
    val phone = (req.param("phone") ?: req.param("mobile"))?.trim()?.takeIf { it.isNotEmpty() }
    fun emailKey(e: String) = if (Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e)) "email:${e.lowercase()}" else fail(422, "$e is not an e-mail")
    return when {
        type == "email" -> emailKey(email ?: fail(422, "Enter your e-mail"))
        phone != null -> {
            if (phone.count { it.isDigit() } < 8) fail(422, "$phone is not a phone number")
            "phone:" + normalizePhone(dialCode(req) ?: "+966", phone)
        }
        email != null -> emailKey(email)
        else -> fail(422, "Enter a phone number or an e-mail")
    }
}

internal fun StoreServer.userByContact(key: String): JsonObject? =
    users.values.firstOrNull { phoneKey(it) == key || "email:${it.str("email")?.lowercase()}" == key }

private fun StoreServer.sendCode(key: String, why: String): String {
    val code = code4()
    pendingCodes[key] = code
    log("$why code for ${key.substringAfter(':')}: $code")
    return code
}

internal fun StoreServer.issueTokens(u: JsonObject): JsonObject {
    val token = hex(20)
    val refresh = hex(20)
    sessions[token] = StoreServer.Session(u.lng("id")!!, refresh, System.currentTimeMillis() + tokenTtlSeconds * 1000)
    refreshTokens[refresh] = u.lng("id")!!
    return obj("case" to "authenticated", "token" to token, "refresh_token" to refresh, "expires_in" to tokenTtlSeconds, "user" to userJson(u))
}

// ---- login, verify, resend, register, refresh ------------------------------------------------------------

/**
 * The app reads these answers as a LoginModel from the top of the body (case, token, refresh_token,
 * user, message), so the fields stand there; data holds the same fields.
 */
internal fun StoreServer.loginReply(fields: JsonObject, message: String): Reply =
    json(200, obj("success" to true, "message" to message, "data" to fields).apply {
        fields.entrySet().forEach { (k, v) -> add(k, v) }
    })

internal fun StoreServer.login(req: Request): Reply {
    if (!req.param("code").isNullOrBlank()) return verify(req)
    val key = contactOf(req)
    if (key.startsWith("phone:") && settings().objOrNull("auth")?.bool("mobileAllowed") == false) fail(422, "Log in with your e-mail")
    // The reply announces expires_in 300, but a stored code never expires in this stub. It stays
    // valid until verify, register or deleteAccount removes it, or until a new code for the same
    // key replaces it.
    sendCode(key, "login")
    // case tells whether the contact is a customer already; the token comes with auth/verify.
    return loginReply(obj("case" to if (userByContact(key) != null) "authenticated" else "new_customer",
        "type" to key.substringBefore(':'), "to" to key.substringAfter(':'), "expires_in" to 300), "A code was sent to ${key.substringAfter(':')}")
}

internal fun StoreServer.verify(req: Request): Reply {
    // A signed-in customer's account-deletion code (profile/delete) is confirmed here too.
    optionalUser(req)?.let { u -> pendingCodes["delete:${u.lng("id")}"]?.let { if (it == req.param("code")?.trim()) return deleteAccount(req) } }
    val key = contactOf(req)
    val code = req.param("code")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(422, "Enter the code")
    val expected = pendingCodes[key] ?: fail(422, "Ask for a code first")
    if (code != expected) fail(422, "The code is wrong")
    pendingCodes.remove(key)
    val user = userByContact(key)
    if (user != null) return loginReply(issueTokens(user), "Welcome back")
    verifiedContacts.add(key)
    return loginReply(obj("case" to "new_customer", "to" to key.substringAfter(':')), "Welcome! Tell us your name")
}

internal fun StoreServer.resend(req: Request): Reply {
    val key = contactOf(req)
    val by = req.param("resend_by") ?: if (key.startsWith("email:")) "email" else "sms"
    // Here sms, voice and email change only the log label and the reply text. No channel delivers
    // anything, though the reply says the code was sent by it.
    if (by !in setOf("sms", "voice", "email")) fail(422, "resend_by must be sms, voice or email")
    sendCode(key, "resent ($by)")
    return ok(obj("to" to key.substringAfter(':'), "resend_by" to by), "A new code was sent by $by")
}

internal fun StoreServer.register(req: Request): Reply {
    val key = contactOf(req)
    val code = req.param("code")?.trim()
    if (key !in verifiedContacts && (code.isNullOrEmpty() || pendingCodes[key] != code)) fail(422, "Verify your phone or e-mail first")
    if (userByContact(key) != null) fail(422, "${key.substringAfter(':')} is already registered")
    val first = req.param("first_name")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(422, "Enter your first name")
    val email = req.param("email")?.trim()?.takeIf { it.isNotEmpty() }?.lowercase()
    if (email != null && userByContact("email:$email") != null) fail(422, "$email is already registered")
    val phone = (req.param("phone") ?: req.param("mobile"))?.takeIf { it.isNotBlank() }?.let { p ->
        val full = normalizePhone(req.param("country_key") ?: "+966", p)
        val codeDigits = (req.param("country_key") ?: "+966").filter { it.isDigit() }
        obj("code" to "+$codeDigits", "number" to full.removePrefix("+$codeDigits").toLong(), "country" to (req.param("country_code") ?: "SA"))
    }
    val user = obj(
        "id" to newId(), "first_name" to first, "last_name" to req.param("last_name")?.trim().orEmpty(),
        "email" to (email ?: key.takeIf { it.startsWith("email:") }?.substringAfter(':')), "phone" to phone,
        "gender" to "male", "points" to 0, "wishlist" to arr(emptyList())
    )
    users[user.lng("id")!!] = user
    verifiedContacts.remove(key)
    pendingCodes.remove(key)
    return loginReply(issueTokens(user), "Welcome, $first")
}

internal fun StoreServer.refresh(req: Request): Reply {
    val rt = req.bearer() ?: req.param("refresh_token") ?: fail(401, "No refresh token")
    val uid = refreshTokens.remove(rt) ?: fail(401, "Unknown refresh token")
    sessions.entries.removeIf { it.value.refreshToken == rt }
    return loginReply(issueTokens(users[uid] ?: fail(401, "No such customer")), "Token refreshed")
}

internal fun StoreServer.logout(req: Request): Reply {
    val session = req.bearer()?.let { sessions.remove(it) } ?: fail(401, "Unknown token")
    refreshTokens.remove(session.refreshToken)
    return ok(null, "Logged out")
}

// ---- profile --------------------------------------------------------------------------------------------

internal fun StoreServer.updateProfile(req: Request): Reply {
    val u = requireUser(req)
    req.param("gender")?.let { if (it !in setOf("male", "female")) fail(422, "gender must be male or female") }
    req.param("birthday")?.takeIf { it.isNotBlank() }?.let {
        if (runCatching { java.time.LocalDate.parse(it) }.isFailure) fail(422, "birthday must look like 1995-04-12")
    }
    req.param("email")?.takeIf { it.isNotBlank() }?.let { e ->
        val other = userByContact("email:${e.lowercase()}")
        if (other != null && other !== u) fail(422, "$e is already registered")
    }
    listOf("first_name", "last_name", "gender", "birthday", "email").forEach { f ->
        req.param(f)?.takeIf { it.isNotBlank() }?.let { u.addProperty(f, it.trim()) }
    }
    if (req.parts.any { it.filename != null }) u.addProperty("avatar", storeUpload(req, "image_file").str("url"))
    return ok(userJson(u), "Profile updated")
}

/** Form fields id, country_code, mobile, email, status (id and status are echoed): changes the customer's phone and/or e-mail. */
internal fun StoreServer.changeContact(req: Request): Reply {
    val u = requireUser(req)
    val email = req.param("email")?.trim()?.takeIf { it.isNotEmpty() }
    val mobile = req.param("mobile")?.trim()?.takeIf { it.isNotEmpty() }
    if (email == null && mobile == null) fail(422, "Give a mobile number or an e-mail")
    email?.let { e ->
        userByContact("email:${e.lowercase()}")?.takeIf { it !== u }?.let { fail(422, "$e is already registered") }
        u.addProperty("email", e.lowercase())
    }
    mobile?.let { m ->
        val cc = req.param("country_code").orEmpty()
        val key = if (cc.matches(Regex("\\+?\\d+"))) cc else u.objOrNull("phone")?.str("code") ?: "+966"
        val full = normalizePhone(key, m)
        userByContact("phone:$full")?.takeIf { it !== u }?.let { fail(422, "$m is already registered") }
        val code = "+" + key.filter { it.isDigit() }
        u.add("phone", obj("code" to code, "number" to full.removePrefix(code).toLong(),
            "country" to (cc.takeIf { !it.matches(Regex("\\+?\\d+")) && it.isNotEmpty() } ?: u.objOrNull("phone")?.str("country") ?: "SA")))
    }
    return ok(obj("case" to "authenticated", "id" to req.long("id"), "status" to req.long("status"), "user" to userJson(u)), "Contact updated")
}

/** profile/mobile/verify: the code sent (auth/login or auth/resend) to the new phone or e-mail makes it the customer's. */
internal fun StoreServer.verifyMobile(req: Request): Reply {
    val u = requireUser(req)
    val key = contactOf(req)
    val code = req.param("code")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(422, "Enter the code")
    val expected = pendingCodes[key] ?: fail(422, "Ask for a code first")
    if (code != expected) fail(422, "The code is wrong")
    userByContact(key)?.takeIf { it !== u }?.let { fail(422, "${key.substringAfter(':')} is already registered") }
    pendingCodes.remove(key)
    if (key.startsWith("email:")) u.addProperty("email", key.substringAfter(':'))
    else {
        val cc = "+" + (dialCode(req) ?: u.objOrNull("phone")?.str("code") ?: "+966").filter { it.isDigit() }
        u.add("phone", obj("code" to cc, "number" to key.substringAfter(':').removePrefix(cc).toLong(),
            "country" to (req.param("country_code") ?: u.objOrNull("phone")?.str("country") ?: "SA")))
    }
    return ok(userJson(u), "Your ${if (key.startsWith("email:")) "e-mail" else "mobile number"} is verified")
}

internal fun StoreServer.requestDelete(req: Request): Reply {
    val u = requireUser(req)
    sendCode("delete:${u.lng("id")}", "account deletion")
    return ok(obj("to" to (u.str("email") ?: phoneKey(u)?.substringAfter(':'))), "A code was sent to confirm")
}

internal fun StoreServer.deleteAccount(req: Request): Reply {
    val u = requireUser(req)
    val uid = u.lng("id")!!
    val expected = pendingCodes["delete:$uid"] ?: fail(422, "Ask for a code first")
    if (req.param("code")?.trim() != expected) fail(422, "The code is wrong")
    pendingCodes.remove("delete:$uid")
    users.remove(uid)
    sessions.entries.removeIf { it.value.userId == uid }
    refreshTokens.entries.removeIf { it.value == uid }
    carts.values.filter { it.userId == uid }.forEach { it.items.clear() }
    return ok(null, "Your account was deleted")
}

// ---- web pages: social login, web registration, the web app --------------------------------------------

private fun StoreServer.provider(req: Request): String {
    val p = req.param("provider")!!
    if (settings().list("providers").none { it.asString == p }) fail(404, "No login with $p")
    return p
}

/**
 * The provider's sign-in page, a stand-in for the sign-in service: it signs the seed customer in and
 * reports the token to the app's "Android" bridge, as the provider's page does once the customer agrees.
 */
internal fun StoreServer.socialPage(req: Request): Reply {
    val p = provider(req)
    val details = obj("details" to obj("token" to issueTokens(users.values.first()).str("token")))
    return html("Signed in with $p", "<script>if (window.Android) { Android.customEventWithData(" +
        "${gson.toJson("mobile::social-authorized")}, ${gson.toJson(gson.toJson(details))}); }</script>")
}

internal fun StoreServer.registrationPage(req: Request): Reply =
    if (req.param("form") == "registration") html("Create an account",
        "<form method=\"post\" action=\"${req.baseUrl}login?form=registration\">" +
            listOf("first_name", "last_name", "email", "phone").joinToString(" ") { "<input name=\"$it\" placeholder=\"$it\">" } +
            "<input type=\"hidden\" name=\"country_key\" value=\"+966\"> <button>Register</button></form>")
    else html("Log in", "<p>Log in with your phone or e-mail in the app, or <a href=\"${req.baseUrl}login?form=registration\">create an account</a>.</p>")

internal fun StoreServer.webRegister(req: Request): Reply = try {
    val first = req.param("first_name")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(422, "Enter your first name")
    val key = contactOf(req)
    if (userByContact(key) != null) fail(422, "${key.substringAfter(':')} is already registered")
    val email = req.param("email")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
    if (email != null && userByContact("email:$email") != null) fail(422, "$email is already registered")
    val phone = req.param("phone")?.takeIf { it.isNotBlank() }?.let {
        val full = normalizePhone(req.param("country_key") ?: "+966", it)
        obj("code" to "+966", "number" to full.removePrefix("+966").toLong(), "country" to "SA")
    }
    val user = obj("id" to newId(), "first_name" to first, "last_name" to req.param("last_name").orEmpty(), "email" to email,
        "phone" to phone, "gender" to "male", "points" to 0, "wishlist" to arr(emptyList()))
    users[user.lng("id")!!] = user
    html("Welcome, $first", "<p>Your account <span id=\"user\">${user.lng("id")}</span> is ready. Log in with the app.</p>")
} catch (e: HttpError) {
    html("Registration failed", "<p id=\"error\">${esc(e.message)}</p>", e.status)
}

internal fun StoreServer.webApp(req: Request): Reply = html(store.str("name")!!,
    "<p>${products.size} products in ${categories.values.count { it.lng("parent") == null }} categories.</p><ul>" +
        categories.values.filter { it.lng("parent") == null }.joinToString("") {
            "<li><a href=\"${req.baseUrl}categories/${it.lng("id")}/products\">${esc(it.str("name"))}</a></li>"
        } + "</ul>")

// ---- loyalty program -------------------------------------------------------------------------------------

internal fun StoreServer.loyaltyJson(req: Request): JsonObject {
    val user = optionalUser(req, strict = true)
    val done = user?.list("completedWays")?.map { it.asString }.orEmpty()
    return obj(
        "status" to true, "name" to loyalty.str("name"), "description" to loyalty.str("description"),
        "image" to abs(req, loyalty.str("image")),
        "message" to (user?.let { "You have ${it.lng("points")} points" } ?: "Log in to collect points"),
        "customer" to user?.let { userJson(it) },
        "points" to loyalty.objects("ways").map { w ->
            w.copy().apply {
                addProperty("isCompleted", w.str("key") in done)
                if (w.str("key") == "share_twitter_108") addProperty("shareStoreUrl", "${req.baseUrl}app")
            }
        },
        "prizes" to loyalty.objects("prizes").map { group ->
            obj("title" to group.str("title"), "items" to group.objects("items").map { item ->
                item.copy().apply {
                    remove("discount")
                    item.lng("productID")?.let { pid ->
                        addProperty("isProductAvailable", (products[pid]?.lng("quantity") ?: 0) > 0)
                        addProperty("image", "${req.baseUrl}images/p$pid-1.png")
                    }
                    // This stub always sets hasNotifiedSubscribed to false, because it records no
                    // prize subscriptions.
                    addProperty("hasNotifiedSubscribed", false)
                }
            })
        }
    )
}

/** Adds the points of a way to earn; each way counts once, except product reviews. */
internal fun StoreServer.earn(user: JsonObject, key: String): Long {
    val way = loyalty.objects("ways").firstOrNull { it.str("key") == key } ?: fail(404, "No way to earn called $key")
    val done = user.list("completedWays").map { it.asString }
    if (key in done && key != "submit_product_review_109") fail(422, "You already earned the points of ${way.str("name")}")
    user.add("completedWays", arr((done + key).distinct()))
    user.addProperty("points", user.lng("points")!! + way.lng("points")!!)
    return way.lng("points")!!
}

internal fun StoreServer.earnPoints(req: Request): Reply {
    val user = requireUser(req)
    val got = earn(user, req.param("key") ?: fail(422, "key is missing"))
    return ok(loyaltyJson(req), "You earned $got points")
}

internal fun StoreServer.spendPoints(user: JsonObject, prize: JsonObject) {
    val have = user.lng("points")!!
    val cost = prize.lng("costPoints")!!
    if (have < cost) fail(422, "You need ${cost - have} more points for ${prize.str("name")}")
    user.addProperty("points", have - cost)
}

/** Redeems a prize into the customer's open cart. */
internal fun StoreServer.redeemPrize(req: Request): Reply {
    val user = requireUser(req)
    val c = openCartOf(user.lng("id")!!)
    val prize = prizeItem(req.long("prize_id") ?: req.long("loyalty_prize_id") ?: fail(422, "prize_id is missing"))
        ?: fail(404, "No prize ${req.param("prize_id")}")
    if (c.prize != null) fail(422, "A prize is already applied to your cart")
    spendPoints(user, prize)
    prize.lng("productID")?.let { pid -> c.items.add(StoreServer.CartItem(newId(), pid, 1, null, JsonObject()).apply { free = true }) }
    c.prize = prize
    return ok(obj("prize" to prize, "points" to user.lng("points"), "cart" to cartJson(c, req)), "${prize.str("name")} is in your cart")
}
