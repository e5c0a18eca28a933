package app.base.ui;

import com.google.gson.o_2;

import orders.OrderAction;

public abstract class WeekDataAccess {
    /**
     * Calls fetchWeek with the default arguments 1 and 12.
     */
    public static o_2 fetchWeekDefault(WeekDataAccess weekData, OrderAction whichTime, long timeOfOrders) {
        return weekData.fetchWeek(whichTime, timeOfOrders, 1, 12);
    }

    /**
     * Calls storeWeek with the default arguments 1 and 12.
     */
    public static void storeWeekDefault(WeekDataAccess weekData, o_2 weekValue, OrderAction whichTime, long timeOfOrders) {
        weekData.storeWeek(weekValue, whichTime, timeOfOrders, 1, 12);
    }

    public abstract o_2 fetchWeek(OrderAction whichTime, long timeOfOrders, int x, int y);

    public abstract void storeWeek(o_2 weekValue, OrderAction whichTime, long timeOfOrders, int which, int max);

    /**
     * Reports whether data exists for whichTime.
     */
    public abstract boolean hasWeek(OrderAction whichTime);
}
