/*
 * Reports a view's content height, treating hidden views as zero and expanding scroll views to
 * their full child height.
 */
package ui.layout;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public final View view;
    public final boolean includePadding;
    public int height;

    public final int getContentHeight() {
        // The value 8 is View.GONE. A gone view takes no space, so it counts as zero height.
        if (this.view.getVisibility() == 8) {
            return 0;
        }
        if (this.view instanceof ScrollView) {
            // A scroll view's full height is its child's height plus its own vertical padding
            ScrollView sv;
            int height;
            sv = (ScrollView) this.view;
            // Assumes the scroll view has a child at index 0. With no child, getChildAt returns
            // null and this line throws.
            height = sv.getPaddingTop() + sv.getPaddingBottom() + sv.getChildAt(0).getMeasuredHeight();
            return height;
        }
        // A measured height is only valid after a measure pass; before one, it is zero.
        return this.view.getMeasuredHeight();
    }

    public ViewHeightMeasurer(View view, boolean includePadding) {
        this.view = view;
        this.includePadding = includePadding;
    }
}
