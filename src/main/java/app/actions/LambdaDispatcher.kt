/*
 * Runs one of many unrelated actions as a zero-argument callback, chosen by the integer kind fixed
 * at construction, with first and second holding the two values that action casts to the types it
 * needs. invoke switches on kind and either computes a result inline or hands off to execute,
 * executeBoolean, createDescriptor or a private helper, each of which switches on kind again. Each
 * kind must be paired with arguments of matching types, or a cast fails with ClassCastException.
 * The actions cover scroll and grid state, selection handle positioning, image decoding,
 * serialization descriptors, semantics and placement passes over layout nodes, and cart screen
 * flows.
 */
package app.actions

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import builders.BufferBuilders
import builders.Builders
import cartflow.FailureCallback
import cartflow.LoyaltyProgramRoute
import cartflow.ViewModelCallback
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import common.FieldState
import common.Handle
import common.NamingChecks
import common.ValueHelpers
import databinding.CartBinding
import decoding.DrawableDecoder
import decoding.FileBackedInput
import decoding.ForwardingInput
import decoding.HeaderListener
import decoding.ImageHeaders
import descriptors.Descriptor
import descriptors.PolymorphicKinds
import descriptors.SerialKinds
import draw.DrawCacheNode
import draw.DrawCacheScope
import events.CartEvent
import focus.FocusNode
import geometry.Bounds
import geometry.Point
import graphics.DrawSurface
import grid.GridIntervalContent
import grid.GridItemProviderImpl
import grid.GridState
import helpers.SelectionHelpers
import helpers.TaskScope
import input.FieldValue
import input.ImeAction
import input.ImeConfig
import json.AlternativeNames
import json.JsonFormat
import kotlinx.serialization.json.internal.JsonException
import lambdas.SerializerBlock
import layout.LayoutLocals
import lazylayout.ItemProvider
import lazylayout.NearestRangeIndexMap
import lazylayout.SemanticState
import material.CloseDrawerBlock
import material.DrawerController
import material.DrawerValue
import material.FadeState
import material.ItemKey
import material.KeyMatcher
import modifier.ModifierElement
import node.Coordinator
import node.DelegatingElement
import node.LookaheadLayer
import node.LookaheadPass
import node.MeasurePass
import node.ParentUsage
import node.PlacementActions
import node.SemanticsCarrier
import nodes.NodeHelpers
import polymorphism.SealedElementsBuilder
import polymorphism.SealedSerializer
import relocation.RelocationNode
import requests.LoyaltyProgramsCall
import requests.LoyaltyProgramsFlow
import requests.SpecialPriceCall
import requests.SpecialPriceFlow
import runtime.IntStateImpl
import runtime.MutableValueHolder
import runtime.ScopeImpl
import runtime.ValueHolder
import selection.SelectionManager
import semantics.SemanticsConfig
import serializers.EnumDescriptorImpl
import serializers.EnumSerializerImpl
import units.PixelSize
import vector.ItemVector
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed wherever a ()
 * -> Any? is expected; kind selects the action and first and second are its only inputs.
 */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes kind 13 and stores bound as first and node as second, the reverse of the parameter
     * order, which is the order branch 13 of execute expects.
     */
    constructor(node: androidx.compose.ui.node.a_2, bound: kotlin.jvm.internal.f0_2) : this(13, bound, node)

    /**
     * Kinds routed to execute yield Unit, and the executeBoolean kinds yield true, so only the
     * inline branches, decoding and descriptor kinds produce a meaningful value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> execute()
            1 -> {
                // When the state can still scroll forward, the result is one past the item count
                // as a float (20 items gives 21.0); otherwise it is the current position.
                val itemProvider = (first as () -> ItemProvider).invoke()
                val availability = second as SemanticState
                if (availability.canScrollForward()) {
                    itemProvider.itemCount + 1.0f
                } else {
                    availability.currentPosition()
                }
            }
            2 -> {
                // Rebuilds the grid item provider from the latest interval content and the scroll
                // position's nearest range, so the index map follows the range currently in view.
                val range = (first as ValueHolder).value as GridIntervalContent
                val placeholderState = second as GridState
                val currentRange = placeholderState.scrollPosition.nearestRange.value as IntRange
                val currentPage = NearestRangeIndexMap(currentRange, range)
                GridItemProviderImpl(placeholderState, range, currentPage)
            }
            // Uses the given bounds when present; otherwise derives a value from the size of the
            // relocation node's layout coordinates, or yields null when the node has none.
            3 -> first as Bounds?
                ?: (second as RelocationNode).layoutCoordinates()?.let {
                    kotlin.jvm.internal.p_2.T(com.bumptech.glide.c_2.u0(it.size()))
                }
            4 -> execute()
            5 -> executeBoolean()
            6 -> {
                val handleDragStart = first as SelectionManager
                // Reads the size from the holder at call time, so the helper sees the latest value
                // rather than one captured earlier.
                val down = (second as MutableValueHolder).value as PixelSize
                computeSwitchLambda(handleDragStart, down)
            }
            7 -> executeBoolean()
            // The controller starts at the given drawer value and consults the callback before
            // changing value.
            8 -> DrawerController(first as DrawerValue, second as (DrawerValue) -> Boolean)
            9, 10, 11, 13, 14, 15, 16, 17, 18, 20, 21, 22 -> execute()
            19 -> decodeDrawableAction(
                first as DrawableDecoder,
                second as kotlin.jvm.internal.b0_2,
            )
            24 -> createDescriptor()
            25 -> createDescriptor()
            26 -> createDescriptor()
            // Builds a map from each alternative name to the index of the element that declares
            // it, so a decoder can look up an element by any of its names.
            27 -> {
                val original = first as Descriptor
                val context = second as JsonFormat
                val builder = mutableMapOf<String, Int>()
                NamingChecks.verify(original, context)
                for (i in 0 until original.elementCount()) {
                    val annotations = original.elementAnnotations(i).filterIsInstance<AlternativeNames>()
                    // Only elements with exactly one AlternativeNames annotation contribute;
                    // singleOrNull yields null for none or several, and continue skips that
                    // element.
                    val nameHints = annotations.singleOrNull()?.names ?: continue
                    for (name in nameHints) {
                        // A name seen before is rejected even when it repeats inside one
                        // annotation; e.g. element 0 and element 2 both listing "key" throws while
                        // element 2 is processed, naming both properties.
                        if (builder.containsKey(name)) {
                            throw JsonException(
                                "The suggested name '$name' for property ${original.elementName(i)} is already one of the names for property ${original.elementName(
                                    builder.getValue(name)
                                )} in $original"
                            )
                        }
                        builder[name] = i
                    }
                }
                // ifEmpty returns emptyMap when no name was collected and the filled builder
                // otherwise.
                builder.ifEmpty { emptyMap() }
            }
            else -> {
                val descriptor = first as Descriptor
                val count = descriptor.elementCount()
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.elementName(0)
                    ValueHelpers.unwrap(second)
                    throw NullPointerException()
                }
                // With zero elements the branch returns an empty array.
                names
            }
        }
    }

    /**
     * Finds the point tied to the dragged selection handle: its y is the vertical center of the
     * handle's character box, and its x is the drag x clamped to the horizontal extent of that
     * character's line. Point.Unspecified is returned when the text is empty, no handle is
     * dragged, any layout, coordinate or drag value is missing, or the drag strays too far from
     * the line.
     */
    private fun computeSwitchLambda(
        handleDragStart: SelectionManager,
        down: PixelSize,
    ): Point {
        if (handleDragStart.value.annotatedText.text.isEmpty()) {
            return Point.Unspecified
        }
        val value = handleDragStart.draggingHandle.value as Handle?

        val offsetExclusive = when (value) {
            // A cursor handle and a start handle both follow selection.start; only the end handle
            // follows selection.end.
            Handle.Cursor, Handle.SelectionStart -> handleDragStart.value.selection.start
            Handle.SelectionEnd -> handleDragStart.value.selection.end
            null -> return Point.Unspecified
        }

        val firstLine: Int = handleDragStart.offsetMapping.toTransformed(offsetExclusive)
        val layout = handleDragStart.fieldState?.layoutProxy?.result ?: return Point.Unspecified
        val text = handleDragStart.fieldState?.textDelegate?.text ?: return Point.Unspecified
        // Keeps the offset on a real character, so an offset equal to the text length (5 for
        // "hello") uses the box of the last character (index 4).
        val lineStart = firstLine.coerceIn(text.indices)
        val center = layout.boundingBox(lineStart).center
        val fieldCoordinates = handleDragStart.fieldState?.coordinates ?: return Point.Unspecified
        val layoutLineEnd = handleDragStart.fieldState?.layoutProxy?.innerCoordinates ?: return Point.Unspecified
        val down1 = handleDragStart.dragPosition.value as Point? ?: return Point.Unspecified

        // The drag position is stored in field coordinates and is converted into the inner layout
        // coordinates that the line positions use.
        val newOffset = layoutLineEnd.localPositionOf(fieldCoordinates, down1).x
        val currentLine = layout.lineForOffset(lineStart)
        val lineMin = layout.lineStart(currentLine)
        val lineMax = layout.lineEnd(currentLine, true)

        // A reversed selection has its start after its end, and this flag is passed to both
        // horizontal position lookups.
        val isReversed = handleDragStart.value.selection.start > handleDragStart.value.selection.end
        val offset1 = SelectionHelpers.horizontalPosition(layout, lineMin, true, isReversed)
        val offset2 = SelectionHelpers.horizontalPosition(layout, lineMax, false, isReversed)
        // coerceIn needs min not above max, so the two line edge positions are ordered first,
        // whichever side each lands on.
        val clampedOffset = newOffset.coerceIn(min(offset1, offset2), max(offset1, offset2))

        // Too far from the dragged line: no position is shown
        val distanceOfNewOffset = abs(newOffset - clampedOffset)
        // Example: a line spanning x 10 to 110 with the drag at 130 is clamped to 110, a distance
        // of 20; a width of 30 allows at most 15, giving Unspecified, while a width of 50 allows
        // 25 and keeps the point.
        if (distanceOfNewOffset > down.width / 2) {
            return Point.Unspecified
        }
        // Converts the point at the clamped x and the character box's vertical center back into
        // field coordinates for the caller.
        return fieldCoordinates.localPositionOf(layoutLineEnd, com.bumptech.glide.d_2.l(clampedOffset, center.y))
    }

    /**
     * Decodes a drawable with ImageDecoder, first swapping the source for a file-backed one when
     * header checking is on and the data starts with either ImageHeaders sequence. The header
     * listener receives the reference created below and flagRef, and the finally block closes any
     * ImageDecoder left in that reference and then the input, whether decoding succeeds or throws.
     */
    private fun decodeDrawableAction(
        decoder: DrawableDecoder,
        flagRef: kotlin.jvm.internal.b0_2,
    ): Drawable {
        val decoderRef = kotlin.jvm.internal.f0_2()
        var input = decoder.source
        if (decoder.checkHeader) {
            val stream = input.source()
            // Compares the leading bytes at offset 0 against each of the two known header
            // sequences.
            if (stream.rangeEquals(0L, ImageHeaders.primary) || stream.rangeEquals(0L, ImageHeaders.secondary)) {
                // The replacement reads a buffered, forwarded copy of the original source and
                // writes into the cache directory, which mkdirs creates first in case it does not
                // exist yet.
                input = FileBackedInput(
                    BufferBuilders.buffer(ForwardingInput(input.source())),
                    decoder.options.context.cacheDir.apply { mkdirs() },
                    null
                )
            }
        }
        return try {
            val source = DrawableDecoder.createSource(decoder, input)
            ImageDecoder.decodeDrawable(source, HeaderListener(decoderRef, decoder, flagRef))
        } finally {
            (decoderRef.d as ImageDecoder?)?.close()
            input.close()
        }
    }

    fun execute() {
        when (kind) {
            // Reads the container local as seen from the consumer node and writes it into the
            // holder passed as first.
            0 -> (first as kotlin.jvm.internal.f0_2).d = NodeHelpers.currentValueOf(
                second as LocalConsumerNode,
                LayoutLocals.containerLocal
            )
            4 -> {
                val newComposition = first as FieldValue
                val currentComposition = second as MutableValueHolder
                // Only selection and composition are compared, so the holder is rewritten only
                // when one of them differs, and a change confined to other fields leaves the held
                // value untouched.
                if (!(newComposition.selection == (currentComposition.value as FieldValue).selection
                            && newComposition.composition == (currentComposition.value as FieldValue).composition)
                ) {
                    currentComposition.value = newComposition
                }
            }
            9 -> {
                // When the key is no longer the current one, every item that KeyMatcher matches
                // for this key is removed, and the scope, if any, is invalidated through its
                // owner.
                val key = first as ItemKey?
                val fadeState = second as FadeState
                if (key != fadeState.current) {
                    fadeState.items.removeAll(KeyMatcher(key, 1))
                    val scope = fadeState.scope
                    if (scope != null) {
                        val scopeImpl = scope as ScopeImpl
                        scopeImpl.owner?.invalidate(scopeImpl, null)
                    }
                }
            }
            10 -> (first as DrawCacheNode).onBuildCache.invoke(second as DrawCacheScope)
            // Fetches the focus node's properties and stores them in the holder passed as first.
            11 -> (first as kotlin.jvm.internal.f0_2).d = (second as FocusNode).fetchFocusProperties()
            // Walks the modifier nodes from tail toward head through parent links, visiting each
            // node whose kindSet has bit 8 and, within it, every delegate carrying that bit;
            // semantics carriers write into the config held by bound. The walk runs only when the
            // head's childKindSet has bit 8 set.
            13 -> {
                val root = second as androidx.compose.ui.node.a_2
                val bound = first as kotlin.jvm.internal.f0_2
                val nodes = root.B
                if ((nodes.head.childKindSet and 8) != 0) {
                    var child = nodes.tail
                    while (child != null) {
                        if ((child.kindSet and 8) != 0) {
                            var content: ModifierElement? = child
                            var stack: ItemVector? = null
                            while (content != null) {
                                if (content is SemanticsCarrier) {
                                    // A clearing carrier replaces the holder's config with a new
                                    // one, so values applied by earlier nodes are dropped.
                                    if (content.clearsDescendants()) {
                                        val s = SemanticsConfig()
                                        bound.d = s
                                        s.isClearing = true
                                    }
                                    // Merging assumes a config is already in the holder.
                                    if (content.mergesDescendants()) {
                                        (bound.d as SemanticsConfig).isMergingDescendants = true
                                    }
                                    // Applied after the flags above, to whichever config the
                                    // holder holds at this point.
                                    content.applySemantics(bound.d as SemanticsConfig)
                                } else if ((content.kindSet and 8) != 0 && content is DelegatingElement) {
                                    // The first matching delegate is processed next by reassigning
                                    // content; from the second on, the pending one and every later
                                    // match go on the stack, so with three matches all three are
                                    // stacked.
                                    var childContent = content.delegate
                                    var index = 0
                                    while (childContent != null) {
                                        if ((childContent.kindSet and 8) != 0) {
                                            index++
                                            if (index == 1) {
                                                content = childContent
                                            } else {
                                                // The stack, with room for 16, is created only when
                                                // a second matching delegate appears.
                                                if (stack == null) stack = ItemVector(arrayOfNulls<ModifierElement>(16))
                                                if (content != null) {
                                                    stack.add(content)
                                                    content = null
                                                }
                                                stack.add(childContent)
                                            }
                                        }
                                        childContent = childContent.child
                                    }
                                    // With exactly one match, content already points at it, so the
                                    // loop continues without popping.
                                    if (index == 1) continue
                                }
                                // The inner loop ends once pop yields null.
                                content = NodeHelpers.pop(stack)
                            }
                        }
                        child = child.parent
                    }
                }
            }
            // Lookahead placement: each child's placeOrder is saved as previousOrder and reset to
            // Int.MAX_VALUE, and InLayoutBlock usage drops to NotUsed, before the children are
            // placed from the lookahead result. A child whose order differs from before but is
            // still MAX_VALUE afterward was not placed this pass and is marked not placed; one
            // previously 2 and still MAX_VALUE qualifies, one MAX_VALUE both times does not.
            14 -> {
                val this0 = first as LookaheadPass
                val layoutState = this0.layoutState
                layoutState.nextLookaheadOrder = 0
                val children = layoutState.node.K()
                val size = children.size
                if (size > 0) {
                    val items = children.items
                    var index = 0
                    do {
                        // The non-null assertion requires every child to have a lookahead pass; a
                        // child without one throws NullPointerException.
                        val pass = (items[index] as androidx.compose.ui.node.a_2).u().lookaheadPass!!
                        pass.previousOrder = pass.placeOrder
                        pass.placeOrder = Int.MAX_VALUE
                        if (pass.usage == ParentUsage.InLayoutBlock) {
                            pass.usage = ParentUsage.NotUsed
                        }
                    } while (++index < size)
                }
                this0.forEachChildOwner(PlacementActions.beforeLookahead)
                (second as LookaheadLayer).lookaheadResult().placeChildren()
                val children1 = this0.layoutState.node.K()
                val size1 = children1.size
                if (size1 > 0) {
                    val items = children1.items
                    var index = 0
                    do {
                        val pass = (items[index] as androidx.compose.ui.node.a_2).u().lookaheadPass!!
                        val previousOrder = pass.previousOrder
                        val placeOrder = pass.placeOrder
                        if (previousOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                            pass.markNotPlaced()
                        }
                    } while (++index < size1)
                }
                this0.forEachChildOwner(PlacementActions.afterLookahead)
            }
            // Same reset, place and check sequence for the main placement pass, where placement
            // comes from the inner coordinator's measure result. Any child whose current order
            // differs from the saved one triggers the two calls on the parent node, but only a
            // child left at Int.MAX_VALUE is marked not placed.
            15 -> {
                val this0 = first as MeasurePass
                val layoutState = this0.layoutState
                layoutState.nextOrder = 0
                val children = layoutState.node.K()
                val size = children.size
                if (size > 0) {
                    val items = children.items
                    var index = 0
                    do {
                        val pass = (items[index] as androidx.compose.ui.node.a_2).A()
                        pass.previousOrder = pass.placeOrder
                        pass.placeOrder = Int.MAX_VALUE
                        if (pass.usage == ParentUsage.InLayoutBlock) {
                            pass.usage = ParentUsage.NotUsed
                        }
                    } while (++index < size)
                }
                this0.forEachChildOwner(PlacementActions.beforePlacement)
                (second as androidx.compose.ui.node.a_2).B.innerCoordinator.measureResult().placeChildren()
                val node = this0.layoutState.node
                val children1 = node.K()
                val size1 = children1.size
                if (size1 > 0) {
                    val items = children1.items
                    var index = 0
                    do {
                        val childNode = items[index] as androidx.compose.ui.node.a_2
                        if (childNode.A().previousOrder != childNode.G()) {
                            node.f0()
                            node.N()
                            if (childNode.G() == Int.MAX_VALUE) {
                                childNode.A().markNotPlaced()
                            }
                        }
                    } while (++index < size1)
                }
                this0.forEachChildOwner(PlacementActions.afterPlacement)
            }
            16 -> (first as Coordinator).drawContents(second as DrawSurface)
            17 -> {
                val counter = first as IntStateImpl
                // Steps the index through the array and wraps to 0, so with size 3 a value of 2
                // becomes 0; an empty array makes the remainder throw ArithmeticException.
                counter.intValue = (counter.intValue + 1) % (second as Array<*>).size
            }
            18 -> (first as androidx.navigation.compose.k_2).i(second as androidx.navigation.k_2, false)
            20 -> {
                // Sends a CartEvent to the cart, passes an empty Bundle with the key
                // "reset_home_tabs" to the activity's fragment manager, which is skipped when the
                // sheet has no activity, and then dismisses the success sheet.
                val cartFragment = first as CartFragment
                cartFragment.onAction(CartEvent(true), false)
                val fragment = second as SpecialPriceSuccessSheetFragment
                fragment.activity?.supportFragmentManager?.d0(Bundle(0), "reset_home_tabs")
                fragment.dismiss()
            }
            21 -> {
                // Asks the cart's view model to reload the cart before dismissing the loyalty
                // program sheet.
                val cartFragment = first as CartFragment
                cartFragment.viewModel.reloadCart()
                val loyaltyProgramFragment = second as LoyaltyProgramSheetFragmentNew
                loyaltyProgramFragment.dismiss()
            }
            22 -> {
                // Shows the loading view when the binding exists, launches the special price
                // request through the view model, and dismisses the sheet right away without
                // waiting for the request to finish.
                val cartFragment = first as CartFragment
                val filterButton = (cartFragment.binding as CartBinding?)?.loadingView
                filterButton?.visibility = View.VISIBLE
                val model = cartFragment.viewModel
                val repository = model.repository
                val call = SpecialPriceCall(repository, null)
                val request = SpecialPriceFlow(null, null, null, 0L, call, repository, null)
                BaseViewModel.launchRequest(
                    model,
                    kotlinx.coroutines.flow.l_2(request),
                    ViewModelCallback(model, 9),
                    FailureCallback(model, null),
                    null,
                    9
                )

                val specialPriceSheetFragment = second as SpecialPriceSheetFragment
                specialPriceSheetFragment.dismiss()
            }
            else -> {
                // With a selected loyalty program, navigates to its route; otherwise launches the
                // loyalty programs request through the cart's view model.
                val cartFragment = first as CartFragment
                cartFragment.selectedLoyaltyProgram?.let {
                    cartFragment.navigate(LoyaltyProgramRoute(it))
                } ?: cartFragment.viewModel.let { model ->
                    val repository = model.repository
                    val call = LoyaltyProgramsCall(repository, null)
                    val request = LoyaltyProgramsFlow(null, null, null, 0L, call, repository, null)
                    BaseViewModel.launchRequest(
                        model,
                        kotlinx.coroutines.flow.l_2(request),
                        ViewModelCallback(model, 3),
                        null,
                        null,
                        13
                    )
                }
            }
        }
    }

    /**
     * Both branches report true. Kind 5 forwards the configured IME action to the field's handler;
     * any other kind asks the drawer's confirm callback whether closing is allowed and, only if it
     * is, launches the close block in the given task scope.
     */
    fun executeBoolean(): Boolean {
        when (kind) {
            5 -> {
                val onUpdateValueChanged = (first as FieldState).imeActionHandler
                val value = (second as ImeConfig).action
                onUpdateValueChanged.invoke(ImeAction(value))
                return true
            }
            else -> {
                val state = first as DrawerController
                if (state.anchoredState.confirmValueChange.invoke(DrawerValue.Closed) as Boolean) {
                    Builders.launchTask(
                        second as TaskScope,
                        null,
                        0,
                        CloseDrawerBlock(state, null),
                        3
                    )
                }
                return true
            }
        }
    }

    /**
     * Kind 24 builds a sealed polymorphic descriptor named by first, whose elements come from the
     * sealed serializer. Kind 25 returns the serializer's overridden descriptor when present and
     * otherwise builds an enum descriptor with one element per constant in array order, so
     * constants A and B give two elements "A" and "B", each added with false. Other kinds build an
     * ENUM-kind descriptor through a SerializerBlock over the enum serializer.
     */
    fun createDescriptor(): Descriptor {
        when (kind) {
            24 -> return Builders.buildDescriptor(
                first as String,
                PolymorphicKinds.SEALED,
                arrayOf<Descriptor>(),
                SealedElementsBuilder(second as SealedSerializer, 1)
            )
            25 -> return (first as EnumSerializerImpl).let { serializer ->
                (serializer.overriddenDescriptor as Descriptor?) ?: (second as String).let { name ->
                    val values = serializer.values as Array<Enum<*>>
                    EnumDescriptorImpl(name, values.size).also {
                        for (v in values) {
                            it.addElement(v.name, false)
                        }
                    }
                }
            }
            else -> return Builders.buildDescriptor(
                first as String,
                SerialKinds.ENUM,
                arrayOf<Descriptor>(),
                SerializerBlock(second as EnumSerializerImpl, 13)
            )
        }
    }
}
