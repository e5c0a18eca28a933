package com.elmerio.utils

import app.core2.BaseApplication
import com.google.firebase.FirebaseApp
import io.sentry.android.core.SentryAndroid
import logging.SentryLogger
import startup.ContextInitializer

class AppConfig : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate() so the localized application context exists before Sentry
        // starts.
        ContextInitializer.init(applicationContext)

        // The default Firebase app from the project values in res/values/firebase.xml, as Firebase's
        // init provider does on a build that merges its manifest.
        FirebaseApp.initializeApp(this)

        // DEFAULT_VALUE is 0, so tracesSampleRate is 0.0 and no performance traces are sampled.
        SentryAndroid.init(this, SentryLogger()) { it.tracesSampleRate = DEFAULT_VALUE.toDouble() }
    }
    companion object{
        const val DEFAULT_VALUE =0
    }
}
