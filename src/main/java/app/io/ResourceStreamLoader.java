/*
 * Opens a classpath resource through this class's getResourceAsStream. When the resource is not
 * found, it logs a warning and returns null.
 */
package app.io;

import metadata.ResourceOpener;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader
        implements ResourceOpener {

    public static final Logger logger = Logger.getLogger(ResourceStreamLoader.class.getName());

    @Override
    public final InputStream openResource(String path) {
        // A path without a leading slash resolves relative to this class's package.
        InputStream is = ResourceStreamLoader.class.getResourceAsStream(path);

        if (is == null) {
            logger.log(Level.WARNING, String.format("File %s not found", path));
        }

        return is;
    }
}
