/*
 * Interface for objects that expose a Date through getDate.
 */
package messaging;

import java.util.Date;

public interface Timestamped {

    Date getDate();
}
