/*
 * Holds a shared, volatile FirebaseAnalytics reference and a shared lock object.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {

    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();
}
