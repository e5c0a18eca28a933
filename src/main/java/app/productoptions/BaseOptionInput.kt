/*
 * A LinearLayout base that fixes an immutable type code at construction; the shorter constructors
 * pass null attrs.
 */
package app.productoptions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the option and settings input rows: a LinearLayout that keeps the type code its
 * subclass passes (the code ClickDispatcher is created with).
 */
open class BaseOptionInput(context: Context, attrs: AttributeSet?, val typeCode: Int) :
    LinearLayout(context, attrs) {

    constructor(context: Context, typeCode: Int) : this(context, null, typeCode)

    /**
     * Without a code, the type code is 0.
     */
    constructor(context: Context) : this(context, null, 0)
}
