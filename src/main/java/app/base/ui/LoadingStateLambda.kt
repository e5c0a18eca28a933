/*
 * Zero-argument callback for a BaseViewModel: kind 0 runs ShowLoader(true) through runDelegate,
 * and any other kind runs ShowLoader(false).
 */
package app.base.ui

import com.elmerio.bases.BaseViewModel

internal class LoadingStateLambda(
    private val viewModel: BaseViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke(): Unit = invokeAction()

    fun invokeAction() {
        when (kind) {
            0 -> viewModel.runDelegate(
                ShowLoader(true),
            )
            else -> viewModel.runDelegate(
                ShowLoader(false),
            )
        }
    }
}
