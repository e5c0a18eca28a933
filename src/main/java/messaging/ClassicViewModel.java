/*
 * Chat view model that keeps view-side state in observable holders and passes user events to a
 * shared listener. The constructor sizes the item list from the configuration list and hands each
 * configuration entry to TypeChecks.check. It then fills in bot details when the messaging
 * configuration has none, and finally creates one holder per piece of view state. onEvent appends
 * every event to the listener's event list before any type-specific handling, so the listener
 * receives events in arrival order.
 */
package messaging;

import android.content.res.Resources;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import support.TypeChecks;
import text.StringChecks;

/** Handles communication between the view and the rest of the chat. */
public final class ClassicViewModel implements OrderItemsAdapter {
    public final ArrayList items;
    public final Listener2 Listener2;
    public final i0_2 liveMessages;
    public final i0_2 liveRunning;
    public final i0_2 liveStatus;
    public final i0_2 liveConnectionState;
    public final i0_2 liveHint;
    public final i0_2 liveInputType;
    public final i0_2 liveInputSettings;
    public final i0_2 liveUpdates;
    public final h0_2 liveEvents;
    public final h0_2 liveDialogs;
    public final h0_2 liveBanners;

    static {
        InputSettings inputSettings = new InputSettings();
        new InputFieldUpdate("", Boolean.TRUE, inputSettings, 131073);
        new InputFieldClear();
    }

    public ClassicViewModel(
        Resources resources, List<Object> configuration, MessagingConfiguration config, Listener2 Listener2) {

        this.items = new ArrayList<>(configuration.size());
        for (Object event : configuration) {
            TypeChecks.check(event);
        }

        this.Listener2 = Listener2;
        config.getConfigurations();
        // Defaults are written back into config, so later readers of the same configuration object
        // see them. The name comes from botName when StringChecks.hasLength accepts it, otherwise
        // from the string resource botNameRes. The label is fixed to ANSWER_BOT and the avatar
        // flag is true.
        if (config.botDetails == null) {
            config.botDetails = new MessageData(StringChecks.hasLength(config.botName) ? config.botName : resources.getString(config.botNameRes), "ANSWER_BOT", true, config.botToken);
        }
        new LinkedHashMap<>();
        this.liveMessages = new i0_2();
        this.liveRunning = new i0_2();
        this.liveStatus = new i0_2();
        this.liveConnectionState = new i0_2();
        this.liveHint = new i0_2();
        this.liveInputType = new i0_2();
        this.liveInputSettings = new i0_2();
        this.liveUpdates = new i0_2();
        // These three holders are built with an argument of 1, unlike the argument-free i0_2
        // holders above.
        this.liveEvents = new h0_2(1);
        this.liveDialogs = new h0_2(1);
        this.liveBanners = new h0_2(1);
    }

    @Override public void onEvent(MessagingEvent event) {
        // Recorded before the type comparison, so every event type reaches the listener,
        // transfer-option clicks included.
        Listener2.events.add(event);
        if (event.type.equals("transfer_option_clicked")) {
            TransferOptionClickedEvent clicked = (TransferOptionClickedEvent) event;
            Iterator iterator = this.items.iterator();
            if (iterator.hasNext()) {
                TypeChecks.check(iterator.next());
                throw null;
            }
        }
    }
}
