/*
 * Waits 250 ms and then shows the keyboard for the form's input field, written as a hand-built
 * suspend state machine. invoke makes a fresh instance per call and starts it, and label records
 * whether the delay has already run.
 */
package app.store.sheets

import viewutils.ViewUtils
import app.databinding.FormInputBinding
import lo.Continuation2
import mo.CoroutineSingletons
import no.SuspendLambdaBase
import tm.CoroutineLauncher
import tm.CoroutineStarter

class NoteFieldCoroutine(
    val sheet: FormInputBinding,
    c: Continuation2<*>,
) : SuspendLambdaBase(2, c),
    Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation2<*>,
    ): Continuation2<*> = NoteFieldCoroutine(sheet, completion)

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? {
        // Starting from a new copy keeps each launch's label at 0.
        return (create(scope, completion as Continuation2<*>) as NoteFieldCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineLauncher.throwOnFailure(result)
                // label is set before delay, so a later resume goes to branch 1 and does not start
                // the wait again.
                label = 1
                if (CoroutineStarter.delay(250L, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineLauncher.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached straight away if delay did not suspend, or on resume after it.
        ViewUtils.showKeyboard(sheet.mInputField)
        return Unit
    }
}
