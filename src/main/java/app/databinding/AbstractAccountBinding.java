/*
 * Holds typed references to the views of a header layout: an avatar, name, email, phone, label and
 * address fields, and a public slot for localized words. Subclasses pass in views that have
 * already been found, and the static inflate builds an instance from the section_main_header
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class AbstractAccountBinding extends ViewDataBinding {

    public static final int compileVersion = 0;
    public final ShapeableImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView addressText;
    public final ElmerioTextView nameText;
    public final ElmerioTextView emailText;
    public final ElmerioTextWithIconView phoneText;
    public final ElmerioTextWithIconView labelText;
    public LanguageWords languageWords;

    /**
     * Arguments are stored by position, not in field order. The last ElmerioTextView becomes
     * addressText and the second ElmerioTextWithIconView becomes labelText, so callers must pass
     * views in exactly this sequence.
     */
    public AbstractAccountBinding(Object obj, View view, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView, ElmerioTextView elmerioTextView2, ElmerioTextWithIconView elmerioTextWithIconView, ElmerioTextView elmerioTextView3, ElmerioTextWithIconView elmerioTextWithIconView2) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(obj, view, 0);
        this.avatarImage = shapeableImageView;
        this.rootLayout = constraintLayout;
        this.nameText = elmerioTextView;
        this.emailText = elmerioTextView2;
        this.phoneText = elmerioTextWithIconView;
        this.labelText = elmerioTextWithIconView2;
        this.addressText = elmerioTextView3;
    }

    /**
     * DataBindingUtil.inflate is generic, so the binding produced for this layout must be this
     * class or a subclass, or the implicit cast throws at runtime.
     */
    public static AbstractAccountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.aloyayri.R.layout.section_main_header, root, attachToRoot);
    }
}
