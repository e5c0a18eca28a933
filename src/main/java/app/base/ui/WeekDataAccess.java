/*
 * Abstract store for week data as JsonObject values, taking a CacheType and a long, with fetching,
 * storing and presence checks left to subclasses. The static helpers supply 1 and 12 for the last
 * two arguments, and the instance overloads forward to them so those defaults live in one place.
 */
package app.base.ui;

import com.google.gson.JsonObject;

import app.prefs.CacheType;

public abstract class WeekDataAccess {
    /**
     * Calls fetchWeek with the default arguments 1 and 12.
     */
    public static JsonObject fetchWeekDefault(WeekDataAccess weekData, CacheType whichTime, long timeOfOrders) {
        return weekData.fetchWeek(whichTime, timeOfOrders, 1, 12);
    }

    /**
     * Calls storeWeek with the default arguments 1 and 12.
     */
    public static void storeWeekDefault(WeekDataAccess weekData, JsonObject weekValue, CacheType whichTime, long timeOfOrders) {
        weekData.storeWeek(weekValue, whichTime, timeOfOrders, 1, 12);
    }

    public JsonObject fetchWeekDefault(CacheType whichTime, long timeOfOrders) {
        return fetchWeekDefault(this, whichTime, timeOfOrders);
    }

    public void storeWeekDefault(JsonObject weekValue, CacheType whichTime, long timeOfOrders) {
        storeWeekDefault(this, weekValue, whichTime, timeOfOrders);
    }

    public abstract JsonObject fetchWeek(CacheType whichTime, long timeOfOrders, int x, int y);

    /**
     * The default helper passes 1 as which and 12 as max.
     */
    public abstract void storeWeek(JsonObject weekValue, CacheType whichTime, long timeOfOrders, int which, int max);

    public abstract boolean hasWeek(CacheType whichTime);
}
