/*
 * Animator listener for hiding the footer. It marks the host EXITING when the animation starts.
 * When it ends, it restores the footer's original top margin, hides the footer and gives the list
 * bottom room for the input box, then marks the host EXITED.
 */
package messaging.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final z5.l_2 host;
    public final ViewGroup.MarginLayoutParams params;
    public final RecyclerView recycler;
    public final View footer;
    public final InputBox inputBox;

    public final int initialTopMargin;
    public final int initialBottomPadding;

    public CollapseAnimatorListener(
            z5.l_2 host,
            ViewGroup.MarginLayoutParams params,
            RecyclerView recycler,
            View footer,
            InputBox inputBox
    ) {
        this.host = host;
        this.params = params;
        this.recycler = recycler;
        this.footer = footer;
        this.inputBox = inputBox;

        // Both values are captured at construction, before the animation changes them, so the end
        // handler restores from a fixed base. Repeated end calls therefore never add up.
        initialTopMargin = params.topMargin;
        initialBottomPadding = recycler.getPaddingBottom();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        params.topMargin = initialTopMargin;

        // Setting the params again applies the restored margin, which was changed in place.
        footer.setLayoutParams(params);

        footer.setVisibility(View.GONE);

        // For example, a starting padding of 8 with an input box 56 high gives 64.
        final int paddingBottom = this.initialBottomPadding + inputBox.getHeight();

        recycler.setPadding(
                recycler.getPaddingLeft(),
                recycler.getPaddingTop(),
                recycler.getPaddingRight(),
                paddingBottom
            );

        host.i = TransitionState.EXITED;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        host.i = TransitionState.EXITING;
    }
}
