package com.smartlook.sdk.smartlook;

/**
 * Stand-in for the Smartlook SDK (com.smartlook, Smartlook's own repository, not served on Maven Central): no
 * session is recorded here; setupAndStartRecording records the project key it was given.
 */
public class SmartlookBase {

    private static String apiKey;

    public static void setupAndStartRecording(String apiKey) {
        SmartlookBase.apiKey = apiKey;
    }
}
