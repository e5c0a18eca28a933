package com.google.firebase.messaging;

/**
 * Stands in for a non-public firebase-messaging type: the lock that guards its broadcast
 * processor's service connection.
 */
public final class i_2 {
    public static final Object c = new Object();

    private i_2() {
    }
}
