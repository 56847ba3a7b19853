/*
 * Holds five composable content lambdas that share one captured MutableState, each picked by
 * variant and each reading that state as a different type. Case 0 reads a Boolean for a switch,
 * case 1 reads the String shown in a distance field between two buttons, and case 2 reads a
 * Boolean that picks a label. Case 3 reads a ProgramProgressUiState for a title, and the rest read
 * a WorkoutExecutionUiState for a workout name. Each branch first checks its change flags and
 * skips its group when nothing needs redrawing. A caller must pair each variant with a state of
 * the matching type, or the cast throws ClassCastException.
 */
package app.program.ui;

import C.NodeUpdates;

import G.ColorFilterHolder;
import G.TextValueChange;

import app.main.workflow.MainScreenLambdas;
import app.progress.ProgramProgressUiState;
import app.progress.ProgressScreens;
import app.ui.actions.ModifierUpdater;
import app.ui2.ButtonKt;
import app.ui2.ProgressText;
import app.ui2.SwitchKt;
import app.ui2.TextFieldKt;
import app.workout.session.WorkoutExecutionUiState;

import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.WorkoutEntity;

import m0.AlignmentValues;
import m0.ComposedModifierKt;
import m0.HorizontalAlignment;
import m0.ModifierChain;
import m0.ModifierCompanion;
import m0.VerticalAlignment;

import ui.layout.ComposeNodeFactory;
import ui.layout.ComposeNodeKt;
import ui.layout.ComposeNodeModifierSetter;
import ui.layout.ComposeNodeSetter;
import ui.layout.ComposeNodeSetters;

import Y.ComposerDefaults;
import Y.ComposerUpdater;
import Y.CompositionContextHolder;
import Y.EmptyComposerMarker;
import Y.MutableState;

