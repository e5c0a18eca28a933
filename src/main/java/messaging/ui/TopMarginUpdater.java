/*
 * Animator update listener that moves a view's top margin frame by frame.
 */
package messaging.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class TopMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams params;
    public final View view;

    public TopMarginUpdater(ViewGroup.MarginLayoutParams layoutParams, View view) {
        this.params = layoutParams;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as one created with ofInt does; any other
        // value type fails this cast.
        final int value = (int) animation.getAnimatedValue();

        params.topMargin = value;

        // The params are changed in place, so without this request the new margin would not show.
        view.requestLayout();
    }
}
