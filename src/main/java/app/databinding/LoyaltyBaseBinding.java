/*
 * Abstract data-binding base for a screen with a tab layout, a pager, an image and two text views,
 * plus a mutable program field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LoyaltyBaseBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameContainer;
    public final ShapeableImageView imageView;
    public final ViewPager2 pager;
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it;
     * assigning it does not by itself mark the binding dirty.
     */
    public LoyaltyProgram program;
    public final TabLayout tabLayout;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;

    /**
     * Zero observed local fields are passed up, so the base class tracks no observable objects.
     */
    public static final int DEFAULT_FLAG;

    static{
        DEFAULT_FLAG = 0;
    }
    /**
     * The views arrive in this order, not in field order, so subclasses must match it.
     */
    public LoyaltyBaseBinding(Object bindingComponent, View root, FrameLayout frameContainer, TabLayout tabLayout, ShapeableImageView imageView, ElmerioTextView titleView, ElmerioTextView subtitleView, ViewPager2 pager) {
        super(bindingComponent, root, DEFAULT_FLAG);
                this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pager = pager;
    }

}
