package values

/** Stand-ins for a value holder whose value comes from a provider, and its reader. */
class ValueSource(@JvmField val provider: () -> Any?)

interface ValueReader {
  fun ValueSource.resolve(): Any?
}
