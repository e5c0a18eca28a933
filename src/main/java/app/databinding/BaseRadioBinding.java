/*
 * Holds the views of a language-selection sheet: a custom button, a radio group and a custom
 * text-with-icon view, plus a LanguageWords value. The static inflate builds the concrete binding
 * for that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;
import android.widget.RadioGroup;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class BaseRadioBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_FLAGS;

  public final ElmerioButtonView buttonView;

  public final RadioGroup radioGroup;

  public LanguageWords languageWords;

  public final ElmerioTextWithIconView textIconView;

  static {
    NO_FLAGS = 0;
  }

  public BaseRadioBinding(Object _bindingComponent, View _root, ElmerioButtonView buttonView, RadioGroup radioGroup, ElmerioTextWithIconView textIconView) {
    // The 0 is the count of observable local fields, so the framework tracks no observed fields
    // for this binding.
    super(_bindingComponent, _root, 0);
    this.buttonView = buttonView;
    this.radioGroup = radioGroup;
        this.textIconView = textIconView;
  }

    public static BaseRadioBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_select_language, root, attachToRoot);
    }
}
