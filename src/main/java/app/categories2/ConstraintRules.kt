/*
 * Changes one constraint of an already laid-out ConstraintLayout.
 */
package app.categories2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Connects side [side] of child [viewId] to side [targetSide] of [targetId] (or the parent).
 */
fun ConstraintLayout.addAlignRule(viewId: Int, targetId: Int, side: Int, targetSide: Int) {
    val constraintSet = ConstraintSet()
    // Cloning copies the current constraints, so applyTo keeps them and adds only the new
    // connection.
    constraintSet.clone(this)
    constraintSet.connect(viewId, side, targetId, targetSide)
    constraintSet.applyTo(this)
}
