package app.forms

/**
 * Callback for [ProductOptionsAdapter].
 *
 * Depending on [type] it forwards to the adapter's listeners or stores the entered
 * value as input field of the option with the given id.
 */
class QuantityUpdateCallback(
    private val owner: ProductOptionsAdapter,
    private val type: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * An optionId that matches no option does nothing.
     */
    fun updateInputField(value: String, optionId: Long?) {
        val option = owner.options.find { it.id == optionId }
        option?.setInputField(value)
    }

    /**
     * Type 0 forwards (Boolean?, Long?) to onOptionSelected and type 2 forwards (Long?, Boolean)
     * to onFileUpload. Every other type stores p1 as the option's text. Arguments of other types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {

                val b = p1 as Boolean?
                val optionId = p2 as Long?
                return owner.onOptionSelected?.invoke(b, optionId)
            }
            1 -> {

                return updateInputField(p1 as String, p2 as Long?)
            }
            2 -> {

                val optionId = p1 as Long?
                val fileList = p2 as Boolean
                owner.onFileUpload?.invoke(optionId, fileList)
                return Unit
            }
            3 -> {

                return updateInputField(p1 as String, p2 as Long?)
            }
            4 -> {

                return updateInputField(p1 as String, p2 as Long?)
            }
            else -> {

                return updateInputField(p1 as String, p2 as Long?)
            }
        }
    }
}
