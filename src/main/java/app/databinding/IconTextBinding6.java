package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding for an icon followed by a text label.
 */
public abstract class IconTextBinding6 extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final ElmerioIcons iconView;
    public final ElmerioTextView labelView;

    public IconTextBinding6(Object _bindingComponent, View _root,
                        ElmerioIcons iconView, ElmerioTextView labelView) {
        // 0 matches LOCAL_FIELD_COUNT; there are no observed fields.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
