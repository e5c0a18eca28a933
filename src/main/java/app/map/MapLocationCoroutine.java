/*
 * Coroutine body that reports a picked map location. When run, it passes the stored LatLng and the
 * fragment's current address to the fragment's onLocationPicked callback, if one is set, and it
 * finishes without suspending. create copies the captured fragment and location onto a new
 * continuation, and invoke builds that copy and runs it at once.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.elmerio.features.store.map.MapFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MapLocationCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final MapFragment mapFragment;
    public final LatLng location;

    public MapLocationCoroutine(MapFragment mapFragment, LatLng latLng, Continuation continuation) {
        super(2,continuation);
        this.mapFragment = mapFragment;
        this.location = latLng;

    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new MapLocationCoroutine(this.mapFragment, this.location, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be a CoroutineScope; otherwise the cast throws
        // ClassCastException.
        return ((MapLocationCoroutine)this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is rethrown before the callback is read.
        ResultKt.throwOnFailure(object);
        Function2 function2= this.mapFragment.getOnLocationPicked();
        if (function2 != null) {
            function2.invoke(this.location, mapFragment.getAddress());
        }
        return Unit.INSTANCE;
    }
}
