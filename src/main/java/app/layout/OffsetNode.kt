/*
 * Measures the wrapped content with the incoming constraints unchanged and reports the content's
 * own size. Placement is handed to an OffsetPlacement built from this node, the placeable and the
 * measure scope.
 */
package app.layout

import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import node.MeasuringNode
import offset.OffsetPlacement
import app.categories2.ModifierNode

class OffsetNode(
    @JvmField var x: Float,
    @JvmField var y: Float,
    @JvmField var rtlAware: Boolean
) : MeasuringNode, ModifierNode() {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return MeasureScope.layout(
            this,
            placeable.width,
            placeable.height,
            OffsetPlacement(this@OffsetNode, placeable, this, 4)
        )
    }
}
