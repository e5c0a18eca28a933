/*
 * Abstract binding for a main shell screen. It holds a toolbar header with avatar, title and
 * subtitle, a content container, a categories-and-search view, and bottom navigation with a custom
 * tab background and five tab icons. startIcon and endIcon are ViewStubProxy objects, whose views
 * exist only after their stubs inflate. The constructor only stores what it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RalbeZaBinding extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final CustomBackgroundBottomTabsView bottomTabs;

    public final BottomNavigationView bottomNavigation;

    public final ElmerioIcons iconHome;

    public final ElmerioIcons iconCategories;

    public final ElmerioIcons iconSearch;

    public final ElmerioIcons iconWishlist;

    public final ElmerioIcons iconProfile;

    public final CategoriesAndSearchView categoriesAndSearch;

    public final CategoriesAndSearchView categoriesAndSearchView;

    public final AppCompatImageView avatarImage;

    public final ConstraintLayout headerContainer;

    public final Toolbar toolbar;

    public final ConstraintLayout contentContainer;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;

    /**
     * Until the stub inflates, the proxy's getRoot and getBinding return null, so check isInflated
     * before using them.
     */
    public final androidx.databinding.ViewStubProxy startIcon;

    public final androidx.databinding.ViewStubProxy endIcon;
    /**
     * The five ElmerioIcons parameters come in home, categories, search, wishlist, profile order,
     * and swapping any pair compiles but wires the wrong tab icon.
     */
    public RalbeZaBinding(Object buff, View root, CustomBackgroundBottomTabsView bottomTabs, BottomNavigationView bottomNavigation, ElmerioIcons iconHome, ElmerioIcons iconCategories, ElmerioIcons iconSearch, ElmerioIcons iconWishlist, ElmerioIcons iconProfile, CategoriesAndSearchView categoriesAndSearch, AppCompatImageView avatarImage, ConstraintLayout headerContainer, Toolbar toolbar, ConstraintLayout contentContainer, ElmerioTextView titleText, ElmerioTextView subtitleText, androidx.databinding.ViewStubProxy startIcon, androidx.databinding.ViewStubProxy endIcon) {
        super(buff, root, noId);
        this.bottomTabs = bottomTabs;
        this.bottomNavigation = bottomNavigation;
        this.iconHome = iconHome;
        this.iconCategories = iconCategories;
        this.iconSearch = iconSearch;
        this.iconWishlist = iconWishlist;
        this.iconProfile = iconProfile;
        this.categoriesAndSearch = categoriesAndSearch;
        this.categoriesAndSearchView = categoriesAndSearch;
        this.avatarImage = avatarImage;
        this.headerContainer = headerContainer;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }
}
