/*
 * Keeps final references to a root ConstraintLayout and a TabLayout, each set once by a subclass
 * constructor; there are no variables or observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    public TabLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TabLayout tabLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout= rootLayout;
        this.tabLayout= tabLayout;
    }

}
