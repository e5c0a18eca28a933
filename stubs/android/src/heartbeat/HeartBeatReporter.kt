package heartbeat

import android.content.Context
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.UserAgentPublisher
import java.util.concurrent.Executor

/**
 * Stands in for firebase-common's heart beat controller (its constructor is not public).
 */
class HeartBeatReporter(
    val context: Context,
    val persistenceKey: String,
    val consumers: Set<HeartBeatConsumer>,
    val userAgentProvider: Provider<UserAgentPublisher>,
    val executor: Executor,
)
