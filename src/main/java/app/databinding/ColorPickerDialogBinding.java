/*
 * Holds the color picker dialog's views for a subclass to locate and fill: the picker, the alpha
 * and brightness bars, the alpha tile, the hex input, the title, the confirm button, the close
 * icon and two layouts. It also holds two mutable values, languageWords and colorCode. The views
 * are final and set once in the constructor, while the two values are plain public fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public abstract class ColorPickerDialogBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigning this field does not, in this class, mark the binding dirty or request a rebind.
     */
    public LanguageWords languageWords;
    /** Hex code last picked or typed; read back when the choice is confirmed. */
    public String colorCode;
    public final AlphaSlideBar alphaSlideBar;
    public final AlphaTileView alphaTile;
    public final BrightnessSlideBar brightnessSlideBar;
    public final ElmerioTextView titleText;
    public final ElmerioButtonView confirmButton;
    public final ColorPickerView colorPicker;
    public final ElmerioEditText hexInput;
    public final ElmerioIcons closeIcon;
    public final ConstraintLayout panelLayout;
    public final ConstraintLayout previewLayout;

    /**
     * Parameters must come in this order; panelLayout and previewLayout share a type, so swapping
     * them still compiles.
     */
    public ColorPickerDialogBinding(Object _bindingComponent, View _root, AlphaSlideBar alphaSlideBar, AlphaTileView alphaTile, BrightnessSlideBar brightnessSlideBar, ElmerioTextView titleText, ElmerioButtonView confirmButton, ColorPickerView colorPicker, ElmerioEditText hexInput, ElmerioIcons closeIcon, ConstraintLayout panelLayout, ConstraintLayout previewLayout) {
        // Zero local fields are tracked, so neither public value is observed for changes.
        super(_bindingComponent, _root, 0);
        this.alphaSlideBar= alphaSlideBar;
        this.alphaTile= alphaTile;
        this.brightnessSlideBar= brightnessSlideBar;
        this.titleText= titleText;
        this.confirmButton= confirmButton;
        this.colorPicker= colorPicker;
        this.hexInput= hexInput;
        this.closeIcon= closeIcon;
        this.panelLayout= panelLayout;
        this.previewLayout= previewLayout;
    }

}
