package app.productoptions

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Base of the option and settings input views: a LinearLayoutCompat built in code. The number a
 * subclass passes (TimeView 6, DateOptionView 0, TimeOptionView 1) names the input kind and is
 * not read here.
 */
open class BaseOptionInput(context: Context, attrs: AttributeSet? = null, kind: Int = 0) :
    LinearLayoutCompat(context, attrs) {

    constructor(context: Context, kind: Int) : this(context, null, kind)
}
