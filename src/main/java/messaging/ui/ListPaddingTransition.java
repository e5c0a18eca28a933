/*
 * Transition listener for showing the footer. When the transition starts it marks the host
 * ENTERING. When it finishes, it pushes the list content below the footer, sets the bottom padding
 * and marks the host ENTERED.
 */
package messaging.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class ListPaddingTransition extends r5.x_2 {
    public final z5.l_2 host;
    public final RecyclerView recycler;
    public final View footer;
    public final InputBox inputBox;
    public final int initialPaddingTop;

    public ListPaddingTransition(
            z5.l_2 host,
            RecyclerView recycler,
            View footer,
            InputBox inputBox
    ) {
        this.host = host;
        this.recycler = recycler;
        this.footer = footer;
        this.inputBox = inputBox;

        // Captured once, so repeated calls to a() do not keep adding the footer height on top of a
        // padding that has already grown.
        initialPaddingTop = recycler.getPaddingTop();
    }

    @Override
    public final void a(r5.w_2 transition) {
        final int left = recycler.getPaddingLeft();
        final int top = recycler.getPaddingTop();
        final int right = recycler.getPaddingRight();

        // Initial top padding plus the footer height, e.g. padding 8 with footer 40 gives 48.
        final int bottom1 = footer.getHeight() + initialPaddingTop;
        final int bottom2 = inputBox.getHeight();
        // This is the space left under the content. For example, a height of 1000 with a scroll
        // range of 600 and a top padding of 8 gives 392. Content taller than the list makes it
        // negative.
        final int bottom3 = recycler.getHeight() - recycler.computeVerticalScrollRange() - initialPaddingTop;
        // With the 392 above and an input box 56 high, 392 wins. When the content overflows, the
        // input-box height wins.
        final int bottom = Math.max(bottom2, bottom3);

        recycler.setPadding(left, bottom1, right, bottom);

        host.i = TransitionState.ENTERED;
    }

    @Override
    public final void c(r5.w_2 transition){
        host.i = TransitionState.ENTERING;
    }
}
