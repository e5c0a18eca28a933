/*
 * Sets how many grid columns each item spans. Position 0 takes 3 spans on tablets and 2 otherwise,
 * and every other position takes 1.
 */
package app.brand;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.AppUtilsKt;

public final class TabletSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;

    public TabletSpanSizeLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getSpanSize(int position) {
        // The tablet check runs on every call for position 0. A null context counts as not a
        // tablet, so that item then gets 2 spans.
        if (position == 0) {
            boolean isTablet = false;

            Context context = recyclerView.getContext();
            if (context != null) {
                isTablet = AppUtilsKt.isTablet(context);
            }

            if (isTablet) {
                return 3;
            } else {
                return 2;
            }
        }

        return 1;
    }
}
