/*
 * Holds player settings as a JSON object; toString returns its JSON text, and DEFAULT is built
 * once from a builder.
 */
package player

import org.json.JSONObject

class PlayerOptions(val playerOptions: JSONObject) {
    override fun toString(): String {
        return playerOptions.toString()
    }

    companion object {
        val DEFAULT = PlayerOptions(
            PlayerOptionsBuilder().apply {
                put(1, "controls")
            }.json

        )
    }

}
