package factory

/** Stands in for a library factory that picks its product by kind (no other members are used). */
class TypedFactory(@JvmField val kind: Int)
