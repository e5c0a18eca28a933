/*
 * Groups the items, thumbnail source, callback and content resolver for a thumbnail request, and
 * also runs a static initializer when the class is loaded.
 */
package app.thumbnail;

import android.content.ContentResolver;

import io.sentry.hints.i_2;

import support.ThumbnailCallback;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailRequest {

    static {
        new i_2(23);
    }

    public final ThumbnailSource thumbnailSource;
    public final ThumbnailCallback callback;
    public final ContentResolver resolver;
    public final List items;

    public ThumbnailRequest(ArrayList items, ThumbnailSource thumbnailSource, ThumbnailCallback callback, ContentResolver resolver) {
        this.thumbnailSource = thumbnailSource;
        this.callback = callback;
        this.resolver = resolver;
        // The list reference is kept as passed, not copied, so later changes the caller makes to
        // it are visible here.
        this.items = items;
    }
}
