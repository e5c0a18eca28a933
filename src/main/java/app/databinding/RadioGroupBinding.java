/*
 * Declares the radio group container, its two radio buttons and a words variable for bindings of
 * the gender-selection sheet, with a static inflate for that layout.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.elmerio.aloyayri.R;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final LinearLayoutCompat radioGroup;

    public final AppCompatRadioButton firstRadio;

    public final AppCompatRadioButton secondRadio;

    public LanguageWords words;

    public RadioGroupBinding(Object _bindingComponent, View _root, LinearLayoutCompat radioGroup, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio) {
        // Zero observed fields are passed to ViewDataBinding, so no field change triggers a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type fixes the cast, so the layout's binding must extend
        // RadioGroupBinding or this throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_select_gender, root, attachToRoot);
    }
}
