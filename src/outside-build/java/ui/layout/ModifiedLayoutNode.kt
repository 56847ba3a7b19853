/*
 * Wraps a G_2 layout node with one x_2 modifier and routes size queries, measuring, placement and
 * drawing through that modifier and the wrapped node s. Each route dereferences s with !!, so s
 * must be set before any of them runs. P0 creates the y_2 delegate in alignmentLinesOwner if it is
 * absent, and v0 reads that delegate's line table.
 */
package ui.layout

import M0.G_2
import M0.J_2
import M0.O_2
import M0.P_2
import M0.h0_2
import M0.k_2
import M0.x_2
import M0.y_2

class ModifiedLayoutNode(
    layoutNode: G_2,
    modifier: x_2
) : h0_2(layoutNode) {

    @JvmField
    var modifier: x_2 = modifier

    /**
     * Lookahead delegate, created up front when the layout node's `l` is set, otherwise on demand in [P0].
     */
    @JvmField
    var alignmentLinesOwner: y_2? =
        if (layoutNode.l != null) y_2(this) else null

    init {
        // Modifiers whose node flags include 0x200 cannot be used here.
        if (((modifier as m0.q_2).d.f and 0x200) != 0) {
            throw ClassCastException()
        }
    }

    override fun P0() {
        if (alignmentLinesOwner == null) {
            alignmentLinesOwner = y_2(this)
        }
    }

    /**
     * R, a0, d0 and g each pass this node, the wrapped s and the given size to a matching modifier
     * method.
     */
    override fun R(width: Int): Int {
        return modifier.q0(this, s!!, width)
    }

    override fun S0(): P_2? {
        return alignmentLinesOwner
    }

    override fun U0(): m0.q_2 {
        return (modifier as m0.q_2).d
    }

    override fun a0(height: Int): Int {
        return modifier.H(this, s!!, height)
    }

    override fun d0(height: Int): Int {
        return modifier.s0(this, s!!, height)
    }

    override fun e(constraints: Long): K0.f0_2 {
        // The order is needed: r0 takes the constraints first, n1 stores the result of the
        // modifier's c, then e1 runs, and the node itself is returned.
        r0(constraints)
        n1(modifier.c(this, s!!, constraints))
        e1()
        return this
    }

    override fun g(width: Int): Int {
        return modifier.i0(this, s!!, width)
    }

    override fun j1(paintState: t0.q_2, drawScope: w0.b_2) {
        // s draws first, so the outline lands over the wrapped content.
        s!!.N0(paintState, drawScope)
        val showLayoutBounds = (J_2.a(r) as N0.w_2).showLayoutBounds
        if (showLayoutBounds) {
            val wrapped = s
            if (wrapped != null && (!j1.l_2.a(f, wrapped.f) || !j1.j_2.a(wrapped.C_3, 0L))) {
                // inset by half a pixel
                val size = f
                // f packs two ints, with the high 32 bits giving the right edge and the low 32
                // bits the bottom. For example, 100 and 40 yield a rectangle from 0.5,0.5 to
                // 99.5,39.5.
                paintState.c(
                    0.5f,
                    0.5f,
                    (size shr 32).toInt() - 0.5f,
                    (size and 0xffffffffL).toInt() - 0.5f, debugOutlinePaint
                )
            }
        }
    }

    override fun m0(
        position: Long,
        zIndex: Float,
        layerBlock: r4.c_2?
    ) {
        k1(position, zIndex, layerBlock)
        if (!m) {
            f1()
            // wrapped.n takes this node's n only while C0().b() runs and is reset to false
            // afterwards.
            val wrapped: O_2 = s!!
            wrapped.n = n
            C0().b()
            wrapped.n = false
        }
    }

    override fun v0(line: K0.a_2): Int {
        alignmentLinesOwner?.let { lookaheadDelegate ->
            return lookaheadDelegate.w.d(line).let {
                // A negative index from w.d is reported as Int.MIN_VALUE. Without a delegate,
                // k_2.c answers.
                if (it >= 0) {
                    lookaheadDelegate.w.c[it]
                } else {
                    Int.MIN_VALUE
                }
            }
        }
        return k_2.c(this, line)
    }

    fun setModifier(modifier: x_2) {
        // An equal modifier skips the flag check, so reassigning the current modifier never
        // throws.
        if (modifier != this.modifier && ((modifier as m0.q_2).d.f and 0x200) != 0) {
            throw ClassCastException()
        }
        this.modifier = modifier
    }

    companion object {
        @JvmField
        val debugOutlinePaint: t0.g_2 = t0.y_2.g().apply {
            e(t0.s_2.f)
            k(1.0f)
            l(1)
        }
    }
}
