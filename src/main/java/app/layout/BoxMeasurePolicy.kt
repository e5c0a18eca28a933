/*
 * Measures and places the children of a box. With no children the box takes the minimum size. With
 * one child it either wraps the child or, for a matchParentSize child, fixes both at the minimum
 * size. With several children, a first pass measures every child without matchParentSize and grows
 * the box to the largest of them. A second pass then measures the matchParentSize children at
 * exactly that size, and placement runs placeInBox for each child with the box-wide alignment.
 */
package app.layout

import coroutines.Shared
import layout.Measurable
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import layout.Placeable
import sizing.FixedConstraints
import app.categories2.Alignment
import unit.Constraints
import kotlin.math.max

class BoxMeasurePolicy(
    @JvmField val alignment: Alignment,
    @JvmField val propagateMinConstraints: Boolean
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // Return a box that doesn't enforce any constraints but respects them.
            return MeasureScope.layout(
                this,
                Constraints.minWidth(constraints),
                Constraints.minHeight(constraints)
            ) {}
        }

        // Unless min constraints are propagated, children are measured with zero minimums.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            Constraints.copy(constraints, 0, 0, 0, 0, 10)
        }
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData() as? BoxChildData
            // Example: min constraints of 100x0 and a child measured at 60x40 give a 100x40 box,
            // while a matchParentSize child under the same constraints is forced to 100x0.
            val (placeable, boxWidth, boxHeight) = if (boxChildData == null ||
                !boxChildData.matchParentSize
            ) {
                val placeable = measurable.measure(contentConstraints)
                Triple(
                    placeable,
                    maxOf(Constraints.minWidth(constraints), placeable.width),
                    maxOf(Constraints.minHeight(constraints), placeable.height)
                )
            } else {
                val boxWidth = Constraints.minWidth(constraints)
                val boxHeight = Constraints.minHeight(constraints)
                val placeable = measurable.measure(
                    FixedConstraints.fixed(
                        Constraints.minWidth(constraints),
                        Constraints.minHeight(constraints)
                    )
                )
                Triple(placeable, boxWidth, boxHeight)
            }

            // Placement runs later, inside the layout block, using the sizes fixed above.
            return MeasureScope.layout(this, boxWidth, boxHeight) { placementScope ->
                placementScope.placeInBox(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
            }
        } else {
            // Each slot is filled in one of the two passes, since every child either has
            // matchParentSize or does not, and this lets placement assert non-null.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            // First measure the children that don't match the parent size to get the size of the Box.
            var hasMatchParentSizeChildren = false
            // Starts from the minimum constraints and grows to the widest and tallest child;
            // children of 50x30 and 70x20 under zero minimums give a 70x30 box.
            var boxWidth = Constraints.minWidth(constraints)
            var boxHeight = Constraints.minHeight(constraints)
            measurables.forEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData() as? BoxChildData
                if (boxChildData?.matchParentSize == true) {
                    hasMatchParentSizeChildren = true
                } else {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    boxWidth = max(boxWidth, placeable.width)
                    boxHeight = max(boxHeight, placeable.height)
                }
            }

            if (hasMatchParentSizeChildren) {
                // The infinity check is needed for default intrinsic measurements.
                val matchParentSizeConstraints =
                    Shared.constraints(
                        if (boxWidth != Int.MAX_VALUE) boxWidth else 0,
                        boxWidth,
                        if (boxHeight != Int.MAX_VALUE) boxHeight else 0,
                        boxHeight
                    )
                measurables.forEachIndexed { index, measurable ->
                    val boxChildData = measurable.parentData() as? BoxChildData
                    if (boxChildData?.matchParentSize == true) {
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            // Position the children.
            return MeasureScope.layout(this, boxWidth, boxHeight) { placementScope ->
                placeables.forEachIndexed { index, placeable ->
                    placementScope.placeInBox(
                        placeable!!,
                        measurables[index],
                        layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment
                    )
                }
            }
        }
    }
}
