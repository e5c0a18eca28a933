package com.google.firebase.messaging;

/**
 * Stands in for a non-public firebase-messaging type that yields the result of a blocking request.
 */
public interface n_2 {
    Object a() throws Exception;
}
