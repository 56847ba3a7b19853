/*
 * Runs one of four section content blocks, picked by caseId, with p1 read as the composer and p2
 * as a flags number. Cases 0 and 1 make a single call on the captured value. Cases 2 and 3 build
 * one layout node, a box or a row, around captured content. Any other caseId runs the last branch,
 * which needs captured to be a V.p2_2.
 */
package app.history

import M2.LabeledItem

// Composable content lambdas of the home screen's sections; caseId selects which one runs.
class HomeSectionContent(@JvmField val caseId: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val composer = p1 as Y.q_2
                val changed = p2 as Number
                // Example: changed 2 gives 2 and 3 == 2, so if composer.A() is true only
                // composer.R() runs; changed 0 or 3 always emits the content.
                if (!((changed.toInt() and 3) != 2 || !composer.A())) {
                    composer.R()
                } else {
                    // captured must be a V.Y2_2 in this case.
                    V.X1_2.l(captured as V.Y2_2, null, null, composer, 6)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Y.q_2
                val changed = p2 as Number
                if (!((changed.toInt() and 3) != 2 || !composer.A())) {
                    composer.R()
                } else {
                    // Only the label of a LabeledItem is shown; every other argument is left at 0,
                    // null or false.
                    V.x3.b((captured as LabeledItem).label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Y.q_2
                val changed = (p2 as Number).toInt()
                // composer.O receives bit 0 of changed and whether the low two bits differ from 2;
                // when it returns false, only R runs.
                if (!(composer.O(changed and 1, (changed and 3) != 2))) {
                    composer.R()
                } else {
                    // The description is looked up by W.j_2.g with the fixed resource id as given.
                    val description = W.j_2.g(2131755183, composer)
                    val holder = captured as A2.w_2
                    val minWidth = V.j_2.a
                    val minHeight = V.j_2.b
                    // holder.e must be an m0.o_2; it is sized with V.j_2.a and V.j_2.b, and flags
                    // 10.
                    val sizedModifier = z.h0_2.j(holder.e as m0.o_2, minWidth, minHeight, 10)
                    val modifierCompanion = m0.o_2.a
                    val descriptionChanged = composer.f(description)
                    var remembered = composer.L()
                    // The callback is rebuilt only when the description changes or on first use,
                    // so it stays tied to the current text.
                    if (descriptionChanged || remembered === Y.l_2.a) {
                        remembered = V.h0_2(description, 0)
                        composer.g0(remembered)
                    }
                    // U0.p_2.a is chained onto the sized modifier, with false and the cached
                    // callback.
                    val boxModifier = sizedModifier.d(U0.p_2.a(modifierCompanion, false, remembered as (Any?) -> Unit))
                    val boxPolicy = z.n_2.d(m0.c_2.d, true)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val materializedModifier = m0.a_2.c(composer, boxModifier)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, boxPolicy, M0.f_2.f)
                    Y.r_2.z(composer, boxLocals, M0.f_2.e)
                    val updateHash = M0.f_2.g
                    // Unlike the other node sequences, the hash is written only when composer.S is
                    // set or the stored value differs from boxHash.
                    if (composer.S || composer.L() != boxHash) {
                        C.t_2.u(boxHash, composer, boxHash, updateHash)
                    }
                    Y.r_2.z(composer, materializedModifier, M0.f_2.d)
                    (holder.g as g0.e_2).invoke(composer, 0)
                    // This p(true) matches the box's Z, after holder.g has drawn its content
                    // inside the node.
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Y.q_2
                val changed = (p2 as Number).toInt()
                if (!(composer.O(changed and 1, (changed and 3) != 2))) {
                    composer.R()
                } else {
                    val arrangement = z.j_2.b
                    val centerVertically = m0.c_2.n
                    // captured must be a V.p2_2; its field f supplies the row's children.
                    val rowContent = captured as V.p2_2
                    val modifierCompanion = m0.o_2.a
                    val rowPolicy = z.d0_2.a(arrangement, centerVertically, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = m0.a_2.c(composer, modifierCompanion)
                    val nodeFactory = M0.f_2.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Y.r_2.z(composer, rowPolicy, M0.f_2.f)
                    Y.r_2.z(composer, rowLocals, M0.f_2.e)
                    val updateHash = M0.f_2.g
                    if (composer.S || composer.L() != rowHash) {
                        C.t_2.u(rowHash, composer, rowHash, updateHash)
                    }
                    Y.r_2.z(composer, rowModifier, M0.f_2.d)
                    // The children run inside the row node, receiving z.f0_2.a, the composer and
                    // flags 6.
                    rowContent.f.invoke(z.f0_2.a, composer, 6)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
