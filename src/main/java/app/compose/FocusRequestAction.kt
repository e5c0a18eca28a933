/*
 * A no-argument action whose mode picks its effect. Mode 0 refocuses or reopens the keyboard for a
 * text state and returns true. Modes 1 and 2 act only when flag is true. Mode 1 closes a drawer in
 * a coroutine scope. Mode 2 passes a key to a supervisor. Other modes navigate with the given
 * options. Every mode except 0 runs through performAction and returns Unit.
 */
package app.compose

class FocusRequestAction private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val target: Any?,
    private val param: Any?
) : () -> Any? {

    /**
     * The two constructors differ only in argument order, and both fill the same fields.
     */
    constructor(target: Any?, param: Any?, flag: Boolean, mode: Int) :
            this(mode, flag, target, param)

    constructor(flag: Boolean, target: Any?, param: Any?, mode: Int) :
            this(mode, flag, target, param)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val texts = target as ApiResultType
                val root = param as w1.l_2
                // When flag is true, a text that is already focused is left as it is.
                val enabled = !flag

                // Without focus, root.a() is called whatever the flag says. The keyboard is shown
                // only when the text is focused and flag is false.
                if (!texts.hasFocus()) {
                    root.a()
                } else if (enabled) {
                    // already focused: only bring the keyboard back
                    texts.inputSession?.let { controller ->
                        if (controller.a()) {
                            val controller3 = controller.b as z2.g0_2
                            controller3.a(z2.d0_2.ShowKeyboard)
                        }
                    }
                }
                // Mode 0 returns true on every path, including the one where nothing happens.
                true
            }

            else -> {
                performAction()
                Unit
            }
        }
    }

    fun performAction() {
        when (mode) {
            1 -> {
                if (flag) {
                    val drawer = target as d1.l0_2
                    // The drawer's a.b must return a Boolean for Closed. The close is launched
                    // only when that call returns true.
                    if (drawer.a.b.invoke(d1.m0_2.Closed) as Boolean) {
                        val scope = param as dp.z_2
                        tm.g_2.f0(scope, null, 0, d1.b0_2(drawer, null), 3)
                    }
                }
            }

            2 -> {
                if (flag) {
                    val supervisor = target as k5.c_2
                    val key = param as String

                    // The key is handed on only when flag is true. Otherwise mode 2 does nothing.
                    supervisor.a.e(key)
                }
            }

            else -> {
                // Every mode other than 1 and 2 reaches this branch and treats target and param as
                // a navigation controller and its options.
                val controller2 = target as androidx.navigation.n_2
                val options = param as androidx.navigation.k_2
                controller2.f(options)
            }
        }
    }
}
