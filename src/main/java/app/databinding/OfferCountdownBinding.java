/*
 * Abstract holder for an offer dialog header. It has an offer icon, an expiry date text and a
 * countdown row of days, hours, minutes and seconds texts split by three separator texts, all
 * inside a root ConstraintLayout. The constructor stores the eleven views, and inflate delegates
 * to DataBindingUtil for view_offer_dialog_header.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OfferCountdownBinding extends ViewDataBinding {

    /**
     * Given to ViewDataBinding as the count of observable local fields; zero means none are
     * tracked.
     */
    public static final int bindingIndex = 0;

    public final ConstraintLayout counterContainer;
    public final ElmerioTextView daysText;
    public final ElmerioTextView daysSeparator;
    public final ElmerioTextView hoursSeparator;
    public final ElmerioTextView minutesSeparator;
    public final ElmerioTextView expiryDateText;
    public final ElmerioTextView hoursText;
    public final ElmerioTextView minutesText;
    public final ElmerioTextView secondsText;
    public final ElmerioIcons specialOfferIcons;
    public final ConstraintLayout rootLayout;
    /**
     * Subclasses pass mapped views by position, and most parameters share one text view type.
     * Reordering these parameters would therefore compile but silently swap views.
     */
    public OfferCountdownBinding(Object _bindingComponent, View _root, final ConstraintLayout counterContainer, final ElmerioTextView daysText, final ElmerioTextView daysSeparator, final ElmerioTextView hoursSeparator, final ElmerioTextView minutesSeparator, final ElmerioTextView expiryDateText, final ElmerioTextView hoursText, final ElmerioTextView minutesText, final ElmerioTextView secondsText, final ElmerioIcons specialOfferIcons, final ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, bindingIndex);
        this.counterContainer = counterContainer;
        this.daysText = daysText;
        this.daysSeparator = daysSeparator;
        this.hoursSeparator = hoursSeparator;
        this.minutesSeparator = minutesSeparator;
        this.expiryDateText = expiryDateText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
        this.specialOfferIcons = specialOfferIcons;
        this.rootLayout = rootLayout;
    }

    public static OfferCountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding class registered for the layout, cast to this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.view_offer_dialog_header, root, attachToRoot);
    }
}
