package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Stands in for firebase-messaging's non-public WakeLockHolder: releases the wake lock held for a
 * wakeful intent once its work is complete.
 */
public final class b0_2 {
    private b0_2() {}

    public static void a(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
