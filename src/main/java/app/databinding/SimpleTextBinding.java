/*
 * Abstract holder for a card with a LinearLayoutCompat container and a title text view, both
 * stored once in the constructor, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    
    public final LinearLayoutCompat cardContainer;
    
    public final ElmerioTextView cardTitle;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public SimpleTextBinding(Object databindingComponent, View _root, LinearLayoutCompat cardContainer, ElmerioTextView cardTitle) {
        // A count of 0 observable local fields means no model change reschedules binding for this
        // card.
        super(databindingComponent, _root, 0);
        this.cardContainer = cardContainer;
        this.cardTitle = cardTitle;
    }
}
