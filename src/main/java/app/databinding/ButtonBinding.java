/*
 * Holds a button, three text views and a mutable LanguageWords field for a sheet layout. The
 * static inflate asks DataBindingUtil for that layout's generated subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int ZERO;

    public final ElmerioButtonView buttonView;

    public final ElmerioTextView firstTextView;

    public final ElmerioTextView secondTextView;

    /**
     * Callers assign this field directly, and nothing in this class reacts when it changes.
     */
    public LanguageWords mLanguageWords;

    public final ElmerioTextView thirdTextView;

    static {
        ZERO = 0;
    }

    public ButtonBinding(View view, ElmerioButtonView elmerioButtonView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, Object obj) {
        // A local field count of 0 means the base class tracks no observable fields. The view
        // argument comes first and the binding component last.
        super(obj, view, 0);
        this.buttonView = elmerioButtonView;
        this.firstTextView = elmerioTextView;
        this.secondTextView = elmerioTextView2;
        this.thirdTextView = elmerioTextView3;
    }

    /**
     * Inflates sheet_fragment_delete_cart_product, which ConfirmDialogBinding binds.
     */
    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ButtonBinding, so the layout's generated class must extend
        // it or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_delete_cart_product, root, attachToRoot);
    }
}
