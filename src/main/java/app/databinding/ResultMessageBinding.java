package app.databinding;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding for a message screen; bindingComponent comes last here, unlike the sibling bases
 * where it comes first.
 */
public abstract class ResultMessageBinding extends androidx.databinding.ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Subclasses read text from this on each binding pass; a null value leaves the texts null.
     */
    public LanguageWords languageWords;

    public final ElmerioTextView messageView;

    public final ElmerioButtonView actionButton;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    public ResultMessageBinding(View root,
                            ElmerioButtonView actionButton,
                            ElmerioTextView messageView,
                            ElmerioTextView subtitleView,
                            ElmerioTextView titleView,
                            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
