/*
 * Holds an image for processing in one of two forms: an android.media.Image with a caller-given
 * size and rotation, or a Bitmap whose size comes from the bitmap itself, with rotation 0. Both
 * constructors check rotation against 0, 90, 180 or 270. getPlanes2 reads planes only from the
 * Image form.
 */
package vision;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.common.internal.Preconditions;

import app.util.reflect.TaggedHolder;

public final class ImageProxy {

    /**
     * Image format as an {@link ImageFormat} constant, or -1 for bitmap input.
     */
    public final int format;
    public final int width;
    public final int height;
    public final int rotation;
    public volatile TaggedHolder imageHolder;
    public final Matrix transform;
    public volatile Bitmap bitmap;

    public ImageProxy(Image image, int width, int height, int rotationInDegrees) {

        this.imageHolder = new TaggedHolder(image, 5);

        this.width = width;

        this.height = height;

        checkRotation(rotationInDegrees);

        this.rotation = rotationInDegrees;

        // Image input always records YUV_420_888, whatever the Image's own format is.
        this.format = ImageFormat.YUV_420_888;

        this.transform = null;
    }
    public ImageProxy(Bitmap bitmap){
        Preconditions.j(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        checkRotation(0);
        this.rotation = 0;
        this.format = -1;
        this.transform = null;
    }

    public static void checkRotation(int rotation) {
        Preconditions.a(
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
                rotation == 0 || rotation == 90|| rotation == 180|| rotation == 270);
    }


    public final Image.Plane[] getPlanes2() {
        // An instance built from a Bitmap has no holder, so this returns null for it.
        if (imageHolder == null)
            return null;
        Image image =(Image) imageHolder.value;
        return image.getPlanes();
    }


}
