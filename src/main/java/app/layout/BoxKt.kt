/*
 * Emits a box layout node with no content and holds the helpers that box measurement shares. Box
 * compares its modifier with the composer and skips when nothing changed. Otherwise it creates or
 * reuses a node and sets its measure policy, composition locals, key hash and modifier, then
 * closes its groups in reverse order of opening. placeInBox positions one measured child, using
 * the child's own alignment when it has one. rememberBoxMeasurePolicy hands out either the shared
 * top-start policy or a remembered one.
 */
@file:JvmName("BoxKt")

package app.layout

import alignments.Alignments
import androidx.compose.ui.layout.LayoutKt
import com.bumptech.glide.SizePacking
import compose.ComposeRuntime
import coroutines.Shared
import hashing.KeyHashUpdater
import keys.Sentinels
import layout.Measurable
import layout.MeasurePolicy
import layout.Placeable
import layout.PlacementScope
import node.UiNodeFactory
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.SkippableUpdater
import app.categories2.Alignment
import app.categories2.BiasAlignment
import app.categories2.Modifier
import unit.LayoutDirection

/**
 * Shared by every caller that asks for top-start alignment without propagating min constraints, so
 * that case needs no remembered slot.
 */
@JvmField
val DefaultBoxMeasurePolicy: BoxMeasurePolicy = BoxMeasurePolicy(Alignments.topStart, false)

@JvmField
val EmptyBoxMeasurePolicy: EmptyMeasurePolicy = EmptyMeasurePolicy.instance

/**
 * Emits a layout node for [modifier] that is measured by [EmptyBoxMeasurePolicy].
 */
fun Box(
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-211209833)
    // When the caller's flags carry no state for the modifier, the composer decides: 4 is recorded
    // if it reports the modifier changed, 2 if not.
    val dirty = if (changed and 0xe == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // Skips the whole body only when the modifier is known to be unchanged and the composer allows
    // skipping.
    if (dirty and 0xb == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = ComposeRuntime.currentKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap()
        val constructor = UiNodeFactory.constructor
        val skippableUpdate = LayoutKt.materializerOf(modifier)
        val changedFlags = ((((dirty shl 3) and 0x70) or 0x180) shl 9) and 0x1c00 or 6
        if (composerImpl.applier !is Applier) {
            ComposeRuntime.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // A first composition creates a fresh node from the factory constructor; later passes
        // reuse the node already in the slot table.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Shared.set(composerImpl, EmptyBoxMeasurePolicy, UiNodeFactory.setMeasurePolicy)
        Shared.set(composerImpl, localMap, UiNodeFactory.setCompositionLocalMap)
        val setKeyHash = UiNodeFactory.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one, so
        // unchanged recompositions do not call the setter.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashUpdater.apply(keyHash, composerImpl, keyHash, setKeyHash)
        }
        skippableUpdate.invoke(SkippableUpdater(composerImpl), composerImpl, (changedFlags shr 3) and 0x70)
        composerImpl.startReplaceableGroup(2058660585)
        // Each end closes the most recent start: first the empty content group, then the node from
        // startReusableNode, then the group opened before it.
        composerImpl.end(false)
        composerImpl.end(true)
        composerImpl.end(false)
    }
    // A non-null scope means the group can be recomposed, and it gets a BoxRestartBlock that
    // carries the same modifier and flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = BoxRestartBlock(modifier, changed, 0)
    }
}

fun PlacementScope.placeInBox(
    placeable: Placeable,
    measurable: Measurable,
    layoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: Alignment
) {
    // A child's BoxChildData alignment overrides the box-wide alignment, and the offset comes from
    // aligning the packed child size inside the packed box size.
    val childAlignment = (measurable.parentData() as? BoxChildData)?.alignment ?: alignment
    val position = (childAlignment as BiasAlignment).align(
        SizePacking.pack(placeable.width, placeable.height),
        SizePacking.pack(boxWidth, boxHeight),
        layoutDirection
    )
    PlacementScope.place(placeable, position, 0.0f)
}

/**
 * Returns the shared default policy for top-start alignment without min constraint propagation,
 * otherwise a remembered [BoxMeasurePolicy] for the given arguments.
 */
fun rememberBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean,
    composer: Composer
): MeasurePolicy {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(56522820)
    val measurePolicy: MeasurePolicy
    // The common case returns the shared instance without touching the slot table.
    if (alignment == Alignments.topStart && !propagateMinConstraints) {
        measurePolicy = DefaultBoxMeasurePolicy
    } else {
        composerImpl.startReplaceableGroup(511388516)
        // The non-short-circuit or makes both changed calls run every time, so the composer reads
        // the same number of slots on each pass.
        val invalid = composerImpl.changed(alignment) or composerImpl.changed(propagateMinConstraints)
        var policy = composerImpl.rememberedValue()
        if (invalid || policy === Sentinels.empty) {
            policy = BoxMeasurePolicy(alignment, propagateMinConstraints)
            composerImpl.updateRememberedValue(policy)
        }
        composerImpl.end(false)
        measurePolicy = policy as MeasurePolicy
    }
    composerImpl.end(false)
    return measurePolicy
}
