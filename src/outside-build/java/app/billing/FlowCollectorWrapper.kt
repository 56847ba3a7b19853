/*
 * Implements one FlowCollector that casts delegate and data on every emit, according to kind. Kind
 * 0 maps stored preferences to ZoneSettings. Kinds 1 and 2 end collection with AbortFlowException
 * once a predicate fails or first matches. Kind 3 turns a subscriber count into a single START
 * command. Kind 7 filters changed table names, and the remaining kinds update state from the
 * emitted values. If delegate or data does not fit the chosen kind, the first emit fails with a
 * ClassCastException.
 */
package app.billing

import V.C3_2
import V.o0_2
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import be.meldario.zonetrainer.model.HrZone
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import r.t0_2

// One collector type shared by several flows; [kind] selects what each emitted value does.
class FlowCollectorWrapper<T>(
    val delegate: Any,
    val kind: Int,
    val data: Any?,
) : FlowCollector<T> {

    constructor(data: Serializable, delegate: FlowCollector<*>, kind: Int) : this(delegate, kind, data)

    /**
     * Sets up kind 2: the predicate becomes delegate and the result holder becomes data, so the
     * first matching value lands in result.element.
     */
    constructor(predicate: suspend (T) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 2, result)

    /**
     * The BooleanRef in data latches after the first positive count, so START is emitted at most
     * once per collector; later counts, including drops to zero, emit nothing.
     */
    suspend fun onSubscriptionCount(value: Int) {
        val downstream = delegate as FlowCollector<SharingCommand>
        if (value > 0 && !(data as Ref.BooleanRef).element) {
            (data as Ref.BooleanRef).element =
                true
            downstream.emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val preferences = value as Preferences
                // Each zone from 1 to 5 gets its stored bounds or a default. With nothing stored,
                // zone 2 becomes 148 to 155 and zone 5 becomes 173 to 202, while zone 1 has no min
                // default and falls to 0.
                val zones = (1..5).associate { zone ->
                    zone to HrZone(
                        min = preferences[ZonePreferences.getZoneMinKey(zone)] ?: when (zone) {
                            2 -> 148
                            3 -> 156
                            4 -> 164
                            5 -> 173
                            else -> 0
                        },
                        max = preferences[ZonePreferences.getZoneMaxKey(zone)] ?: when (zone) {
                            1 -> 147
                            2 -> 155
                            3 -> 163
                            4 -> 172
                            5 -> 202
                            else -> 0
                        },
                    )
                }
                (delegate as FlowCollector<ZoneSettings>).emit(
                    ZoneSettings(
                        zones = zones,
                        targetZone = preferences[ZonePreferences.targetZoneKey] ?: 3,
                        recapIntervalSeconds = preferences[ZonePreferences.alertIntervalKey] ?: 10,
                        beepEnabled = preferences[ZonePreferences.beepEnabledKey] ?: true,
                        metronomeEnabled = preferences[ZonePreferences.metronomeEnabledKey] ?: false,
                        metronomeBpm = preferences[ZonePreferences.metronomeBpmKey] ?: 160,
                        metronomeVolume = preferences[ZonePreferences.metronomeVolumeKey] ?: 0.5f,
                    ),
                )
            }

            // Values pass through while the predicate in data holds; the first false throws
            // AbortFlowException owned by this collector, which ends the upstream collection.
            1 -> {
                if ((data as suspend (T) -> Boolean).invoke(value)) {
                    (delegate as FlowCollector<T>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            // Values that fail the predicate are skipped; the first match is stored and collection
            // is aborted, so result holds at most one value.
            2 -> {
                if ((delegate as suspend (T) -> Boolean).invoke(
                        value,
                    )
                ) {
                    (data as Ref.ObjectRef<Any?>).element =
                        value
                    throw AbortFlowException(this)
                }
            }

            3 -> onSubscriptionCount(value as Int)

            4 -> {
                // Animates only when both offsets are specified and their y differs; otherwise snaps.
                val target = (value as s0.b_2).a
                val animatable = delegate as r.c_2
                if (((animatable.d() as s0.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as s0.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (data as CoroutineScope).launch(block = R.P_2(animatable, target, null))
                } else {
                    // On the snap path the target goes straight to animatable.e and no coroutine
                    // is launched.
                    animatable.e(s0.b_2(target))
                }
            }

            5 -> {
                val interaction = value as x.i
                val rippleNode = delegate as U.a_2
                // Interactions of type x.n_2 skip the state layer and go to H0 or to A.a,
                // depending on rippleNode.z.
                if (interaction is x.n_2) {
                    if (rippleNode.z) {
                        rippleNode.H0(interaction)
                    } else {
                        rippleNode.A.a(interaction)
                    }
                } else {
                    var stateLayer = rippleNode.w
                    // The state layer is built lazily on the first other interaction. It copies s
                    // and v from the node, starts with an empty list and calls
                    // M0.k_2.k(rippleNode) once at that point.
                    if (stateLayer == null) {
                        val onInvalidate = rippleNode.v
                        val bounded = rippleNode.s
                        stateLayer = B.v_2(0)
                        stateLayer.a = bounded
                        stateLayer.b = onInvalidate
                        stateLayer.c = r.d_2.a(0.0f)
                        stateLayer.d = ArrayList<x.i>()
                        M0.k_2.k(rippleNode)
                        rippleNode.w = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<x.i>
                    // Start-type interactions are appended, and end-type ones remove the
                    // interaction they point to through .a. Any other type returns from emit and
                    // leaves stateLayer.e unchanged.
                    when (interaction) {
                        is x.g_2 -> interactions.add(interaction)
                        is x.h_2 -> interactions.remove(interaction.a)
                        is x.d_2 -> interactions.add(interaction)
                        is x.e_2 -> interactions.remove(interaction.a)
                        is x.b_2 -> interactions.add(interaction)
                        is x.c_2 -> interactions.remove(interaction.a)
                        is x.a_2 -> interactions.remove(interaction.a)
                        else -> return
                    }
                    val current = e4.m_2.r0(interactions) as x.i?
                    if ((stateLayer.e as x.i?) != current) {
                        val scope = data as CoroutineScope
                        if (current != null) {
                            (stateLayer.b as o0_2).invoke()
                            // For example, a current x.d_2 gives alpha 0.1 with t0_2(45, 0,
                            // r.y_2.c), while x.g_2 gives 0.08 with U.f_2.a.
                            val alpha = when (current) {
                                is x.g_2 -> 0.08f
                                is x.d_2 -> 0.1f
                                is x.b_2 -> 0.16f
                                else -> 0.0f
                            }
                            val spec = when (current) {
                                is x.d_2, is x.b_2 -> t0_2(45, 0, r.y_2.c)
                                else -> U.f_2.a
                            }
                            scope.launch(block = U.h_2(stateLayer, alpha, spec, null))
                        } else {
                            // When nothing is picked, the spec depends on the previous
                            // interaction: t0_2 with 150 after x.b_2, and U.f_2.a otherwise.
                            val previous = stateLayer.e as x.i?
                            val spec = if (previous is x.b_2) t0_2(150, 0, r.y_2.c) else U.f_2.a
                            scope.launch(block = U.i(stateLayer, spec, null))
                        }
                        stateLayer.e = current
                    }
                }
            }

            6 -> {
                val interaction = value as x.i
                val pressCount = delegate as Ref.IntRef
                // x.l_2 adds one to pressCount and x.m_2 or x.k_2 subtracts one; pressed holds
                // while the count is above zero.
                if (interaction is x.l_2) {
                    pressCount.element++
                } else if (interaction is x.m_2) {
                    pressCount.element--
                } else if (interaction is x.k_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = data as C3_2
                // node.u and the M0.k_2.l call change only on a transition, so repeated
                // interactions with the same outcome do nothing.
                if (node.u != pressed) {
                    node.u = pressed
                    M0.k_2.l(node)
                }
            }

            7 -> {
                // Emits the known table names that occur in the changed set, if any.
                val changedTables = value as Set<String>
                val matched = f4.g_2()
                // Names are compared ignoring case, and the names added come from data with their
                // own casing.
                for (table in data as Array<String>) {
                    for (changed in changedTables) {
                        if (table.equals(changed, ignoreCase = true)) {
                            matched.add(table)
                        }
                    }
                }
                val built = a0.i.e(matched)
                // Nothing is emitted when built.d is empty.
                if (!built.d.isEmpty()) {
                    (delegate as FlowCollector<Any>).emit(built)
                }
            }

            else -> {
                // Reached for any kind outside 0 to 7. x.d_2 values are added to the list in
                // delegate, and x.e_2 values remove the item they point to. The MutableState in
                // data is then set to whether that list is non-empty.
                if (value is x.d_2) {
                    (delegate as ArrayList<x.i>).add(value)
                } else if (value is x.e_2) {
                    (delegate as ArrayList<x.i>).remove(value.a)
                }

                (data as MutableState<Boolean>).value =
                    !(delegate as ArrayList<x.i>).isEmpty()
            }
        }
    }
}
