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

/**
 * Abstract base for the profile edit screen; the twenty-one views are stored in the same order as
 * the constructor parameters.
 */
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

    public final ElmerioTextView labelName;

    public final ElmerioTextView labelEmail;

    public final ElmerioTextView labelPhone;

    public final ElmerioTextView labelPassword;

    public final ElmerioTextView saveText;

    public final ElmerioTextView deleteText;

    public final ElmerioTextView hintText;
    /**
     * Mutable and not observed here; assigning it does not schedule a rebind from this class.
     */
    public LanguageWords words;
    public ProfileEditBinding(Object buff, View root, ElmerioTextView titleText, DeleteAccountView deleteAccountView, ConstraintLayout container, ElmerioIcons backIcon, ConstraintLayout formContainer, ElmerioIcons formIcon, ElmerioEditText nameInput, ElmerioEditText emailInput, ElmerioEditText phoneInput, ElmerioEditText passwordInput, ElmerioTextView headerText, ShapeableImageView avatarImage, ElmerioIcons cameraIcon, SwipeRefreshLayout swipeRefresh, ElmerioTextView labelName, ElmerioTextView labelEmail, ElmerioTextView labelPhone, ElmerioTextView labelPassword, ElmerioTextView saveText, ElmerioTextView deleteText, ElmerioTextView hintText) {
        // Zero local field ids: nothing in this base is observed.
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
        this.labelName = labelName;
        this.labelEmail = labelEmail;
        this.labelPhone = labelPhone;
        this.labelPassword = labelPassword;
        this.saveText = saveText;
        this.deleteText = deleteText;
        this.hintText = hintText;
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot);
    }
}
