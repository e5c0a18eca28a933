/*
 * One object implements several callback interfaces, and the kind passed to the constructor picks
 * how most of its methods behave. a() returns a string from one of several static getters, and
 * accept logs a message about a value or an error. apply maps a value to a new one, test filters
 * Booleans or id-token pairs, and then returns a fixed number. Each kind-dependent method casts
 * its argument to the type that the kind expects, so a wrong argument type throws
 * ClassCastException. invoke, onComplete, onFailure and run act the same for every kind.
 */
package app.core

import com.google.android.exoplayer2.analytics.AnalyticsListener as EventListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime as EventSnapshot
import android.text.TextUtils
import android.util.Log
import com.google.android.datatransport.Transformer as SharedCallback
import campaigns.CampaignBatch
import fetchproto.FetchResponse as CampaignsResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.elmerio.features.mainActivity.MainActivity
import com.smartlook.lf_2
import com.smartlook.ob_2
import com.smartlook.sdk.smartlook.Smartlook
import com.smartlook.sdk.smartlook.SmartlookBase
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension as MessagingEvent
import io.reactivex.functions.Action as PlainAction
import io.reactivex.functions.Consumer as ValueConsumer
import io.reactivex.functions.Function as ValueMapper
import io.reactivex.functions.Predicate as ValuePredicate
import com.google.android.exoplayer2.util.ListenerSet.Event as ListenerEvent
import messages.ContentMessage
import io.reactivex.internal.operators.completable.CompletableEmpty as CompletedStream
import io.reactivex.internal.operators.maybe.MaybeEmpty as EmptyOptionalStream
import io.reactivex.Maybe as OptionalStream
import viewcompat.UiHelpers
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale

// One instance serves a single callback shape, selected by kind.
public class MultiCallback(public val kind: Int) : ValueConsumer<Any?>, ValueMapper<Any, Any>, ValuePredicate<Any?>,
    PlainAction, ListenerEvent<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>, OnFailureListener, lf_2.b_2, SharedCallback<Any, Any> {

    /**
     * Keeps only kind, and the snapshot and index are ignored.
     */
    public constructor(snapshot: EventSnapshot?, index: Int, kind: Int) : this(kind)

    /**
     * Kinds 14 to 28 each map to their own getter, and any other kind falls through to the default
     * getter.
     */
    override fun a(): String {
        return when (kind) {
            14 -> ob_2.t()
            15 -> ob_2.u()
            16 -> ob_2.o()
            17 -> ob_2.m()
            18 -> Smartlook.G0()
            19 -> Smartlook.I0()
            20 -> SmartlookBase.C0()
            21 -> SmartlookBase.n()
            22 -> SmartlookBase.v()
            23 -> SmartlookBase.B()
            24 -> SmartlookBase.m0()
            25 -> SmartlookBase.E()
            26 -> SmartlookBase.Z()
            27 -> SmartlookBase.J()
            28 -> SmartlookBase.Q()
            else -> SmartlookBase.G()
        }
    }

    /**
     * Every branch casts t before logging, so a value of the wrong type throws instead of being
     * logged. Kinds 0 and 1 log fixed text only, and every kind from 10 up takes the default
     * branch.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                t as Throwable
                Log.e("FIAM.Headless", "Impression store write failure")
            }
            1 -> {
                t as Throwable
                Log.e("FIAM.Headless", "Rate limiter client write failure")
            }
            2 -> {
                t as String
                UiHelpers.logDetail("Event Triggered: " + t)
            }
            3 -> {
                t as CampaignsResponse
                UiHelpers.logDetail("Fetched from cache")
            }
            4 -> {
                t as Throwable
                UiHelpers.logWarning("Cache read error: " + t.message)
            }
            5 -> {
                t as Throwable
                UiHelpers.logWarning("Impressions store read fail: " + t.message)
            }
            6 -> {
                t as Boolean
                UiHelpers.logMessage("App foreground rate limited ? : $t")
            }
            7 -> {
                t as Throwable
                UiHelpers.logWarning("Cache write error: " + t.message)
            }
            8 -> {
                t as CampaignsResponse
                // Locale.US keeps the number format the same on every device, so a response with 3
                // messages logs "Successfully fetched 3 messages from backend".
                UiHelpers.logMessage(String.format(Locale.US, "Successfully fetched %d messages from backend", t.messages().size))
            }
            9 -> {
                t as Throwable
                UiHelpers.logWarning("Service fetch error: " + t.message)
            }
            else -> {
                t as Throwable
                UiHelpers.logWarning("Impression store read fail: " + t.message)
            }
        }
    }

    /**
     * Kinds 0, 1, 5 and 8 have their own mappings, and every other kind treats t as a
     * MessagingEvent and encodes it to bytes.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                t as CampaignBatch
                return t.getContents()
            }
            1 -> {
                t as ContentMessage
                val i: Int = t.getContent().getDetailsCase().ordinal
                // Keeps only messages whose details case has an ordinal from 0 to 3. For example,
                // ordinal 4 is logged and mapped to an empty Maybe, while ordinal 2 becomes
                // Maybe.just(t).
                return if (i != 0 && i != 1 && i != 2 && i != 3) {
                    UiHelpers.logDetail("Filtering non-displayable message")
                    EmptyOptionalStream.INSTANCE
                } else {
                    OptionalStream.just(t)
                }
            }
            5 -> {
                t as Throwable
                // Any error is mapped to an already completed Completable, so the error goes no
                // further.
                return CompletedStream.INSTANCE
            }
            8 -> {
                // The byte array passes through unchanged.
                return t as ByteArray
            }
            else -> {
                t as MessagingEvent
                val byteArrayOutputStream = ByteArrayOutputStream()
                // An IOException during encoding is caught and ignored, so the result holds only
                // the bytes written before it, possibly none.
                try {
                    ProtoEncoderDoNotUse.encode(t, byteArrayOutputStream)
                } catch (ex: IOException) { }
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    override fun invoke(listener: Any) {
        // Only casts the listener, so a listener that is not an EventListener throws and any other
        // listener is left untouched.
        listener as EventListener
    }

    override fun onComplete(task: Task<Any?>) {
        val i = MainActivity.UNUSED_ZERO
        // Reads the task result and discards its string form, so no state changes.
        task.result?.toString()
    }

    override fun onFailure(exception: Exception) {
        // A null exception message is logged as an empty string.
        Log.e("QR Code", exception.message ?: "")
    }

    override fun run() {
        UiHelpers.logDetail("Wrote to cache")
    }

    override fun test(value: Any): Boolean {
        // Kind 6 passes a pair only when both its id and its token's token string are non-empty.
        // Every other kind casts the value to Boolean and passes only false, so false gives true.
        return when (kind) {
            3 -> {
                value as Boolean;
                !value
            }
            6 -> {
                value as IdTokenPair;
                !(TextUtils.isEmpty(value.id) || TextUtils.isEmpty(value.token.token))
            }
            else -> {
                value as Boolean;
                !value
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Returns 403 for kind 9 and -1 for any other kind, and the task is never read.
        return if (kind != 9) {
            val lock = com.google.firebase.messaging.i_2.c
            -1
        } else {
            val lock = com.google.firebase.messaging.i_2.c
            403
        }
    }
}
