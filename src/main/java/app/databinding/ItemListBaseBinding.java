/*
 * Abstract data-binding base that keeps an image, a container layout, a list and a title view as
 * final fields, set once by subclass constructors.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ItemListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ElmerioTextView titleView;

    /**
     * Zero observed local fields are passed up, so the base class tracks no observable objects for
     * this binding.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    /**
     * The argument order differs from the field order, so subclasses must pass the views in this
     * constructor's order.
     */
    public ItemListBaseBinding(Object bindingComponent, View root, ImageView imageView, ConstraintLayout container, RecyclerView recyclerView, ElmerioTextView titleView) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    }

}
