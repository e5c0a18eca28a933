/*
 * Abstract binding pairing a header text view with a RecyclerView, plus a String title field.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final RecyclerView recyclerView;

    public final ElmerioTextView headerText;
    /**
     * This is a plain field, so setting it requests no rebind by itself.
     */
    public String title;
    public ListTitleBinding(Object buff, View root, RecyclerView recyclerView, ElmerioTextView headerText) {
        super(buff, root, noId);
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }
}
