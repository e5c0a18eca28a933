/*
 * Binds a checkout form: the user's names fill one edit text, buy-as-gift labels from the language
 * words fill the check box and four text views, and four inputs get the same light-bordered
 * background. The user and the language words, both read from parent fields, drive executeBindings
 * through dirtyFlags. The user text runs under mask 5, the labels under mask 6 and the backgrounds
 * under mask 4. invalidateAll sets 4, which lies in all three masks, so a full pass redoes
 * everything. The flags are read and cleared under the instance lock before any view is touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.databinding.adapters.BindingAdapters;

import com.elmerio.aloyayri.R;
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.User;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import app.compose.AppTextUtils;

public final class CheckoutFormBinding2 extends CheckoutFormBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills; only date_container is listed,
     * at slot 10.
     */
    public static final SparseIntArray viewIdMap;

    public final ElmerioTextView subtitleView;

    /**
     * Starts at -1 (every bit set), but the constructor's call to invalidateAll replaces it with 4
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public CheckoutFormBinding2(View root) {
        // mapBindings fills an array of 11 slots from the view tree, and the private constructor
        // casts each slot to the type it expects.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }

    private CheckoutFormBinding2(View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters; a slot holding a different
        // view type throws ClassCastException at the cast.
        super(null, root, (ElmerioCheckBox) bindings[7], (LinearLayoutCompat) bindings[0],
                (DateTimeInputContainer) bindings[8], (LinearLayoutCompat) bindings[10],
                (ElmerioEditText) bindings[4], (PhoneNumberView) bindings[6], (ElmerioEditText) bindings[2],
                (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[1]);

        // Clears the binding tags that the layout put on the mapped views.
        checkBox.setTag(null);
        leftLayout.setTag(null);
        dateTimeInput.setTag(null);
        firstEditText.setTag(null);
        phoneInput.setTag(null);
        secondEditText.setTag(null);

        // This text view is kept in this class rather than the parent and comes from slot 9.
        subtitleView = (ElmerioTextView) bindings[9];
        subtitleView.setTag(null);

        labelView.setTag(null);
        valueView.setTag(null);
        hintView.setTag(null);

        // Storing the binding under R.id.dataBinding on the root lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so that the first pass can reach all the views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is inside masks 5, 6 and 4, so the next pass recomputes the user text and the
            // labels and redraws the backgrounds.
            dirtyFlags = 4L;
        }

        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags under the same lock.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {

        // Snapshot dirtyFlags, then read the dependent fields
        long dirtyFlagsCopy;

        synchronized (this) {
            // Snapshotting and clearing in one locked step means a flag set during this pass stays
            // in dirtyFlags and triggers a later pass.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0L;
        }

        User user = this.mUser;
        LanguageWords languageWords = this.mLanguageWords;

        // derived values
        String derived_user = null;
        // Mask 5 holds bit 1 and the full-refresh bit 4.
        if ((dirtyFlagsCopy & 5L) != 0L) {
            User userRef = user;
            String firstName = (userRef != null) ? userRef.getFirstName() : null;
            String lastName = (userRef != null) ? userRef.getLastName() : null;

            // With a null user both names are null and each is written as "null".
            derived_user = AppTextUtils.concat(AppTextUtils.concat(firstName, " "), lastName);
        }

        String derived_hintView = null;
        String derived_labelView = null;
        String derived_valueView = null;
        String derived_checkBox = null;
        String derived_subtitleView = null;

        // Mask 6 holds bit 2 and bit 4; each getter is null-guarded, so a missing words object,
        // blocks object or buy-as-gift map leaves all five labels null.
        if ((dirtyFlagsCopy & 6L) != 0L) {
            LanguageWords lw = languageWords;

            LanguageWords.BlocksWords blocks = (lw != null) ? lw.getBlocks() : null;
            LanguageWords.ElmerioHashMap buyAsGift = (blocks != null) ? blocks.getBuyAsGift() : null;

            // With no buy-as-gift map, every label stays null and null goes to each setText call
            // below.
            if (buyAsGift != null) {
                derived_subtitleView = buyAsGift.get("can_not_edit_order_after_select_date");
                derived_hintView = buyAsGift.get("sender_name");
                derived_checkBox = buyAsGift.get("send_later");
                derived_labelView = buyAsGift.get("receiver_name");
                derived_valueView = buyAsGift.get("receiver_mobile");
            }
        }

        // inline bindings (BindingAdapters / helpers)
        if ((dirtyFlagsCopy & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(checkBox, derived_checkBox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, derived_subtitleView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, derived_labelView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, derived_valueView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintView, derived_hintView);
        }

        // Only bit 4 guards the backgrounds, so a pass with just bit 1 or bit 2 set leaves them as
        // they are.
        if ((dirtyFlagsCopy & 4L) != 0L) {
            // All four inputs get the same call: lighter_border as the color, 8.0f as the fourth
            // argument, and zeros elsewhere.
            BindingAdapters.setBackground(dateTimeInput, ViewDataBinding.getColorFromResource(dateTimeInput, R.color.lighter_border),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(firstEditText, ViewDataBinding.getColorFromResource(firstEditText, R.color.lighter_border),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(phoneInput, ViewDataBinding.getColorFromResource(phoneInput, R.color.lighter_border),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            BindingAdapters.setBackground(secondEditText, ViewDataBinding.getColorFromResource(secondEditText, R.color.lighter_border),
                    0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }

        // Only secondEditText takes the user's name, under the same mask 5 as the derivation
        // above.
        if ((dirtyFlagsCopy & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondEditText, derived_user);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        // Slot 10 is cast to LinearLayoutCompat in the constructor.
        viewIdMap.put(R.id.date_container, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is handled by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no field change asks for a rebind.
        return false;
    }
}
