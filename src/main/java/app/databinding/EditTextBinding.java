/*
 * Declares the view fields and the words variable shared by bindings of the write-note sheet
 * layout, with a static inflate that returns whichever binding that layout produces.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.elmerio.aloyayri.R;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class EditTextBinding extends ViewDataBinding {

    public final ElmerioTextView titleView;

    public final ElmerioEditText input;

    public final ElmerioTextView hintView;

    public LanguageWords words;

    public EditTextBinding(Object _bindingComponent, View _root, ElmerioTextView titleView, ElmerioEditText input, ElmerioTextView hintView) {
        // Zero local fields are passed, so this base observes no fields and no field change
        // triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.input = input;
        this.hintView = hintView;
    }

    /**
     * Inflates sheet_fragment_write_note, which NoteEditBinding binds.
     */
    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type fixes the cast, so the layout's binding must be an EditTextBinding or
        // this call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_write_note, root, attachToRoot);
    }
}
