/*
 * Holds a message text, an action button, a subtitle and a title, with a public LanguageWords
 * field, and inflates the sheet_fragment_special_price_success layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ResultMessageBinding extends androidx.databinding.ViewDataBinding  {

    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Not final and not set here; a subclass reads it when binding texts.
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
        // Unlike the other bindings here, the root comes first and the binding component last in
        // the argument list; the base class still gets zero observed fields.
        super(bindingComponent, root, 0);
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }


    /**
     * Inflates sheet_fragment_special_price_success, which WarningMessageBinding binds.
     */
    public static ResultMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the layout's binding must extend
        // ResultMessageBinding.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_special_price_success, root, attachToRoot);
    }
}
