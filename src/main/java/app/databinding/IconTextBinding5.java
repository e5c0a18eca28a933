/*
 * Holds an icon view, an image view, and title and subtitle text views. The static inflate builds
 * the concrete binding from cell_currency through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding5 extends ViewDataBinding {

    public static final int ZERO;

    public final ElmerioIcons icons;

    public final ImageView imageView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    static {
        ZERO = 0;
    }

    /**
     * Stores the views in the order icons, image, title, subtitle. The two text views share a
     * type, so swapping them would still compile.
     */
    public IconTextBinding5(Object obj, View view, ElmerioIcons elmerioIcons, ImageView imageView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2) {
        super(obj, view, 0);
        this.icons = elmerioIcons;
        this.imageView = imageView;
        this.titleView = elmerioTextView;
        this.subtitleView = elmerioTextView2;
    }

    public static IconTextBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.cell_currency, root, attachToRoot);
    }
}
