/*
 * A Flow that collects its upstream through a CartCountCollector, which wraps the downstream
 * collector, the shared ProductRepository and a mode number chosen from switchIndex. Indices 0, 1
 * and 2 pass through unchanged, and every other index, including negative ones, selects mode 3.
 * The return value follows the suspend convention: the suspension marker is passed up when
 * upstream collection suspends, and otherwise the result is Unit.
 */
package app.fetch;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchedFlow<T>
implements Flow<T> {
    public final int switchIndex;
    public final Flow<T> upstream;
    public final ProductRepository transform;

    public SwitchedFlow(Flow<T> source, ProductRepository productRepository, int index) {
        this.upstream = source;
        this.transform = productRepository;
        this.switchIndex = index;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object object3;
            // Example: a switchIndex of 5 falls to default and builds
            // CartCountCollector(collector, transform, 3).
            switch (this.switchIndex) {
                default: {

                    object3 = this.upstream.collect((FlowCollector)new CartCountCollector(collector, this.transform, 3), continuation);

                    break;
                }
                case 1: {

                    object3 = this.upstream.collect((FlowCollector)new CartCountCollector(collector, this.transform, 1), continuation);

                    break;
                }
                case 0: {

                    object3 = this.upstream.collect((FlowCollector)new CartCountCollector(collector, this.transform, 0), continuation);

                    break;
                }
                case 2: {

                    object3 = this.upstream.collect((FlowCollector)new CartCountCollector(collector, this.transform, 2), continuation);

                    break;
                }
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Unit unit= Unit.INSTANCE;

        // Any result other than the suspension marker is replaced by Unit.
        return object3 == coroutineSingletons ? object3 : unit;
    }
}
