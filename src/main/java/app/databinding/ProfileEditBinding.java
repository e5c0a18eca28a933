/*
 * Abstract binding for the profile-edit screen in fragment_profile. It holds a SwipeRefreshLayout,
 * containers, an avatar with camera, back and form icons, name, email, phone and password inputs,
 * their labels, a save text and a delete-account view. Its one variable, a LanguageWords object,
 * sits in mWords behind a getter and setter. The setter calls invalidateAll, so the next rebind
 * sees the new value.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.profile.views.DeleteAccountView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProfileEditBinding extends androidx.databinding.ViewDataBinding {
    public static final int noId = 0;

    public final ElmerioTextView titleText;

    public final DeleteAccountView deleteAccountView;

    public final ConstraintLayout container;

    public final ElmerioIcons backIcon;

    public final ConstraintLayout formContainer;

    public final ElmerioIcons formIcon;

    public final ElmerioEditText nameInput;

    public final ElmerioEditText emailInput;

    public final ElmerioEditText phoneInput;

    public final ElmerioEditText passwordInput;

    public final ElmerioTextView headerText;

    public final ShapeableImageView avatarImage;

    public final ElmerioIcons cameraIcon;

    public final SwipeRefreshLayout swipeRefresh;

    public final ElmerioTextView tvLabelName;

    public final ElmerioTextView tvLabelEmail;

    public final ElmerioTextView labelPhone;

    public final ElmerioTextView tvEmailTitle;

    public final ElmerioTextView saveText;

    public final ElmerioTextView tvDeleteMessage;

    public final ElmerioTextView tvUserMobileHint;
    /**
     * Protected so a subclass can read it; getWords returns null until setWords is first called.
     */
    protected LanguageWords mWords;

    public LanguageWords getWords() {
        return mWords;
    }

    /** Stores the words and schedules a rebind, which reads them. */
    public void setWords(LanguageWords words) {
        mWords = words;
        // No equality check is made, so passing the same words object again still invalidates
        // everything and requests a rebind.
        invalidateAll();
    }

    /**
     * Nine ElmerioTextView, four ElmerioEditText and three ElmerioIcons parameters share one long
     * list. Argument order alone decides, for example, whether an input lands in emailInput or
     * phoneInput.
     */
    public ProfileEditBinding(Object buff, View root, ElmerioTextView titleText, DeleteAccountView deleteAccountView, ConstraintLayout container, ElmerioIcons backIcon, ConstraintLayout formContainer, ElmerioIcons formIcon, ElmerioEditText nameInput, ElmerioEditText emailInput, ElmerioEditText phoneInput, ElmerioEditText passwordInput, ElmerioTextView headerText, ShapeableImageView avatarImage, ElmerioIcons cameraIcon, SwipeRefreshLayout swipeRefresh, ElmerioTextView tvLabelName, ElmerioTextView tvLabelEmail, ElmerioTextView labelPhone, ElmerioTextView tvEmailTitle, ElmerioTextView saveText, ElmerioTextView tvDeleteMessage, ElmerioTextView tvUserMobileHint) {
        super(buff, root, noId);
        this.titleText = titleText;
        this.deleteAccountView = deleteAccountView;
        this.container = container;
        this.backIcon = backIcon;
        this.formContainer = formContainer;
        this.formIcon = formIcon;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.headerText = headerText;
        this.avatarImage = avatarImage;
        this.cameraIcon = cameraIcon;
        this.swipeRefresh = swipeRefresh;
        this.tvLabelName = tvLabelName;
        this.tvLabelEmail = tvLabelEmail;
        this.labelPhone = labelPhone;
        this.tvEmailTitle = tvEmailTitle;
        this.saveText = saveText;
        this.tvDeleteMessage = tvDeleteMessage;
        this.tvUserMobileHint = tvUserMobileHint;
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to ProfileEditBinding at the call site, so an unrelated binding class
        // for this layout throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }
}
