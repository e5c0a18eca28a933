package app.compose

class DragPositionHandler(private val owner: TextSelectionManager, private val mode: Int) :
    (x1.c_2) -> Unit {
    override fun invoke(offset: x1.c_2) {

        // the offset is passed on in its packed form
        val packedValue = offset.a

        // Mode has no effect in this handler, and every offset is forwarded.
        owner.updatePosition(packedValue)

    }
}
