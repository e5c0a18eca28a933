/*
 * Drawable that fills its whole canvas with a repeating two-color checkerboard. buildPattern
 * paints one block of two by two tiles into a bitmap and installs it on the field paint as a
 * repeating BitmapShader, so draw needs only a single drawPaint. Alpha and color filter changes go
 * to that same paint, and getOpacity always returns OPAQUE.
 */
package ui.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import theme.ColorScheme;

/** Draws a checkerboard pattern. */
public final class CheckerboardDrawable extends Drawable {
    /**
     * Carries the checkerboard shader; draw, setAlpha and setColorFilter all act on it.
     */
    public final Paint paint;
    public final int tileSize;
    public final int light;
    public final int dark;

    public CheckerboardDrawable(ColorScheme colorScheme) {
        // Tile size and both colors come from the scheme before buildPattern reads them.
        tileSize = colorScheme.tileSize;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.light = colorScheme.lightTile;
        this.dark = colorScheme.darkTile;

        buildPattern();
    }

    public CheckerboardDrawable() {
        this.tileSize = 25;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.light = Color.WHITE;
        this.dark = 0xFFCBCBCB;

        buildPattern();
    }

    public final void buildPattern() {
        // The bitmap is two tiles wide and high, so a tileSize of 25 gives 50 by 50 pixels. A
        // tileSize of 0 or less makes createBitmap throw IllegalArgumentException.
        int drawSize = (tileSize * 2);
        Bitmap pattern = Bitmap.createBitmap(drawSize, drawSize, Bitmap.Config.ARGB_8888);
        Canvas patternCanvas = new Canvas(pattern);

        Rect drawArea = new Rect(0, 0, tileSize, tileSize);
        // A separate local paint draws the tiles, so the field paint ends up holding only the
        // shader.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(light);
        // Offsets accumulate on drawArea, so the order of these steps matters. This first
        // rectangle is the top-left tile, 0,0 to 25,25 when tileSize is 25.
        drawArea.offset(0, 0);
        patternCanvas.drawRect(drawArea, paint);

        // Moves to the bottom-right tile, 25,25 to 50,50, the second light square on the diagonal.
        drawArea.offset(tileSize, tileSize);
        patternCanvas.drawRect(drawArea, paint);

        paint.setColor(dark);
        // Moves left to the bottom-left tile, 0,25 to 25,50.
        drawArea.offset(-tileSize, 0);
        patternCanvas.drawRect(drawArea, paint);

        // Moves to the top-right tile, 25,0 to 50,25, completing the dark diagonal.
        drawArea.offset(tileSize, -tileSize);
        patternCanvas.drawRect(drawArea, paint);

        BitmapShader shader =
                new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.paint.setShader(shader);
    }

    @Override public void draw(Canvas canvas) {
        canvas.drawPaint(paint);
    }

    @Override public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
