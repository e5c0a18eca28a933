/*
 * Holds a RadioGroup and two text labels for binding code, set once in the constructor, with no
 * observable local fields given to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LabeledRadioGroupBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;
    public final ElmerioTextView firstLabel;
    public final RadioGroup radioGroup;
    public final ElmerioTextView secondLabel;

    /**
     * Arguments arrive as the group, then the first label, then the second label.
     */
    public LabeledRadioGroupBinding(final Object _bindingComponent, final View _root, final RadioGroup radioGroup, final ElmerioTextView firstLabel, final ElmerioTextView secondLabel) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
