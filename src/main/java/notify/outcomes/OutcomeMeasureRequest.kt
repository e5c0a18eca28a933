/*
 * Picks one of two outcome endpoint paths from the type given at construction. It then hands the
 * path, the JSON body and a response wrapper built from the client and handler to i_2.H.
 */
package notify.outcomes

import com.onesignal.i_2
import com.onesignal.m2_2
import com.onesignal.m3_2
import com.onesignal.u3_2
import org.json.JSONObject

class OutcomeMeasureRequest(client: m3_2, type: Int) : OutcomeRequest(client) {
    /**
     * Fixed at construction, so an instance always targets the same endpoint.
     */
    val type: Int

    init {
        this.type = type
    }

    // Type 0 posts to the measure endpoint, any other type to measure_sources.
    override fun send(jsonObject: JSONObject, responseHandler: u3_2) {
        when (type) {
            0 -> i_2.H(
                "outcomes/measure",
                jsonObject,
                m2_2(1, client, responseHandler)
            )
            else -> i_2.H(
                "outcomes/measure_sources",
                jsonObject,
                m2_2(1, client, responseHandler)
            )
        }
    }
}
