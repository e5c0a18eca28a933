/*
 * Binding with an icon and two text views, created from the cell_language layout by inflate.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final ElmerioTextView titleText;
    public final ElmerioIcons icon;
    public final ElmerioTextView subtitleText;

    public static final int defaultFlag = 0;

    /**
     * Arguments go icon, title, subtitle. The two text views share a type, so their position alone
     * decides which field each one fills.
     */
    public IconTextBinding2(Object obj, View view, ElmerioIcons elmerioIcons, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2) {
        super(obj, view, 0);
        this.icon = elmerioIcons;
        this.titleText = elmerioTextView;
        this.subtitleText = elmerioTextView2;
    }

    /**
     * Returns the concrete subclass that DataBindingUtil registers for cell_language.
     */
    public static IconTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.cell_language, root, attachToRoot);
    }
}
