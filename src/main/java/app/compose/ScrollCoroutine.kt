/*
 * Builds an observer from four handlers bound to manager and starts it on scrollState.
 */
package app.compose

suspend fun dp.z_2.scrollCoroutine(scrollState: i2.z_2, manager: TextSelectionManager) {
    val observer = s0.x_2(
        null,
        DragEventHandler(manager, 3),
        DragEventHandler(manager, 2),
        DragPositionHandler(manager, 1),
        DragStateHandler(manager, 1)
    )
    w.d_2.s(scrollState, observer)
}
