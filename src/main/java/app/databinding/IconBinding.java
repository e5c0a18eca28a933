/*
 * Minimal binding exposing a single ElmerioIcons view, stored at construction, with 0 observable
 * fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class IconBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioIcons icon;

    public IconBinding(Object obj, View view, ElmerioIcons elmerioIcons) {
        super(obj, view, 0);
        this.icon = elmerioIcons;
    }
}
