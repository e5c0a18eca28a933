/*
 * Abstract data-binding base that keeps an offer header view, a container layout and a tags title,
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

public abstract class OfferHeaderBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final OfferHeaderView headerView;
    public final TagsOfferTitle tagsTitle;

    /**
     * Zero observed local fields are passed up, so no observable object is registered with the
     * base class.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    public OfferHeaderBaseBinding(Object bindingComponent, View root, OfferHeaderView headerView, ConstraintLayout container, TagsOfferTitle tagsTitle) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.headerView = headerView;
    this.container = container;
    this.tagsTitle = tagsTitle;
    }

}
