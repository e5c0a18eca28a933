/*
 * Abstract holder for a daily-offer header: the offer view, its container, a tagged offer title
 * and a count-down text view, each stored once in the constructor. No bindings run here, and the
 * superclass is told that no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OfferHeaderBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    
    public final OfferHeaderView dailyOffer;
    
    public final ConstraintLayout dailyOfferContainer;
    
    public final TagsOfferTitle offerTitle;
    
    public final ElmerioTextView tvCountDown;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public OfferHeaderBinding2(Object databindingComponent, View _root, OfferHeaderView dailyOffer, ConstraintLayout dailyOfferContainer, TagsOfferTitle offerTitle, ElmerioTextView tvCountDown) {
        // A count of 0 observable local fields means no model change ever schedules a rebind for
        // this layout.
        super(databindingComponent, _root, 0);
        this.dailyOffer = dailyOffer;
        this.dailyOfferContainer = dailyOfferContainer;
        this.offerTitle = offerTitle;
        this.tvCountDown = tvCountDown;
    }
}
