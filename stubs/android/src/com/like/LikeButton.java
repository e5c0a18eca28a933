package com.like;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for jd-alexander LikeButton (com.github.jd-alexander:LikeButton, not served on Maven Central): the
 * favourite heart. A click toggles the liked state and calls the {@link OnLikeListener}; the icon shows the like
 * drawable when liked and the unlike drawable when not. Until the app sets its own drawables, a plain placeholder
 * tells the two apart: a solid red circle when liked, a grey ring when not. No burst animation.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView icon;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only FrameLayout sees attrs and defStyleAttr here; the library also reads its own
        // attributes from them (icon type and size, like and unlike drawables, liked, enabled),
        // which this stub ignores.
        super(context, attrs, defStyleAttr);
        int size = dp(24);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
        likeDrawable = placeholder(true);
        unlikeDrawable = placeholder(false);
        setOnClickListener(this);
        showState();
    }

    @Override
    public void onClick(View view) {
        if (!isEnabled()) {
            return;
        }
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        showState();
    }

    public void setUnlikeDrawable(Drawable drawable) {
        unlikeDrawable = drawable;
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        likeListener = listener;
    }

    private void showState() {
        icon.setImageDrawable(liked ? likeDrawable : unlikeDrawable);
    }

    private Drawable placeholder(boolean filled) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        if (filled) {
            shape.setColor(0xFFE53935);
        } else {
            shape.setColor(0x00000000);
            shape.setStroke(dp(2), 0xFF9E9E9E);
        }
        return shape;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
