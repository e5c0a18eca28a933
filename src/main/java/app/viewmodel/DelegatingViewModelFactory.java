/*
 * ViewModel factory that routes requests by class name. Names found in classNames go to a
 * HiltViewModelFactory built from the given HiltBuilder, and every other class goes to the wrapped
 * delegate factory. Both create overloads apply the same rule.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import app.hilt.HiltBuilder;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {

    public final Set classNames;
    public final ViewModelProvider.Factory delegate;
    public final HiltViewModelFactory hiltFactory;

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Matching uses Class.getName, so a nested class must appear in the set under its binary
        // name with a dollar sign, such as a.B$C.
        String name = modelClass.getName();
        if (this.classNames.contains(name)) {
            return this.hiltFactory.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        String name = modelClass.getName();
        if (this.classNames.contains(name)) {
            return this.hiltFactory.create(modelClass);
        }
        return this.delegate.create(modelClass);
    }

    /**
     * The Hilt-side factory is created once here and reused for every request.
     */
    public DelegatingViewModelFactory(Set classNames, ViewModelProvider.Factory viewModelProvider, HiltBuilder entryPoint) {
        this.classNames = classNames;
        this.delegate = viewModelProvider;
        this.hiltFactory = new HiltViewModelFactory(entryPoint);
    }
}
