// Stands in for a library's level selector (the code doesn't tell which library): a registry of entries with
// a minimum level each, and the provider of the level a candidate is checked against.
package selection

interface LevelSelector {
    val registry: Registry
    val levelProvider: (LevelSelector, Candidate) -> Any

    interface Registry {
        fun snapshot(): Snapshot
    }

    interface Snapshot {
        fun entries(): Iterable<Entry>
    }

    interface Entry {
        val minLevel: Int
    }
}

class Candidate(@JvmField val entry: LevelSelector.Entry)

object SelectionMappers {
    @JvmField
    val TO_CANDIDATE: (Any?) -> Candidate = { Candidate(it as LevelSelector.Entry) }
}
