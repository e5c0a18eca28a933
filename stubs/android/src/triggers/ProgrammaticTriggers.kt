package triggers

/**
 * Stands in for firebase-inappmessaging's programmatic trigger source (library not served).
 */
class ProgrammaticTriggers {
    /**
     * The library's trigger source also passes triggered event names to its listener; this stub
     * only stores an untyped listener and dispatches nothing.
     */
    var listener: Any? = null
}
