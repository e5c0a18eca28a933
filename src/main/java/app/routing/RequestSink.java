/*
 * Receives metadata entries one at a time.
 */
package app.routing;

import metadata.MetadataEntry;

public interface RequestSink {
    void accept(MetadataEntry input);
}
