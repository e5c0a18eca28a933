/*
 * Concrete binding for the orders screen: tabs, a swipe-refresh list, two empty-state views and a
 * button. executeBindings reads the superclass words field and fills the button and both empty
 * states with localized strings, then gives the tabs a gray background on a full invalidation. Bit
 * 1 of dirtyFlags selects only the texts, while bit 2, which invalidateAll sets, selects both the
 * texts and the background. inflate goes through DataBindingUtil, which yields this binding for
 * fragment_orders.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;

import app.databinding.adapters.BindingAdapters;

public final class OrdersListBinding extends TabsEmptyStateBinding {

    /**
     * Fills slots 5 and 6 of the seven that mapBindings returns; slots 0 to 4, which are the root,
     * the button, the tabs and both empty states, have no entry here.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipe_refresh, 5);
        sparseIntArray.put(R.id.rv_orders, 6);
    }

    public OrdersListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewsWithIds));
    }

    // The views of the layout are looked up once and handed to the superclass.
    private OrdersListBinding(View view, Object[] bindings) {
        // The order passed is: button, the empty state in slot 3, the one in slot 1, the list, the
        // refresh layout, then the tabs; only the views without an id entry get their tags
        // cleared.
        super(null, view, (ElmerioButtonView) bindings[4], (EmptyStateView) bindings[3], (EmptyStateView) bindings[1], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (TabLayout) bindings[2]);
        // invalidateAll at the end of the constructor replaces this with 2.
        this.dirtyFlags = -1;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyState.setTag(null);
        this.emptyStateAlt.setTag(null);
        this.tabs.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LanguageWords languageWords = this.words;
        // Mask 3 covers bits 1 and 2: flags of 2 after invalidateAll give 2 and flags of 1 give 1,
        // and both run the lookups.
        long wordsFlags = flags & 3;
        String mustLoginText = null;
        String placeholderText = null;
        String loginText = null;
        if (wordsFlags != 0) {
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords pages = null;
            LanguageWords.BlocksWords blocks = null;
            // Each getter chain is guarded separately, so a missing section nulls only its own
            // string; for example, no pages leaves placeholderText null while the other two
            // strings still resolve.
            if (languageWords != null) {
                common = languageWords.getCommon();
                pages = languageWords.getPages();
                blocks = languageWords.getBlocks();
            }
            LanguageWords.ElmerioHashMap messages = null;
            LanguageWords.ElmerioHashMap orders = null;
            LanguageWords.ElmerioHashMap header = null;
            if (common != null) {
                messages = common.getMessages();
            }
            if (pages != null) {
                orders = pages.getOrders();
            }
            if (blocks != null) {
                header = blocks.getHeader();
            }
            mustLoginText = messages != null ? messages.get("must_login") : null;
            placeholderText = orders != null ? orders.get("placeholder") : null;
            if (header != null) {
                loginText = header.get("login");
            }
        }
        if (wordsFlags != 0) {
            // The button shows the header "login" text, emptyState the common "must_login" message
            // and emptyStateAlt the orders "placeholder" text; null values are passed through
            // unchanged.
            BindingAdapters.setButtonText(this.button, loginText);
            this.emptyState.setTextTitle(mustLoginText);
            this.emptyStateAlt.setTextTitle(placeholderText);
        }
        // The tab background depends on no variable, so flags of 1 alone skip it.
        if ((flags & 2) != 0) {
            BindingAdapters.setBackground(this.tabs, ViewDataBinding.getColorFromResource(this.tabs, R.color.gray_EE), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
            this.dirtyFlags = 2;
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

    /**
     * Inflates fragment_orders, which OrdersListBinding binds.
     */
    public static OrdersListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_orders, root, attachToRoot);
    }
}
