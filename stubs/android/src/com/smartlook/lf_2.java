package com.smartlook;

/**
 * Stands in for a Smartlook SDK type (Smartlook's own repository, not served on Maven Central): its
 * supplier of a log message, built only when the message is logged.
 */
public final class lf_2 {

    private lf_2() {
    }

    public interface b_2 {
        String a();
    }
}
