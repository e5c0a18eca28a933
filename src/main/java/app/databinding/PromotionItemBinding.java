/*
 * View binding, not data binding, for a promotion item. bind looks up a like button, a corner
 * ribbon, a container frame and a title inside the root, and fails at once if any of them is
 * absent. The result keeps the root as a ViewGroup and uses rootType to choose the cast that
 * getRoot performs.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.like.LikeButton;
import com.elmerio.aloyayri.R;
import com.elmerio.views.CornerRibbonView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionItemBinding implements ViewBinding {

    // 0 when the root is a LinearLayoutCompat, otherwise a ConstraintLayout
    public final int rootType;
    /**
     * Typed as ViewGroup so either root class fits, and getRoot casts it back.
     */
    public final ViewGroup root;
    public final TextView tvPromotionTitle;
    public final View promotionContainer;
    public final View cornerRibbonView;
    public final ViewGroup btnLike;

    public PromotionItemBinding(ViewGroup root,
                                ViewGroup btnLike,
                                View cornerRibbonView,
                                View promotionContainer,
                                TextView tvPromotionTitle,
                                int rootType) {
        this.rootType = rootType;
        this.root = root;
        this.btnLike = btnLike;
        this.cornerRibbonView = cornerRibbonView;
        this.promotionContainer = promotionContainer;
        this.tvPromotionTitle = tvPromotionTitle;
    }
    @Override
    public final View getRoot() {
        // bind always passes 1, so getRoot casts to ConstraintLayout. A root of another class with
        // that value would throw ClassCastException.
        switch (rootType) {
            case 0:
                return (LinearLayoutCompat) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public static PromotionItemBinding bind(View rootView) {
        // i always holds the id of the most recent lookup. The lookups run in the order button,
        // ribbon, container, title and stop at the first null, so the exception names the view
        // that was missing.
        int i = R.id.btn_like;
        LikeButton btnLike = (LikeButton) ViewBindings.findChildViewById(rootView, i);
        if (btnLike != null) {
            i = R.id.corner_ribbon_view;
            CornerRibbonView cornerRibbonView = (CornerRibbonView) ViewBindings.findChildViewById(rootView, i);
            if (cornerRibbonView != null) {
                i = R.id.promotion_container;
                FrameLayout promotionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (promotionContainer != null) {
                    i = R.id.tv_promotion_title;
                    ElmerioAutoTextSizeView tvPromotionTitle = (ElmerioAutoTextSizeView) ViewBindings.findChildViewById(rootView, i);
                    if (tvPromotionTitle != null) {
                        // The root itself is cast to ConstraintLayout, so binding a tree whose
                        // root is another class throws ClassCastException here.
                        return new PromotionItemBinding((ConstraintLayout) rootView, btnLike, cornerRibbonView, promotionContainer, tvPromotionTitle, 1);
                    }
                }
            }
        }
        // For example, if corner_ribbon_view is absent, i was set to that id just before its
        // lookup, so the message ends with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
