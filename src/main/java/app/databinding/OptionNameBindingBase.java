/*
 * Abstract binding holding one option-name text view, set once in the constructor; it tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class OptionNameBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ElmerioTextView optionNameView;
    public OptionNameBindingBase(Object buff, View root, ElmerioTextView optionNameView) {
        super(buff, root, noId);
        this.optionNameView = optionNameView;
    }
}
