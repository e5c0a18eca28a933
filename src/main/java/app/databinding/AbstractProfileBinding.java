/*
 * Holds the views of a login or profile form: tabs, three icons with three labels, a title and
 * subtitle, an action button, email and phone inputs, an avatar and a content layout, plus a slot
 * for localized words. Subclasses supply every view through the constructor, and the static
 * inflate creates an instance from the fragment_login layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ShapeableImageView avatarImage;
    public final ElmerioButtonView actionButton;
    public final EmailView emailView;
    public final ConstraintLayout contentLayout;
    public final ElmerioTextView labelThree;
    public final ElmerioTextView labelTwo;
    public final ElmerioTextView labelOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final ImageView iconOne;
    public final TabLayout tabLayout;
    public final PhoneNumberView phoneView;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;
    public LanguageWords languageWords;

    /**
     * The sixteen parameters are mapped by position. The three ImageViews become iconOne to
     * iconThree in order, the first two text views become title and subtitle, and the last three
     * become labelOne to labelThree. Swapping two arguments of the same type compiles without
     * error but binds the wrong views.
     */
    public AbstractProfileBinding(Object obj, View view, TabLayout tabLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioButtonView elmerioButtonView, EmailView emailView2, PhoneNumberView phoneNumberView, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView3, ElmerioTextView elmerioTextView4, ElmerioTextView elmerioTextView5) {
        // The 0 means the binding tracks no observable fields. Changes to languageWords are
        // therefore not picked up automatically.
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.titleText = elmerioTextView;
        this.subtitleText = elmerioTextView2;
        this.actionButton = elmerioButtonView;
        this.emailView = emailView2;
        this.phoneView = phoneNumberView;
        this.avatarImage = shapeableImageView;
        this.contentLayout = constraintLayout;
        this.labelOne = elmerioTextView3;
        this.labelTwo = elmerioTextView4;
        this.labelThree = elmerioTextView5;
    }

    /**
     * The binding generated for fragment_login must be this class or a subclass, or the implicit
     * generic cast throws at runtime.
     */
    public static AbstractProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
    }
}
