/*
 * Looks up video thumbnails in the MediaStore for a content URI and returns the query cursor. It
 * requests only the thumbnail data column, filtered to kind 1.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailSource implements ThumbnailSource {

    public static final String[] PROJECTION = new String[] { MediaStore.Video.Thumbnails.DATA };

    public final ContentResolver resolver;

    public VideoThumbnailSource(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor getThumbnailCursor(Uri uri) {
        // The URI's last path segment serves as the video id, so the URI must end with that id.
        String[] argument = { uri.getLastPathSegment() };
        return resolver.query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                PROJECTION,
                "kind = 1 AND video_id = ?",
                argument, null
        );
    }
}
