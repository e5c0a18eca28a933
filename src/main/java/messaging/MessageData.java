/*
 * Serializable value holding a name, a label, an avatar flag and a boxed Integer token, all final.
 */
package messaging;

import java.io.Serializable;

public final class MessageData implements Serializable {
    public final String name;
    public final String label;
    public final boolean avatar;
    public final Integer token;

    public MessageData(String name, String label, boolean showAvatar, Integer token) {
        this.name = name;
        this.label = label;
        this.avatar = showAvatar;
        this.token = token;
    }
}
