/*
 * Captures one workout's entity, two flags, an item list and two callbacks so that a two-argument
 * call with a Composer can draw it through M_2.h.
 */
package app.program.ui2;

import Y.Composer;
import Y.r_2;

import androidx.room.M_2;

import be.meldario.zonetrainer.data.database.WorkoutEntity;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutContent implements Function2 {
    public final WorkoutEntity workout;
    public final boolean isActive;
    public final boolean isSelected;
    public final List items;
    public final Function0 onClick;
    public final Function0 onDelete;

    /**
     * The changed argument is accepted but not stored.
     */
    public WorkoutContent(WorkoutEntity workout, boolean isActive, boolean isSelected, List items, Function0 onClick, Function0 onDelete, int changed) {
        this.workout = workout;
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.items = items;
        this.onClick = onClick;
        this.onDelete = onDelete;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 is ignored. Every call passes r_2.C(0x1) with the values stored at construction.
        Composer c = (Composer) p1;
        int ch = r_2.C(0x1);
        // The arguments must stay in M_2.h's parameter order. onClick and onDelete share a type,
        // so swapping them would still compile.
        M_2.h(this.workout, this.isActive, this.isSelected, this.items, this.onClick, this.onDelete, c, ch);
        return Unit.INSTANCE;
    }
}
