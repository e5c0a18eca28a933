package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Holds a single icon view.
 */
public abstract class IconBinding extends androidx.databinding.e_2 {

    public final ElmerioIcons icon;

    /**
     * The second argument to super is 0 because this binding has no observable fields.
     */
    public IconBinding(Object obj, View view, ElmerioIcons elmerioIcons) {
        super(view, 0, obj);
        this.icon = elmerioIcons;
    }
}
