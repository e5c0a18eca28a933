/*
 * Reads metadata entries from a Java object stream, which holds a count followed by that many
 * entries, each filled by MetadataEntry.readExternal. A null stream yields an empty list. A count
 * that produces no entries, or an IOException, ends in IllegalStateException. The given stream is
 * closed in every non-null case.
 */
package app.io;

import metadata.MetadataEntry;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    public static List<MetadataEntry> readMetadata(InputStream is) {
        if (is == null) {
            return Collections.emptyList();
        }

        ObjectInputStream stream = null;
        try {
            stream = new ObjectInputStream(is);
            List<MetadataEntry> entities = new ArrayList<>();
            // A zero or negative count skips the loop and ends in the empty-metadata error.
            int size = stream.readInt();
            for (int i = 0; i < size; i++) {
                MetadataEntry entity = new MetadataEntry();
                entity.readExternal(stream);
                entities.add(entity);
            }

            if (!entities.isEmpty()) {
                return entities;
            } else {
                throw new IllegalStateException("Empty metadata");
            }
        } catch (IOException e) {
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            // Closing the ObjectInputStream also closes the stream it wraps. If its constructor
            // failed, the raw stream is closed directly instead. Errors on close are logged and
            // not rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            } else {
                try {
                    is.close();
                } catch (IOException e) {
                    logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            }
        }
    }
}
