/*
 * Base binding built around a rounded progress bar. It keeps the container, an icon view, the
 * title, value, note and footer texts, a badge with icon, and the bar as final fields, set once by
 * the subclass constructor.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractProgressDetailBinding extends androidx.databinding.ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Four parameters share the text view type, so passing two of them in swapped order still
     * compiles and binds the wrong view.
     */
    public AbstractProgressDetailBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.elmerio.views.widgets.ElmerioIcons icons
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , com.elmerio.views.widgets.ElmerioTextView valueText
        , com.elmerio.views.widgets.ElmerioTextView noteText
        , com.elmerio.views.widgets.ElmerioTextWithIconView badge
        , com.elmerio.views.widgets.ElmerioTextView footerText
        , com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar
    ) {
        // Zero observable fields for the base class to watch.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icons = icons;
        this.titleText = titleText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.badge = badge;
        this.footerText = footerText;
        this.progressBar = progressBar;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.elmerio.views.widgets.ElmerioIcons icons;
    public final com.elmerio.views.widgets.ElmerioTextView titleText;
    public final com.elmerio.views.widgets.ElmerioTextView valueText;
    public final com.elmerio.views.widgets.ElmerioTextView noteText;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView badge;
    public final com.elmerio.views.widgets.ElmerioTextView footerText;
    public final com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;
}
