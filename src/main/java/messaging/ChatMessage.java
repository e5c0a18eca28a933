/*
 * Abstract timestamped message that carries a MessageData alongside the date kept by its base
 * class.
 */
package messaging;

import java.util.Date;

public abstract class ChatMessage extends BaseTimestamped {
    public final MessageData data;

    public ChatMessage(Date date, String text, MessageData data) {
        super(date, text);
        this.data = data;
    }
}
