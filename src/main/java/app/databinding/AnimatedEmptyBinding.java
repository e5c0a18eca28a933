/*
 * Holds typed references to the views of an empty-state screen: a Lottie animation, an image, a
 * constraint container and two nested bindings for the toolbar's content and actions. A concrete
 * subclass finds these views and passes them in, and this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedEmptyBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ConstraintLayout container;
    public final AppCompatImageView imageView;
    public final DebugSettingsBindingBase toolbarActions;
    public final TextBinding toolbarContent;

    public AnimatedEmptyBinding(Object obj, View rootView, TextBinding textBinding, DebugSettingsBindingBase debugSettingsBindingBase, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout) {
        // The 2 is the local field count given to ViewDataBinding, so two slots are reserved for
        // change tracking, where the other bindings here pass 0.
        super(obj, rootView, 2);

        this.toolbarContent = textBinding;
        this.toolbarActions = debugSettingsBindingBase;
        this.imageView = appCompatImageView;
        this.animationView = lottieAnimationView;
        this.container = constraintLayout;
    }

    public static final int DEFAULT_INDEX = 0;
}
