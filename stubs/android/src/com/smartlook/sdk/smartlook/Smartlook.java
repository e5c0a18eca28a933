package com.smartlook.sdk.smartlook;

/**
 * Stand-in for the Smartlook SDK's entry class (Smartlook's own repository, not served on Maven
 * Central): only the builders of its log messages that the app calls. The stand-in logs nothing, so
 * each message is empty.
 */
public class Smartlook extends SmartlookBase {

    public static String G0() {
        return "";
    }

    public static String I0() {
        return "";
    }
}
