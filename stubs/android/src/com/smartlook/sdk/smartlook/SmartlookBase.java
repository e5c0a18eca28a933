package com.smartlook.sdk.smartlook;

/**
 * Stand-in for the Smartlook SDK (com.smartlook, Smartlook's own repository, not served on Maven Central): no
 * session is recorded here; setupAndStartRecording records the project key it was given. The
 * builders of its log messages that the app calls give empty messages, as nothing is logged.
 */
public class SmartlookBase {

    private static String apiKey;

    public static void setupAndStartRecording(String apiKey) {
        SmartlookBase.apiKey = apiKey;
    }

    public static String C0() {
        return "";
    }

    public static String n() {
        return "";
    }

    public static String v() {
        return "";
    }

    public static String B() {
        return "";
    }

    public static String m0() {
        return "";
    }

    public static String E() {
        return "";
    }

    public static String Z() {
        return "";
    }

    public static String J() {
        return "";
    }

    public static String Q() {
        return "";
    }

    public static String G() {
        return "";
    }
}
