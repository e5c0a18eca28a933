/*
 * Wraps a BarcodeResult and, when a Matrix is supplied, maps the raw detection's corner points
 * through it. The constructor reads the Point array h from the raw object, cast to zzvj when
 * format is 0 and to zzu for every other format. It first reduces the points to an axis-aligned
 * Rect and maps that through the matrix, then maps each corner point and writes the new
 * coordinates back into the same Point objects. With a null matrix or a null point array, no point
 * is changed.
 */
package app.barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;

import barcodeapi.BarcodeBase;
import barcodeimpl.BarcodeResult;

public final class BarcodeBounds {
    /**
     * Same object passed to the constructor, exposed as its BarcodeBase type.
     */
    public final BarcodeBase barcode;

    public BarcodeBounds(BarcodeResult barcode, Matrix matrix) {
        this.barcode = barcode;
        AbstractSafeParcelable raw = barcode.data;
        Rect boundsRect = null;

        // Bounding box of the corner points
        switch (barcode.format) {
            case 0: {
                Point[] cornerPoints = ((zzvj) raw).h;
                if (cornerPoints != null) {
                    // The sentinels start at opposite extremes so the first point sets all four
                    // edges; for corners (10,20), (50,18), (52,60), (8,58) the loop ends with left
                    // 8, top 18, right 52, bottom 60.
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    for (int j = 0; j < cornerPoints.length; j += 1) {
                        Point cornerPoint = cornerPoints[j];
                        left = Math.min(left, cornerPoint.x);
                        right = Math.max(right, cornerPoint.x);
                        top = Math.min(top, cornerPoint.y);
                        bottom = Math.max(bottom, cornerPoint.y);
                    }
                    boundsRect = new Rect(left, top, right, bottom);
                }
                break;
            }
            default: {
                Point[] cornerPoints = ((zzu) raw).h;
                if (cornerPoints != null) {
                    int left = Integer.MAX_VALUE;
                    int top = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    for (int j = 0; j < cornerPoints.length; j += 1) {
                        Point cornerPoint = cornerPoints[j];
                        left = Math.min(left, cornerPoint.x);
                        right = Math.max(right, cornerPoint.x);
                        top = Math.min(top, cornerPoint.y);
                        bottom = Math.max(bottom, cornerPoint.y);
                    }
                    boundsRect = new Rect(left, top, right, bottom);
                }
                break;
            }
        }
        if (boundsRect != null && matrix != null) {
            RectF boundsRectF = new RectF(boundsRect);
            // mapRect replaces the rect with the bounding box of its mapped corners, so under a
            // rotation it can come out larger than the original.
            matrix.mapRect(boundsRectF);
            // The float-to-int casts truncate toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
            boundsRect.set((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom);
        }
        Point[] cornerPoints = (barcode.format == 0) ? ((zzvj) raw).h : ((zzu) raw).h;
        if (cornerPoints != null && matrix != null) {
            // Interleaved x, y values so the matrix can map all points at once
            float[] cornerPointValues = new float[cornerPoints.length * 2];
            for (int j = 0; j < cornerPoints.length; j++) {
                Point cornerPoint = cornerPoints[j];
                cornerPointValues[j * 2] = cornerPoint.x;
                cornerPointValues[j * 2 + 1] = cornerPoint.y;
            }
            matrix.mapPoints(cornerPointValues);
            for (int j = 0; j < cornerPoints.length; j += 1) {
                Point point = cornerPoints[j];
                // Writes into the Point objects held by the raw barcode, so later readers of h see
                // the mapped coordinates, truncated toward zero.
                point.set((int) cornerPointValues[j * 2], (int) cornerPointValues[j * 2 + 1]);
            }
        }
    }
}
