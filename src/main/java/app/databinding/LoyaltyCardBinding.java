/*
 * Abstract binding for a loyalty card layout. It holds a card with an image, a title, a subtitle
 * and two auto-sized values inside a ConstraintLayout, plus LoyaltyProgram and LanguageWords
 * variables that subclasses can read.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LoyaltyCardBinding extends ViewDataBinding {
    public static final int NONE;
    public final CardView card;
    public final ShapeableImageView image;
    public final ConstraintLayout root;
    /**
     * Not final and not set by the constructor, so it is null until assigned; the same holds for
     * words.
     */
    public LoyaltyProgram program;
    public final ElmerioAutoTextSizeView primaryValue;
    public final ElmerioAutoTextSizeView secondaryValue;
    public final ElmerioTextView subtitle;
    public final ElmerioTextView title;
    public LanguageWords words;

    static {
        NONE = 0;
    }

    /**
     * Parameters arrive with title first, unlike the field order, and each one is stored under the
     * field of the same name.
     */
    public LoyaltyCardBinding(Object _bindingComponent, View _root, ElmerioTextView title, CardView card, ShapeableImageView image, ConstraintLayout root, ElmerioAutoTextSizeView primaryValue, ElmerioAutoTextSizeView secondaryValue, ElmerioTextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.card = card;
        this.image = image;
        this.root = root;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.subtitle = subtitle;
    }
}
