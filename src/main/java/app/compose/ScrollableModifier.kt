/*
 * A composable function object that turns a TextScrollState into a scrollable modifier. Inside one
 * outer group it remembers three values. The first is built from state and rebuilt when state
 * changes. The second is created once and never rebuilt. The third is a TextScrollableState keyed
 * on both the second value and state. Orientation, direction and an enabled flag then go to
 * s0.t1_2.b together with overscroll.
 */
package app.compose

class ScrollableModifier(
    private val state: TextScrollState,
    private val reverseLayout: Boolean,
    private val overscroll: t0.m_2,
) : uo.c_2<t1.m_2, i1.i_2, Int, t1.m_2> {

    override fun invoke(modifier: t1.m_2, composer: i1.i_2, int: Int): t1.m_2 {
        val composerImpl = composer as i1.y_2
        // This group stays open until the u(false) just before return. Each inner c0 has a
        // matching u(false), and their order must be kept.
        composerImpl.c0(805428266)
        val layoutDirection = composerImpl.l(androidx.compose.ui.platform.d1_2.k)

        // isReverse is false only for a horizontal orientation under Rtl. For example, Vertical
        // under Rtl is still true.
        val isReverse =
            (state.orientationState.value as s0.a1_2) == s0.a1_2.Vertical || layoutDirection != g3.j_2.Rtl

        composerImpl.c0(1157296644)
        val changed = composerImpl.f(state)
        var rememberedValue = composerImpl.F()
        // The value is rebuilt when state changed or when the slot still holds up.a_2.q, and it is
        // then stored with o0.
        if (changed || rememberedValue == up.a_2.q) {
            rememberedValue = p0.s_2(
                state,
                18
            )
            composerImpl.o0(rememberedValue)
        }
        composerImpl.u(false)
        composerImpl.c0(-180460798)
        @Suppress("UNCHECKED_CAST")
        val remember1 = com.bumptech.glide.c_2.f0(
            rememberedValue as (Float) -> Float,
            composerImpl
        )
        composerImpl.c0(-492369756)
        var rememberedValue2 = composerImpl.F()
        // There is no key here, so this value is built only while the slot holds up.a_2.q and is
        // kept across later calls.
        if (rememberedValue2 == up.a_2.q) {
            rememberedValue2 = s0.n_2(
                p0.g0_2(
                    remember1,
                    2
                )
            )
            composerImpl.o0(rememberedValue2)
        }
        composerImpl.u(false)

        val mutableState = rememberedValue2 as s0.u1_2

        // This closes the group opened with c0(-180460798), after its inner remembered value is
        // done.
        composerImpl.u(false)

        composerImpl.c0(511388516)
        val changed1 = composerImpl.f(mutableState) or composerImpl.f(state)
        var rememberedValue3 = composerImpl.F()
        // A new TextScrollableState is made whenever the mutable state or state changes identity,
        // so it never holds stale references.
        if (changed1 || rememberedValue3 == up.a_2.q) {
            rememberedValue3 = TextScrollableState(
                mutableState,
                state
            )
            composerImpl.o0(rememberedValue3)
        }
        composerImpl.u(false)

        val scrollableState = rememberedValue3 as TextScrollableState
        val orientation = state.orientationState.value as s0.a1_2
        // scrolling is only enabled when there is something to scroll
        val enabled = reverseLayout && state.startAnim.c() != 0f

        // The reverseLayout flag gates scrolling here. For example, startAnim at 0f disables the
        // modifier even when reverseLayout is true.
        val draggable = s0.t1_2.b(
            t1.j_2.c,
            scrollableState,
            orientation,
            null,
            enabled,
            isReverse,
            null,
            overscroll
        )

        composerImpl.u(false)
        return draggable
    }
}
