package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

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


    /**
     * Inflates cell_settings_language, which IconOptionBindingImpl binds.
     */
    public static IconTextBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_settings_language, root, attachToRoot);
    }
}
