/*
 * Binds a labeled radio group section: a LinearLayout root, a radio group, a section title and a
 * second label. The constructor maps four slots, clears the tags on the root, the radio group and
 * the second label, and requests a rebind. No variables are bound, so the only work is applying
 * fixed backgrounds to the radio group and the second label when a full invalidation is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class RadioSectionBinding extends LabeledRadioGroupBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only the section title, in slot 3, is located by view id. The radio group in slot 1, the
        // second label in slot 2 and the root in slot 0 come from mapBindings without an entry
        // here.
        sViewsWithIds.put(R.id.tv_section, 3);
    }

    public RadioSectionBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private RadioSectionBinding(View view, Object[] bindings) {
        // The base constructor takes the radio group, the section title and the second label, in
        // that order.
        super(null, view, (RadioGroup) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        radioGroup.setTag(null);
        secondLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags set while this pass runs stay for the next pass, because the copy and the
            // clear happen under one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both backgrounds use a color resolved from a resource each pass, through the view's own
        // context.
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setBackground(radioGroup, ViewDataBinding.getColorFromResource(radioGroup, R.color.lighter_border), 0.0F, 0,
                    8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            BindingAdapters.setBackground(secondLabel, ViewDataBinding.getColorFromResource(secondLabel, R.color.lighter_border), 0.0F, 0,
                    8.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
