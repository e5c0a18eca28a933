/*
 * Holds the title, subtitle, pager indicator and list of a paged slider, with a public
 * LanguageWords field, and inflates the fragment_intro layout into an IntroBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class PagedSliderBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    /**
     * Not final and not set here, so it stays null until a caller assigns it.
     */
    public LanguageWords languageWords;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final PagerIndicator pagerIndicator;
    public final RecyclerView recyclerView;

    public PagedSliderBinding(Object _bindingComponent, View _root
            , ElmerioTextView titleView, ElmerioTextView subtitleView,
                                PagerIndicator indicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pagerIndicator = indicator;
        this.recyclerView = recyclerView;
    }

    public static PagedSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so the returned view is the layout root, which is what the
        // binding receives; attaching is done by hand below.
        View view = inflater.inflate(com.elmerio.aloyayri.R.layout.fragment_intro, root, false);
        // When attachToRoot is true, root must not be null or addView throws.
        if (attachToRoot) root.addView(view);
        return new IntroBindingImpl(view);
    }
}
