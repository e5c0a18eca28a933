/*
 * Declares the views of the gift options form: top and bottom ConstraintLayouts, an options
 * LinearLayoutCompat, the message input with its max-length text, an image with a delete icon, an
 * image list, a quantity view and hint labels. GiftOptionsFormBinding maps the layout's views,
 * passes them here and reads languageWords when it binds text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class GiftOptionsBinding extends androidx.databinding.ViewDataBinding {

    public final ElmerioEditText messageInput;
    public final ConstraintLayout topLayout;
    public final RecyclerView imagesList;
    public final LinearLayoutCompat optionsLayout;
    public final ElmerioTextView messageText;
    public final ConstraintLayout bottomLayout;
    public final QuantityItemView quantityView;
    public final ElmerioTextView maxLengthText;
    public final ElmerioIcons deleteIcon;
    public final ElmerioTextView uploadLabel;
    public final ElmerioTextView giftMessageHint;
    public final ShapeableImageView imageView;
    public final ElmerioTextView giftImageHint;
    /**
     * Not final and null until assigned. The subclass reads it each time its bindings run, so it
     * must be set before the hint texts can be filled.
     */
    public LanguageWords languageWords;

    /**
     * Parameter order differs from field order. The five text views are uploadLabel,
     * maxLengthText, messageText, giftImageHint and giftMessageHint, in that order. Swapping two
     * arguments of the same type still compiles but binds the wrong label.
     */
    public GiftOptionsBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, ElmerioEditText elmerioEditText, ShapeableImageView shapeableImageView, ElmerioIcons elmerioIcons, QuantityItemView quantityItemView, RecyclerView recyclerView, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextView elmerioTextView3, ElmerioTextView elmerioTextView4, ElmerioTextView elmerioTextView5) {
        super(obj, view, 0);
        this.topLayout = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.optionsLayout = linearLayoutCompat;
        this.messageInput = elmerioEditText;
        this.imageView = shapeableImageView;
        this.deleteIcon = elmerioIcons;
        this.quantityView = quantityItemView;
        this.imagesList = recyclerView;
        this.uploadLabel = elmerioTextView;
        this.maxLengthText = elmerioTextView2;
        this.messageText = elmerioTextView3;
        this.giftImageHint = elmerioTextView4;
        this.giftMessageHint = elmerioTextView5;
    }
}
