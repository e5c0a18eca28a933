package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for a layout that has a root and a tab layout; the 0 means no observed fields.
 */
public abstract class TabLayoutBinding extends androidx.databinding.e_2 {

    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    public TabLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TabLayout tabLayout) {
        super( _root, 0, _bindingComponent);
        this.rootLayout= rootLayout;
        this.tabLayout= tabLayout;
    }

}
