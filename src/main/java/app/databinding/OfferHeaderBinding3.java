/*
 * Holds an offer header view, a constraint container, a list and a tag title view, stored from the
 * constructor for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

public abstract class OfferHeaderBinding3 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final OfferHeaderView headerView;
    public final ConstraintLayout main;
    public final RecyclerView recyclerView;
    public final TagsOfferTitle titleView;

    public OfferHeaderBinding3(Object _bindingComponent, View _root
            , OfferHeaderView offerHeaderView, ConstraintLayout constraintLayout, RecyclerView rcv,
                                 TagsOfferTitle titleView) {
        // Zero observed fields, matching LOCAL_FIELD_COUNT; the constraintLayout and rcv arguments
        // are kept as main and recyclerView.
        super(_bindingComponent, _root, 0);
        this.headerView = offerHeaderView;
        this.main = constraintLayout;
        this.recyclerView = rcv;
        this.titleView = titleView;
    }
}
