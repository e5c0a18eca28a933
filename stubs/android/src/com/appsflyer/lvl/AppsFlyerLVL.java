/*
 * Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer.lvl), which no
 * served registry has. The AppsFlyer SDK calls it inside a try; on the JVM its absence fails the
 * SDK's class verification instead. Being a licence check, this stand-in always refuses.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** Receives the verdict of checkLicense. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("licence not verified"));
    }
}
