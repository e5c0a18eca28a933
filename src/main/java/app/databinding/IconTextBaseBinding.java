/*
 * Abstract data-binding base that keeps two icon views and a text view, set once by subclass
 * constructors.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioIcons leftIcon;
    public final ElmerioIcons rightIcon;
    public final ElmerioTextView textView;

    /**
     * Passed to ViewDataBinding as the number of observed local fields; zero means no observable
     * objects are tracked.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    public IconTextBaseBinding(Object bindingComponent, View root, ElmerioIcons leftIcon, ElmerioTextView textView, ElmerioIcons rightIcon) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.leftIcon = leftIcon;
    this.textView = textView;
    this.rightIcon = rightIcon;
    }

}
