package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served on Maven Central): a row of stars
 * filled up to the rating, from the left or (gravity Right) from the right. Unless it is an indicator, a touch
 * sets the rating in whole stars; the listener hears every change, with fromUser true for a touch. No animation.
 */
public class SimpleRatingBar extends View {

    public enum Gravity {
        Left,
        Right
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    /**
     * Fixed at five with no setter here, while the library lets the number of stars be set from
     * XML or code.
     */
    private int numberOfStars = 5;
    private float rating;
    private Gravity gravity = Gravity.Left;
    private int fillColor = 0xFFFFB300;
    private int borderColor = 0xFFFFB300;
    private int emptyColor = 0xFFE0E0E0;
    private boolean indicator;
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are not read here, unlike the library, which takes its stars, rating, colours
     * and gravity from its srb_ attributes; every instance starts with the field defaults above.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numberOfStars, rating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, this.rating, false);
        }
    }

    public Gravity getGravity() {
        return gravity;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setFillColor(int color) {
        fillColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public boolean isIndicator() {
        return indicator;
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(24);
        int width = numberOfStars * size + (numberOfStars - 1) * dp(4) + getPaddingLeft() + getPaddingRight();
        int height = size + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float gap = dp(4);
        float left = rowLeft(size, gap);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numberOfStars; i++) {
            float x = left + i * (size + gap);
            int counted = gravity == Gravity.Left ? i : numberOfStars - 1 - i;
            float part = Math.max(0f, Math.min(1f, rating - counted));
            starPath(x, top, size);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            if (part > 0f) {
                canvas.save();
                if (gravity == Gravity.Left) {
                    canvas.clipRect(x, top, x + size * part, top + size);
                } else {
                    canvas.clipRect(x + size * (1f - part), top, x + size, top + size);
                }
                paint.setColor(fillColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(borderColor);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        float size = starSize();
        float gap = dp(4);
        float left = rowLeft(size, gap);
        float offset = gravity == Gravity.Left
                ? event.getX() - left
                : left + numberOfStars * size + (numberOfStars - 1) * gap - event.getX();
        // A touch rounds up to a whole star here, while the library rounds to its configurable
        // step size, which can be a fraction of a star.
        float touched = Math.max(0f, Math.min(numberOfStars, (float) Math.ceil(offset / (size + gap))));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                rating = touched;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                rating = touched;
                invalidate();
                if (listener != null) {
                    listener.onRatingChanged(this, rating, true);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** The side of a star: the row fits the view's width and height, and is 24dp when the view wraps it. */
    private float starSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * dp(4);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(width / numberOfStars, height));
    }

    private float rowLeft(float size, float gap) {
        float row = numberOfStars * size + (numberOfStars - 1) * gap;
        return gravity == Gravity.Left ? getPaddingLeft() : getWidth() - getPaddingRight() - row;
    }

    /** A five-pointed star inside the square at (x, y) of the given side. */
    private void starPath(float x, float y, float size) {
        star.reset();
        float cx = x + size / 2f;
        float cy = y + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.toRadians(-90 + point * 36);
            float radius = point % 2 == 0 ? outer : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (point == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
