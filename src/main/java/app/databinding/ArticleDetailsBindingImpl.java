/*
 * Binds the article details screen: a swipe layout, an image, title and meta texts, a web view, a
 * tag list and a related-articles list. The constructor finds all of them in one mapBindings pass.
 * The first executeBindings run then applies the image's corner setting. No variables or observed
 * fields take part, so after that pass the dirty flags stay at zero until invalidateAll is called
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.aloyayri.R;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.databinding.adapters.BindingAdapters;

public final class ArticleDetailsBindingImpl extends HomeScreenBinding  {

    /**
     * Maps view ids to slots of the bindings array. Slots 0 and 1 are not listed; the constructor
     * reads them as the swipe layout root and the image.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.tv_article_date, 3);
        viewIdIndex.put(R.id.tv_author_name, 4);
        viewIdIndex.put(R.id.web_view_description, 5);
        viewIdIndex.put(R.id.rv_tags, 6);
        viewIdIndex.put(R.id.separator_line, 7);
        viewIdIndex.put(R.id.tv_section_title, 8);
        viewIdIndex.put(R.id.rv_articles, 9);
    }

    public ArticleDetailsBindingImpl(View root) {
        // An array length of 10 covers slots 0 through 9, the highest index used in viewIdIndex.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, viewIdIndex));
    }
    private ArticleDetailsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ShapeableImageView) bindings[1]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[6]
            , (View) bindings[7]
            , (SwipeRefreshLayout) bindings[0]
            , (ElmerioTextWithIconView) bindings[3]
            , (ElmerioTextWithIconView) bindings[4]
            , (ElmerioAutoTextSizeView) bindings[8]
            , (ElmerioAutoTextSizeView) bindings[2]
            , (ElmerioWebView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, then registers this binding
        // on the root so DataBindingUtil.getBinding can return it from the view.
        this.imageView.setTag(null);
        this.swipe.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll()
 {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the one invalidateAll sets, so the corners are applied on the first pass and
        // again after every full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setImageCorners(this.imageView, (float) 8, (float) 0, (float) 0);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
