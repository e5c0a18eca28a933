/*
 * Coroutine body that performs one navigation from a BaseFragment. invoke clones the captured
 * fields into a new instance through create, keeps the scope in value, and calls invokeSuspend
 * with Unit; the body navigates and returns Unit without ever suspending.
 */
package app.base.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmerio.bases.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.navigation.Navigation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that navigates from a BaseFragment.
 *
 * When destinationId is set and the fragment is attached to an activity, the controller is looked up
 * through the activity; otherwise the fragment's own controller is used.
 */
final public class FragmentNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseFragment fragment;
    /**
     * Handed to NavController.navigate as the resource id, with bundle as the arguments.
     */
    public final int requestCode;
    public final Bundle bundle;
    /**
     * Serves as the view id for Navigation.findNavController(activity, id); when null, only the
     * fragment's own controller is tried.
     */
    public final Integer destinationId;
    public Object value;

    public FragmentNavigationLambda(Integer num, BaseFragment baseFragment, int i, Bundle bundle, Continuation completion) {
        super(2, completion);
        this.destinationId = num;
        this.fragment = baseFragment;
        this.requestCode = i;
        this.bundle = bundle;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Returns a fresh instance each time, leaving this instance's value untouched.
        FragmentNavigationLambda lambda = new FragmentNavigationLambda(this.destinationId, this.fragment, this.requestCode, this.bundle, completion);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((FragmentNavigationLambda) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the exception held in a failed Result; the value from invoke is Unit, so nothing
        // is thrown there.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        Bundle bundle = this.bundle;
        int requestCode = this.requestCode;
        Fragment fragment = this.fragment;
        Unit unit = null;
        // unit is set only once the activity-based navigate call returns, so a null id or an
        // unattached fragment leads to the NavHostFragment lookup instead; an exception from the
        // first lookup propagates rather than reaching that fallback.
        Integer num = this.destinationId;
        if (num != null) {
            int intValue = num.intValue();
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Navigation.findNavController(activity, intValue).navigate(requestCode, bundle);
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) {
            NavHostFragment.findNavController(fragment).navigate(requestCode, bundle);
        }
        return Unit.INSTANCE;
    }
}
