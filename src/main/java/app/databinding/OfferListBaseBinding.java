/*
 * Abstract data-binding base that pairs an offer header and a tags title with a container and a
 * list, all set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

public abstract class OfferListBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final OfferHeaderView headerView;
    public final RecyclerView recyclerView;
    public final TagsOfferTitle tagsTitle;

    /**
     * Zero observed local fields are passed up, so the base class tracks no observables.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    /**
     * The parameters follow this order, not the field order, so subclasses must pass the views the
     * same way.
     */
    public OfferListBaseBinding(Object bindingComponent, View root, OfferHeaderView headerView, ConstraintLayout container, RecyclerView recyclerView, TagsOfferTitle tagsTitle) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.headerView = headerView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tagsTitle = tagsTitle;
    }

}
