/*
 * Binds a file-upload card made of a title, an image RecyclerView and a save button, with the two
 * texts filled from localized words. The constructor collects four views, clears their tags and
 * schedules a first bind. executeBindings takes and clears the dirty flags under a lock, then sets
 * both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.adapters.BindingAdapters;

public final class FileUploadBinding extends RecyclerCardBindingBase {

    public static final SparseIntArray idMap;
    public long dirtyFlags;

    public FileUploadBinding(View view) {
        // Four slots: 0 is the LinearLayout root, 1 the title, 2 the button and 3 the image list.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, idMap));
    }

    private FileUploadBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioButtonView) bindings[2], (RecyclerView) bindings[3], (ElmerioTextView) bindings[1]);
        // -1 marks every bit as dirty until invalidateAll replaces it with 2.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Only the image list is found by id. It gets no tag reset because it is not bound.
        sparseIntArray.put(R.id.rv_images, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        // Taking and clearing the flags under the lock keeps any change made during binding for
        // the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.mLanguageWords;
        // Mask 3 covers bits 1 and 2, so the initial value of 2 always fills the texts. A null at
        // any level of the word lookup leaves that text null.
        if ((j & 3) != 0) {
            LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
            LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
            LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
            LanguageWords.ElmerioHashMap products = pages != null ? pages.getProducts() : null;
            String str3 = elements != null ? elements.get("save") : null;
            // The title comes from the products page words under "add_file". The button text comes
            // from the common elements under "save".
            str2 = products != null ? products.get("add_file") : null;
            str = str3;
        } else {
            str = null;
            str2 = null;
        }
        // Setting a null string clears the existing text in the view.
        if ((j & 3) != 0) {
            BindingAdapters.setButtonText(this.actionButton, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the initial-bind bit and requesting a rebind schedules executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing can be set by id. The data comes from fields read directly in executeBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
