/*
 * Abstract data binding for a layout with an action button, icon text, icons, two
 * ConstraintLayouts, a progress bar, a RecyclerView and a toolbar stub. It is inflated from
 * R.layout.fragment_product_details through DataBindingUtil. A concrete subclass supplies the
 * views. setLanguageWords stores the words and then invalidates the binding, so the next binding
 * pass reads the new words. Two extra getters return the container and toolbar fields under other
 * names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

import com.elmerio.models.LanguageWords;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    public static final int flagNone = 0;

    public ButtonListBinding(Object bindingComponent, View root
        , com.elmerio.views.widgets.ElmerioButtonView actionButton
        , com.elmerio.views.widgets.ElmerioTextWithIconView iconText
        , com.elmerio.views.widgets.ElmerioIcons icons
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.databinding.ViewStubProxy toolbar
        ) {
        // Passes 0 as the count of observable local fields, so ViewDataBinding registers no
        // field-change listeners for this binding.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.iconText = iconText;
        this.icons = icons;
        this.container = container;
        this.contentLayout = contentLayout;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }

    public final com.elmerio.views.widgets.ElmerioButtonView actionButton;

    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconText;

    public final com.elmerio.views.widgets.ElmerioIcons icons;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.ProgressBar progress;

    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * A ViewStubProxy wraps a ViewStub, and the inflated view can only be reached through it once
     * the stub has inflated.
     */
    public final androidx.databinding.ViewStubProxy toolbar;

    /**
     * A plain public field: writing it directly skips the invalidateAll that setLanguageWords
     * performs, so the views would not pick up the change.
     */
    public LanguageWords mLanguageWords;


    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // invalidateAll marks every binding dirty and schedules a rebind rather than updating the
        // views at once; executePendingBindings applies the change immediately.
        invalidateAll();
    }

    /** The add-to-cart bar. */
    public androidx.constraintlayout.widget.ConstraintLayout getContainerAddToCart() {
        return container;
    }

    /** The notify-me stub. */
    public androidx.databinding.ViewStubProxy getViewStub() {
        // Returns the same ViewStubProxy object as the toolbar field.
        return toolbar;
    }

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class it has registered for this layout, typed as
        // ButtonListBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, root, attachToRoot);
    }
}
