/*
 * Abstract base that keeps a creation Date in a final field and returns it from the final getDate.
 */
package messaging;

import java.util.Date;

public abstract class BaseTimestamped implements Timestamped {

    public final Date date;

    public BaseTimestamped(Date timestamp, String id) {
        this.date = timestamp;
    }

    @Override public final Date getDate() {
        return date;
    }
}
