/*
 * Abstract holder for a text header block. It has two divider views, six text views (title,
 * subtitle, action, footer, hint and caption) and a mutable LanguageWords slot. The constructor
 * only stores the views in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class HeaderTextBinding extends ViewDataBinding {

    /**
     * Reported to ViewDataBinding as the number of observable local fields; zero turns off field
     * observation.
     */
    public static final int bindingIndex = 0;

    /**
     * The constructor leaves this null, so whoever uses the binding must set it before reading it.
     */
    public LanguageWords languageWords;
    public final View firstDivider;
    public final View secondDivider;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView actionText;
    public final ElmerioTextView footerText;
    public final ElmerioTextView hintText;
    public final ElmerioTextView captionText;
    public HeaderTextBinding(Object _bindingComponent, View _root, final View firstDivider, final View secondDivider, final ElmerioTextView titleText, final ElmerioTextView subtitleText, final ElmerioTextView actionText, final ElmerioTextView footerText, final ElmerioTextView hintText, final ElmerioTextView captionText) {
        super(_bindingComponent, _root, bindingIndex);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.captionText = captionText;
    }

}
