package messaging;

import java.util.ArrayList;

/** Buffer of chat messages. */
public final class MessageBuffer {
    /**
     * ArrayList is unsynchronized, so concurrent access needs external locking.
     */
    public final ArrayList<Timestamped> messages = new ArrayList<>();

}
