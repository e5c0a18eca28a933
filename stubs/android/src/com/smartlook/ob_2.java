package com.smartlook;

/**
 * Stands in for a Smartlook SDK type (Smartlook's own repository, not served on Maven Central): the
 * builders of its log messages. The stand-in logs nothing, so each message is empty.
 */
public final class ob_2 {

    private ob_2() {
    }

    public static String t() {
        return "";
    }

    public static String u() {
        return "";
    }

    public static String o() {
        return "";
    }

    public static String m() {
        return "";
    }
}
