package app.util2

import com.smartlook.lf_2
import com.smartlook.sdk.smartlook.SmartlookBridgeBase
import io.sentry.c2_2
import io.sentry.s2_2
import io.sentry.w1_2
import io.sentry.x1_2
import io.sentry.x_2
import mediautil.EventConsumer

class ExceptionReporter(@JvmField val exception: Exception) : EventConsumer, x1_2, lf_2.b_2 {
    override fun a(): String {
        return SmartlookBridgeBase.K0(exception)
    }

    /**
     * Any consumer that is not a LoyaltyPointTypeMap throws ClassCastException.
     */
    override fun accept(t: Any?) {
        (t as LoyaltyPointTypeMap).onError(exception)
    }

    override fun g(event: w1_2) {
        event.b(s2_2.WARNING)
        // The exception is reported with its own stack, so the report points to where the
        // exception was created.
        val throwable: Throwable = exception
        val instance = c2_2.c()
        instance.m(throwable, x_2())
    }
}