import z.AlignKt;
import z.AlignmentSpec;
import z.Arrangements;
import z.ColumnLayout;
import z.MeasurePolicy;
import z.Modifiers;
import z.SpacerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgramEditScreenContent implements Function2 {
    public final int variant;
    /**
     * Despite its name, this state's value type depends on variant; see the cast in each branch.
     */
    public final MutableState $weeksInputState$delegate;

    public ProgramEditScreenContent(MutableState mutableState, int i) {
        this.variant = i;
        this.$weeksInputState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Y.Composer Composer = (Y.Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // is emitted; for example, flags 6 give 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && Composer.isSkipping()) {
                    Composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The state value is unboxed straight from the state, so it must hold a Boolean in
                // this variant.
                SwitchKt.INSTANCE.Switch((Boolean) this.$weeksInputState$delegate.getValue(), null, Composer, 0);
                return Unit.INSTANCE;
            case 1:
                Y.Composer Composer2 = (Y.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && Composer2.isSkipping()) {
                    Composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                VerticalAlignment verticalAlignment = AlignmentValues.centerVertically;
                ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                // The outer row centres its children horizontally through Arrangements.Center and
                // vertically through centerVertically.
                AlignmentSpec rowAlignmentSpec = AlignKt.alignmentSpec(Arrangements.Center, verticalAlignment, Composer2, 48);
                // The key hash, composition locals and materialized modifier are gathered before
                // the node starts, because they are written into the node right after it is
                // created or reused.
                int hashCode = Long.hashCode(Composer2.compoundKeyHash);
                CompositionContextHolder compositionContextHolder = Composer2.currentCompositionLocalMap();
                ModifierChain materialize = ComposedModifierKt.materialize(Composer2, modifierCompanion);
                ComposeNodeKt.marker.getClass();
                ComposeNodeFactory composeNodeFactory = ComposeNodeSetters.factory;
                // A new node is created only while inserting, on first composition; later passes
                // reuse the existing node.
                Composer2.startReusableNode();
                if (Composer2.inserting) {
                    Composer2.createNode(composeNodeFactory);
                } else {
                    // Composer2, Composer3 and Composer4 all refer to the same composer, so the
                    // aliases do not change which composer receives any call.
                    Y.Composer Composer3 = Composer2;
                    Composer3.useNode();
                }
                Y.Composer Composer4 = Composer2;
                ComposeNodeSetter setLayoutSpec = ComposeNodeSetters.setLayoutSpec;
                HorizontalAlignment horizontalAlignment = AlignmentValues.centerHorizontally;
                // Writes the layout spec, composition locals, key hash and modifier into the node;
                // the modifier-setter init runs before the modifier itself is set.
                ComposerUpdater.set(Composer2, rowAlignmentSpec, setLayoutSpec);
                ComposeNodeSetter setCompositionContext = ComposeNodeSetters.setCompositionContext;
                ComposerUpdater.set(Composer2, compositionContextHolder, setCompositionContext);
                Integer valueOf = Integer.valueOf(hashCode);
                ComposeNodeSetter setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                ComposerUpdater.setInteger(Composer2, valueOf, setCompositeKeyHash);
                ComposeNodeModifierSetter setModifierSetter = ComposeNodeSetters.setModifierSetter;
                ComposerUpdater.init(Composer2, setModifierSetter);
                ComposeNodeSetter setModifier = ComposeNodeSetters.setModifier;
                ComposerUpdater.set(Composer2, materialize, setModifier);
                ProgressText.Text("Enter distance (km):", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Composer4, 6, 0, 262142);
                // Puts a fixed 16-unit gap between the label and the column.
                SpacerKt.Spacer(Composer4, Modifiers.size(modifierCompanion, 16));
                // Column: button, number field, button
                MeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, horizontalAlignment, Composer4, 48);
                int hashCode2 = Long.hashCode(Composer4.compoundKeyHash);
                CompositionContextHolder compositionContextHolder2 = Composer4.currentCompositionLocalMap();
                ModifierChain materialize2 = ComposedModifierKt.materialize(Composer4, modifierCompanion);
                Composer4.startReusableNode();
                if (Composer4.inserting) {
                    Composer4.createNode(composeNodeFactory);
                } else {
                    Composer4.useNode();
                }
                ComposerUpdater.set(Composer4, columnMeasurePolicy, setLayoutSpec);
                ComposerUpdater.set(Composer4, compositionContextHolder2, setCompositionContext);
                // Combines the key-hash write and the modifier-setter init, which the outer node
                // performs as two separate steps.
                NodeUpdates.updateKeyHash(hashCode2, Composer4, setCompositeKeyHash, Composer4, setModifierSetter);
                ComposerUpdater.set(Composer4, materialize2, setModifier);
                // Each callback is remembered inside its own replaceable group with a fixed key.
                // The Empty marker means nothing has been stored yet, so the updater is built on
                // first composition and reused afterwards, and the Button always gets the same
                // function object. The group keys must stay distinct and unchanged.
                Composer4.startReplaceableGroup(-946800654);
                Object remembered = Composer4.rememberedValue();
                EmptyComposerMarker empty = ComposerDefaults.Empty;
                if (remembered == empty) {
                    // Variant 8 here and variant 9 below give the leading and trailing buttons
                    // different actions on the same state.
                    remembered = new ModifierUpdater(this.$weeksInputState$delegate, 8);
                    Composer4.updateRememberedValue(remembered);
                }
                Function0 function03 = (Function0) remembered;
                Composer4.end(false);
                ButtonKt.Button(function03, null, false, null, null, MainScreenLambdas.leadingButtonContent, Composer4, 1572870, 62);
                String str = (String) this.$weeksInputState$delegate.getValue();
                ColorFilterHolder inputOptions = new ColorFilterHolder(123);
                // The input field has a fixed width of 100 units.
                ModifierChain width = Modifiers.width(modifierCompanion, 100);
                Composer4.startReplaceableGroup(-946793036);
                Object remembered2 = Composer4.rememberedValue();
                if (remembered2 == empty) {
                    // Remembered the same way as the button actions, so a new change handler is
                    // not created on every pass.
                    remembered2 = new TextValueChange(this.$weeksInputState$delegate, 4);
                    Composer4.updateRememberedValue(remembered2);
                }
                Function1 function12 = (Function1) remembered2;
                Composer4.end(false);
                // The value shown comes from the captured state read just above.
                TextFieldKt.TextField(str, function12, width, false, false, null, null, null, null, inputOptions, null, true, 0, 0, null, null, Composer2, 432, 12779520, 8224760);
                Composer4.startReplaceableGroup(-946783855);
                Object remembered3 = Composer4.rememberedValue();
                if (remembered3 == empty) {
                    remembered3 = new ModifierUpdater(this.$weeksInputState$delegate, 9);
                    Composer4.updateRememberedValue(remembered3);
                }
                Function0 function04 = (Function0) remembered3;
                Composer4.end(false);
                ButtonKt.Button(function04, null, false, null, null, MainScreenLambdas.trailingButtonContent, Composer4, 1572870, 62);
                // The two end(true) calls close the column node and then the row node, matching
                // the two startReusableNode calls; dropping either would leave the composer
                // unbalanced.
                Composer4.end(true);
                Composer4.end(true);
                return Unit.INSTANCE;
            case 2:
                Y.Composer Composer5 = (Y.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && Composer5.isSkipping()) {
                    Composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // true yields "Your Age" and false yields "Max Heart Rate (bpm)".
                String str2 = ((Boolean) this.$weeksInputState$delegate.getValue()).booleanValue() ? "Your Age" : "Max Heart Rate (bpm)";
                ProgressText.Text(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Composer5, 0, 0, 262142);
                return Unit.INSTANCE;
            case 3:
                Y.Composer Composer6 = (Y.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && Composer6.isSkipping()) {
                    Composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                List screens = ProgressScreens.screens;
                ProgramEntity program = ((ProgramProgressUiState) this.$weeksInputState$delegate.getValue()).program;
                String name;
                String title;
                // Falls back to "Progress" when there is no program or its name is null; otherwise
                // a name such as "Base" yields "Base — Progress".
                if (program == null || (name = program.getName()) == null || (title = name.concat(" \u2014 Progress")) == null) {
                    title = "Progress";
                }
                ProgressText.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Composer6, 0, 0, 262142);
                return Unit.INSTANCE;
            default:
                Y.Composer Composer7 = (Y.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && Composer7.isSkipping()) {
                    Composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WorkoutEntity workout = ((WorkoutExecutionUiState) this.$weeksInputState$delegate.getValue()).workout;
                String workoutName;
                // Falls back to "Workout" when there is no workout or it has no name.
                if (workout == null || (workoutName = workout.getName()) == null) {
                    workoutName = "Workout";
                }
                ProgressText.Text(workoutName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, Composer7, 0, 0, 262142);
                return Unit.INSTANCE;
        }
    }
}
