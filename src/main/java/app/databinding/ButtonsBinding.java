/*
 * Abstract binding that holds a primary button and three text views, inflated from
 * R.layout.sheet_fragment_delete_account by DataBindingUtil. Unlike its siblings, the constructor
 * takes the root view first and the binding component last, then passes both to ViewDataBinding in
 * ViewDataBinding's own order.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import com.elmerio.models.LanguageWords;

public abstract class ButtonsBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public ButtonsBinding(View view0
        , com.elmerio.views.widgets.ElmerioButtonView primaryButton
        , com.elmerio.views.widgets.ElmerioTextView titleText
        , com.elmerio.views.widgets.ElmerioTextView subtitleText
        , com.elmerio.views.widgets.ElmerioTextView hintText
        , Object bindingComponent) {
        super(bindingComponent, view0, 0);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    /**
     * A public field with no setter here, so changing it does not by itself mark this binding
     * dirty or schedule a rebind.
     */
    public LanguageWords mLanguageWords;

    public final com.elmerio.views.widgets.ElmerioButtonView primaryButton;

    public final com.elmerio.views.widgets.ElmerioTextView titleText;

    public final com.elmerio.views.widgets.ElmerioTextView subtitleText;

    public final com.elmerio.views.widgets.ElmerioTextView hintText;

    public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned object is whichever binding class DataBindingUtil maps to this layout,
        // viewed as ButtonsBinding.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_delete_account, root, attachToRoot);
    }
}
