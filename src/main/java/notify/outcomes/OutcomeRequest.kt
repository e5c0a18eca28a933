/*
 * Holds the client and leaves the actual sending to subclasses.
 */
package notify.outcomes

import com.onesignal.m3_2
import com.onesignal.u3_2
import org.json.JSONObject

abstract class OutcomeRequest(val client: m3_2) {
    abstract fun send(jsonObject: JSONObject, responseHandler: u3_2)
}
