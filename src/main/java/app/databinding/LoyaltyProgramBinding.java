/*
 * Binds a layout that shows a program's name and description next to a framed image, with tabs and
 * a pager under a ConstraintLayout. The constructor maps eight slots, of which slots 5 to 7 come
 * from view ids. It then clears the tags of the bound views and marks the binding dirty.
 * executeBindings puts the program's description and name into the title and subtitle views and
 * paints the frame and the image with a gift_color background. The dirty bits decide which of
 * these steps run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class LoyaltyProgramBinding extends LoyaltyBaseBinding {


    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_container, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    public long mDirtyFlags = -1L;

    public LoyaltyProgramBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private LoyaltyProgramBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1], (TabLayout) bindings[6], (ShapeableImageView) bindings[2], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3], (ViewPager2) bindings[7]);
        // Only checks the view type; the container itself is not stored.
        ConstraintLayout mainContainer = (ConstraintLayout) bindings[5];
        this.frameContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit for the fixed backgrounds. The 0x3 mask also covers it, so a full
            // invalidation both redraws the backgrounds and rereads the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both getters see the same object during this pass. A null
        // program leaves both strings null.
        com.elmerio.models.LoyaltyProgram program = this.program;

        java.lang.String programDescription = null;
        java.lang.String programName = null;

        // The 0x3 mask matches either bit. After invalidateAll (0x2) the text is reread, and a
        // flag of 0x1 alone would reread it without touching the backgrounds.
        if ((dirtyFlags & 0x3L) != 0) {



                if (program != null) {
                    // read program.description
                    programDescription = program.getDescription();
                    // read program.name
                    programName = program.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both views get the same gift_color fill with identical numeric arguments; what each
            // argument does is decided inside BindingAdapters.setBackground.
            app.databinding.adapters.BindingAdapters.setBackground(this.frameContainer, androidx.databinding.ViewDataBinding.getColorFromResource(this.frameContainer, R.color.gift_color), 0.0f, (int) 0, 180f, 0f, 0f, 0f, 0f, (int) 20);


            app.databinding.adapters.BindingAdapters.setBackground(this.imageView, androidx.databinding.ViewDataBinding.getColorFromResource(this.imageView, R.color.gift_color), 0.0f, (int) 0, 180f, 0f, 0f, 0f, 0f, (int) 20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to titleView and the name to subtitleView; with a null program
            // both calls receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, programDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, programName);
        }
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
