/*
 * Holds print attributes and the log tag shared by the print callbacks.
 */
package app.print

import android.print.PrintAttributes

internal class PrintContext(
    val printAttributes: PrintAttributes
) {

    companion object {
        val TAG: String = PrintContext::class.java.simpleName
    }
}
