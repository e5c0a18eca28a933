/*
 * Hand-built view binding: inflate creates the layout, bind looks up the children once, and the
 * final fields keep those views for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmerio.aloyayri.R;

/**
 * Binding of view_app_ads: the container, the ad bar, its icon and its title.
 */
public final class AppAdsViewBinding implements ViewBinding {
    public final View adContainer;
    public final View likeButton;
    public final TextView tvAdIcon;
    public final TextView tvAdTitle;

    private AppAdsViewBinding(View adContainer, View likeButton, TextView tvAdIcon, TextView tvAdTitle) {
        this.adContainer = adContainer;
        this.likeButton = likeButton;
        this.tvAdIcon = tvAdIcon;
        this.tvAdTitle = tvAdTitle;
    }

    @Override
    public View getRoot() {
        // The outer view passed to bind also serves as the root.
        return this.adContainer;
    }

    public static AppAdsViewBinding bind(View view) {
        // A child id missing from the view leaves its field null.
        return new AppAdsViewBinding(view, view.findViewById(R.id.like_button), view.findViewById(R.id.tv_ad_icon),
                view.findViewById(R.id.tv_ad_title));
    }

    public static AppAdsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets its LayoutParams apply; the view is added only
        // when asked, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.view_app_ads, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
