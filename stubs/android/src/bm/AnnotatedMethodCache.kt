package bm

import com.squareup.otto.Produce
import com.squareup.otto.Subscribe
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Stands in for Otto's package-private annotation scanner: the @Produce and @Subscribe methods of
 * each listener class, found once and cached by class.
 */
object AnnotatedMethodCache {
    val producersCache = ConcurrentHashMap<Class<*>, Map<Any?, Any?>>()
    val subscribersCache = ConcurrentHashMap<Class<*>, Map<Any?, Any?>>()

    /**
     * Fills [producers] (event type to method) and [subscribers] (event type to set of methods)
     * from the class's annotated methods, and caches both.
     */
    fun loadAnnotatedMethods(
        listenerClass: Class<*>,
        producers: HashMap<Any?, Any?>,
        subscribers: HashMap<Any?, Any?>,
    ) {
        for (method in listenerClass.declaredMethods) {
            if (method.isBridge) continue
            // A @Subscribe method without exactly one parameter, or a @Produce method with
            // parameters, is silently skipped here, while Otto throws IllegalArgumentException for
            // it.
            if (method.isAnnotationPresent(Subscribe::class.java) && method.parameterTypes.size == 1) {
                @Suppress("UNCHECKED_CAST")
                (subscribers.getOrPut(method.parameterTypes[0]) { HashSet<Method>() } as MutableSet<Method>).add(method)
            } else if (method.isAnnotationPresent(Produce::class.java) && method.parameterTypes.isEmpty()) {
                producers[method.returnType] = method
            }
        }
        producersCache[listenerClass] = producers
        subscribersCache[listenerClass] = subscribers
    }
}
