package checks

import nodes.Node

/**
 * Stands in for a library node-reading interface (not public) merged into
 * app.ui.shared.AppUtils; only the member AppUtils overrides.
 */
interface Check {
    fun valueOf(node: Node): Any?
}
