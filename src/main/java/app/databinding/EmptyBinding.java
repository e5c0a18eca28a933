/*
 * Binding base with no view fields for fragment_host_restaurant. inflate returns the generated
 * concrete binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;

public abstract class EmptyBinding extends ViewDataBinding {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Passes a local field count of 0, so no observable fields are tracked.
     */
    public EmptyBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host_restaurant, root, attachToRoot);
    }
}
