/*
 * Binds a search results screen that fills the empty-state title and the search hint from the word
 * table and gives the search input a fixed bordered background. Construction maps seven slots,
 * passes five views to the base class, clears binding tags, registers itself on the root and sets
 * bit 0x2. In each pass, bits in the 0x3 mask trigger a null-checked walk of words, reading
 * mobileApp.strings["search_brands_hint"] and pages.checkout["empty_search_results"], and bit 0x2
 * alone applies the background. inflate creates the view itself and attaches it by hand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.aloyayri.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioEditText;

import app.databinding.adapters.BindingAdapters;

public final class SearchResultsBinding extends SearchResultsBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdIndex;

    static{
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.constraintLayout2, 3);
        viewIdIndex.put(R.id.tab_view, 4);
        viewIdIndex.put(R.id.swipe_refresh, 5);
        viewIdIndex.put(R.id.rv_brands, 6);
    }
    public SearchResultsBinding(View root) {
        // Seven slots, one past the highest index in viewIdIndex (6); slots 0 to 2 are found
        // through layout tags.
        this(root, mapBindings(null, root, 7, null, viewIdIndex));
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false still uses root to build layout params; a null root with
        // attachToRoot true fails at addView below.
        View view = inflater.inflate(R.layout.fragment_brands, root, false);
        if (attachToRoot) root.addView(view);
        // The binding is built by calling the constructor directly, so DataBindingUtil plays no
        // part in this path.
        return new SearchResultsBinding(view);
    }

    private SearchResultsBinding(View root, Object[] bindings) {
        // The empty state comes from slot 2 and the input from slot 1, both found through layout
        // tags; the list, refresh layout and tabs come from slots 6, 5 and 4.
        super(null, root, (EmptyStateView) bindings[2], (ElmerioEditText) bindings[1], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (TabView) bindings[4]);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[3];
        this.emptyState.setTag(null);
        this.searchInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 drives both the text block (through the 0x3 mask) and the background block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock keeps a rebind requested mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords words = this.words;
        LanguageWords.PagesWords wordsPages = null;
        LanguageWords.MobileApp wordsMobileApp = null;
        LanguageWords.ElmerioHashMap wordsMobileAppStrings = null;
        LanguageWords.ElmerioHashMap wordsPagesCheckout = null;
        String wordsPagesCheckoutEmptySearchResults = null;
        String wordsMobileAppStringsSearchBrandsHint = null;

        // Example: after invalidateAll, 0x2 & 0x3 = 0x2, so both lookups run; if words is null,
        // both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (words != null) {
                        // read words.mobileApp
                        wordsMobileApp = words.getMobileApp();
                        // read words.pages
                        wordsPages = words.getPages();
                    }
                        if (wordsMobileApp != null) {
                            // read words.mobileApp.strings
                            wordsMobileAppStrings = wordsMobileApp.getStrings();
                        }
                            if (wordsPages != null) {
                                // read words.pages.checkout
                                wordsPagesCheckout = wordsPages.getCheckout();
                            }
                                // A missing key or null map leaves the hint null, and that null
                                // value is still passed to setHint.
                                if (wordsMobileAppStrings != null) {
                                    // read {words.mobileApp.strings}.search_brands_hint
                                    wordsMobileAppStringsSearchBrandsHint = wordsMobileAppStrings.get("search_brands_hint");
                                }
                                if (wordsPagesCheckout != null) {
                                    // read {words.pages.checkout}.empty_search_results
                                    wordsPagesCheckoutEmptySearchResults = wordsPagesCheckout.get("empty_search_results");
                                }
                }

        // Both views are updated even when their strings are null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setTextTitle(wordsPagesCheckoutEmptySearchResults);
            this.searchInput.setHint(wordsMobileAppStringsSearchBrandsHint);
        }
            // Example: 0x2 & 0x2 is nonzero, so the background is applied on each pass after
            // invalidateAll.
            if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setBackground(this.searchInput, getColorFromResource(this.searchInput, R.color.lighter_border), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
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
