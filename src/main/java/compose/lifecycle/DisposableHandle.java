/*
 * Releases one wrapped object, where the integer chosen at construction decides both the type the
 * handle is cast to and the release steps. The caller must pair a kind with a handle of the
 * matching type; a mismatch fails with ClassCastException inside dispose(). Kinds 0 to 9 each have
 * their own branch, and any other value falls through to the popup teardown.
 */
package compose.lifecycle;

import androidx.compose.ui.platform.g1;

import c1.y_2;

import i1.a0_2;
import i1.m3_2;
import i1.r0_2;

import java.util.Collection;
import java.util.LinkedHashMap;

import l2.g0_2;
import l2.h1_2;

import w0.b0_2;
import w0.s_2;

public final class DisposableHandle implements r0_2 {

    // Selects how the wrapped handle is released.
    public final int kind;

    public final Object handle;

    public DisposableHandle(
            Object handle,
            int kind
    ) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                // Kind 0 fails loudly if the launcher was never set, rather than silently doing
                // nothing.
                androidx.activity.result.d_2 launcher = ((LauncherHolder) handle).launcher;
                if (launcher != null) {
                    launcher.b();
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            }
            case 1: {
                ((BackPressCallback) handle).remove();
                return;
            }
            case 2: {
                ((s_2) handle).d = null;
                return;
            }
            case 3: {
                b0_2 target = (b0_2) handle;
                // The count is read once before the loop, so c() runs exactly that many times; for
                // example, a() returning 3 gives three calls.
                int listSize = target.a();
                for (int i = 0; i < listSize; i++) {
                    target.c();
                }

                return;
            }
            case 4: {
                ((y_2) handle).k();
                return;
            }
            case 5: {
                ((q1.g_2) (q1.e_2) handle).a();
                return;
            }
            case 6: {
                ((a0_2) handle).dispose();
                return;
            }
            case 7: {
                g0_2 layoutState = ((h1_2) ((m3_2) handle).getValue()).a();
                androidx.compose.ui.node.a_2 root = layoutState.a;
                // The flag on the root stays true while the compositions are disposed and the
                // children removed, and is cleared only after j0() returns.
                root.o = true;
                LinkedHashMap nodes = layoutState.e;
                for (l2.a0_2 nodeState : (Collection<l2.a0_2>) nodes.values()) {
                    a0_2 composition = nodeState.c;
                    if (composition != null) {
                        composition.dispose();
                    }
                }
                root.j0();
                root.o = false;
                // The maps and counters are emptied only after every stored composition has been
                // disposed.
                nodes.clear();
                layoutState.f.clear();
                layoutState.m = 0;
                layoutState.l = 0;
                layoutState.j.clear();
                layoutState.b();
                return;
            }
            case 8: {
                ((g1) handle).a.invoke();
                return;
            }
            case 9: {
                i3.m_2 dialog = (i3.m_2) handle;
                // The dialog is dismissed before its composition is disposed.
                dialog.dismiss();
                dialog.g.disposeComposition();
                return;
            }
            default: {
                // Reached by every kind other than 0 to 9. The popup's composition is disposed, h0
                // is called with null, and the view is then removed from the window manager at
                // once rather than on a later pass.
                i3.n_2 popup = (i3.n_2) handle;
                popup.disposeComposition();
                pd.j_2.h0(popup, null);
                popup.i.removeViewImmediate(popup);
                return;
            }
        }
    }
}
