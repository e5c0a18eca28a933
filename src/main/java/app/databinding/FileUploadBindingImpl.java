/*
 * Binds a file-upload section. It holds a title, a subtitle and a select-file action, plus a
 * container with the chosen file's name and remove icon, and an upload progress text and bar.
 * Views are found by id only, so all the work happens in the constructor. executeBindings just
 * clears the flags that invalidateAll sets to 0x2, and setVariable rejects every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class FileUploadBindingImpl extends AbstractProgressDetailBinding {

    /**
     * Slot numbers are not in the order the superclass expects, so the constructor reorders them.
     * For example, slot 4 (the container) is passed first and slot 1 (the title) fifth.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_section_title, 1);
        sViewsWithIds.put(R.id.tv_section_subtitle, 2);
        sViewsWithIds.put(R.id.tv_select_file, 3);
        sViewsWithIds.put(R.id.container_file_upload, 4);
        sViewsWithIds.put(R.id.iv_remove_file, 5);
        sViewsWithIds.put(R.id.tv_file_name, 6);
        sViewsWithIds.put(R.id.tv_upload_progress, 7);
        sViewsWithIds.put(R.id.upload_progress, 8);
    }

    public long mDirtyFlags = -1L;

    public FileUploadBindingImpl(View root) {
        // Nine slots: eight ids plus the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private FileUploadBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout)bindings[4], (ElmerioIcons)bindings[5]
            , (ElmerioTextView)bindings[6], (ElmerioTextView)bindings[2]
            , (ElmerioTextView)bindings[1], (ElmerioTextWithIconView)bindings[3]
            , (ElmerioTextView)bindings[7], (RoundCornerProgressBar)bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding as pending. executeBindings resets it to zero
            // without reading which bits were set.
            mDirtyFlags = 0x2L;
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
