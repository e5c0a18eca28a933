/*
 * One mutable global flag, false until some code sets it.
 */
package app.binding

/** Build flag read by [app.core2.AppTheme]: a preview build talks to the store with id "0". */
object OrderAction {
    @JvmField
    var enabled: Boolean = false
}
