/*
 * Holds an icon card's views, all fixed at construction: an icon, a title text, an auto-sizing
 * subtitle, and content and footer ConstraintLayouts.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconCardBinding2 extends androidx.databinding.ViewDataBinding {

    public final ElmerioIcons icon;
    public final ElmerioTextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ElmerioAutoTextSizeView subtitleText;

    /**
     * The two ConstraintLayout arguments go content first, then footer. They share a type, so a
     * subclass that swaps them still compiles but binds the wrong layouts.
     */
    public IconCardBinding2(Object obj, View view, ElmerioIcons elmerioIcons, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ElmerioTextView elmerioTextView, ElmerioAutoTextSizeView elmerioAutoTextSizeView) {
        super(obj, view, 0);
        this.icon = elmerioIcons;
        this.contentLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.titleText = elmerioTextView;
        this.subtitleText = elmerioAutoTextSizeView;
    }
}
