/*
 * Holds one text view and a public string value for a concrete subclass to bind; the string stays
 * null until it is assigned.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class TitleBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public String textValue;
    public final ElmerioTextView valueView;

    public TitleBinding2(Object _bindingComponent, View _root
            , ElmerioTextView valueView) {
        super(_bindingComponent, _root, 0);
        this.valueView = valueView;
    }
}
