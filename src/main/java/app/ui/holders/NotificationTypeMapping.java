/*
 * Builds a table, indexed by Notification.Type ordinal, that gives Order, Comment, Rating and
 * Campaign the case numbers 1 to 4; every other constant stays 0. Each assignment catches
 * NoSuchFieldError, so an enum missing one of these constants at runtime leaves that slot at 0 and
 * class setup still finishes.
 */
package app.ui.holders;

import com.elmerio.models.Notification;

public abstract class NotificationTypeMapping {

    public static final int[] $SwitchMap$com$elmerio$models$Notification$Type;

    static {
        int[] mapping = new int[Notification.Type.values().length];
        try {
            mapping[Notification.Type.Order.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Notification.Type.Comment.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Notification.Type.Rating.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Notification.Type.Campaign.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$elmerio$models$Notification$Type = mapping;
    }
}
