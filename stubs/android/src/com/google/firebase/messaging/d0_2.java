package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands in for firebase-messaging's non-public WithinAppServiceConnection.BindRequest: an intent
 * waiting for the in-app service, finished through its task source.
 */
public final class d0_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
