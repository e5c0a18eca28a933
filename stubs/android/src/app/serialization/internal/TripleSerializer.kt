package app.serialization.internal

import kotlinx.serialization.KSerializer

/** Stands in for kotlinx.serialization's internal TripleSerializer: its three element serializers. */
interface TripleSerializer {
    val firstSerializer: KSerializer<*>
    val secondSerializer: KSerializer<*>
    val thirdSerializer: KSerializer<*>
}
