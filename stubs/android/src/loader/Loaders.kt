package loader

/** Stand-ins for a loader-factory contract of a library that is not served. */
interface Loader

interface LoaderRegistry

interface LoaderFactory {
  fun build(registry: LoaderRegistry): Loader
}

/** A loader that hands its model through unchanged. */
class PassThroughLoader private constructor() : Loader {
  companion object {
    @JvmField
    val INSTANCE = PassThroughLoader()
  }
}
