/*
 * Holds a root layout, a RecyclerView and a title text for a titled list section. Subclasses
 * supply the views in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractRecyclerBinding2 extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleText;

    /**
     * The root, list and title are taken in that order. The binding observes no fields.
     */
    public AbstractRecyclerBinding2(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, ElmerioTextView elmerioTextView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = elmerioTextView;
    }
}
