package app.throwables

import java.lang.reflect.Method

internal object ThrowableReflection {
    // Throwable.addSuppressed(Throwable), looked up reflectively; null when the runtime lacks it.
    @JvmField
    val addSuppressedMethod: Method? = run {
        // Matched by exact Throwable parameter so no overload is picked up; runs once at object
        // initialisation.
        Throwable::class.java.methods.find { method ->
            method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
        }
    }
}
