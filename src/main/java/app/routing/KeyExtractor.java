/*
 * Derives a lookup key from a metadata entry.
 */
package app.routing;

import metadata.MetadataEntry;

public interface KeyExtractor {
    Object extractKey(MetadataEntry entry);
}
