/*
 * Stores one cart record as JSON in the app's default shared preferences. Every write goes through
 * saveCart, and saveCount reads the stored record, changes only its count and writes it back.
 */
package app.storage

import android.content.Context
import android.preference.PreferenceManager
import com.elmerio.models.GenerateCart
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.StringReader

/**
 * Keeps the current cart (its id, item count and assign state) as JSON under "generate_cart".
 */
class CartStorage(val context: Context) {

    /**
     * Nothing saved reads as empty text, for which Gson returns null rather than a cart.
     */
    fun getCart(): GenerateCart? {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val json = JsonReader(StringReader(preferences.getString("generate_cart", "").orEmpty()))
        // Lenient parsing accepts JSON that strict mode rejects, such as unquoted names.
        json.isLenient = true
        return Gson().fromJson(json, GenerateCart::class.java)
    }

    fun getCartId(): Long? = getCart()?.cartId

    fun saveCart(cart: GenerateCart) {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().putString("generate_cart", Gson().toJson(cart)).apply()
    }

    /**
     * Replaces the whole record, so every field except the id takes the constructor's defaults.
     */
    fun saveCartId(cartId: Long) = saveCart(GenerateCart(cartId))

    /**
     * Keeps the stored cart's id and assign state and writes its item count (null as 0). The
     * callers' flag (true for the add-to-cart results) is not the assign state: a guest's cart
     * stays unassigned until the login's AssignCartAction gives it to the customer.
     */
    fun saveCount(count: Int?, @Suppress("UNUSED_PARAMETER") changed: Boolean) {
        // With no stored cart a default one is used, so a count is saved even before a cart
        // exists.
        val cart = getCart() ?: GenerateCart()
        saveCart(cart.copy(count = count ?: 0))
    }

    fun clearCart() {
        val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        preferences.edit().remove("generate_cart").apply()
    }
}
