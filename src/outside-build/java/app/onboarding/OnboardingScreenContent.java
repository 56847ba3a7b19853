/*
 * Composable content for the onboarding flow, in two kinds. Kind 0 emits a full-size column, draws
 * a step indicator and then picks one of three step screens by the ordinal of the OnboardingStep
 * held in methodState: 0 is the intro, 1 features and 2 zone setup. Any other kind treats all five
 * stored objects as ComposableLambdas and hands them to OnboardingScaffold. The same five fields
 * therefore hold different types depending on kind, and the casts assume the constructor was given
 * matching objects.
 */
package app.onboarding;

import app.tasks.StringsKt;

import app.ui.actions.ModifierUpdater;

import material.OnboardingScaffold;

import common.CoroutineScope;
import common.NoWhenBranchMatchedException;

import lang.ActionHolder;
import kotlin.Unit;

import composable.ComposableLambda;

import modifier.AlignmentValues;
import modifier.ComposedModifierKt;
import modifier.ModifierChain;

import functions.ConnectBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.layout.ComposeNodeFactory;
import ui.layout.ComposeNodeKt;

import reflect.CompleteHandler;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerUpdater;
import runtime.CompositionContextHolder;
import runtime.EmptyComposerMarker;
import runtime.MutableState;

import layout.AlignKt;
import layout.AlignmentSpec;
import layout.Arrangements;
import layout.FillModifier;
import layout.Modifiers;
import layout.SpacerKt;

public final class OnboardingScreenContent implements Function2 {
    public final int kind;
    /**
     * Meaning depends on kind. For kind 0 this is the CoroutineScope given to the completion
     * action; for other kinds it is the first scaffold slot.
     */
    public final Object owner;
    /**
     * For kind 0, the OnboardingViewModel; otherwise, the second scaffold slot.
     */
    public final Object viewModel;
    /**
     * For kind 0, the completion callback, used as a Function0; otherwise, the third scaffold
     * slot.
     */
    public final ActionHolder action;
    /**
     * For kind 0, the MutableState holding the current OnboardingStep, read for the indicator and
     * the branch and handed to every remembered step callback; otherwise, the fourth scaffold
     * slot.
     */
    public final Object methodState;
    /**
     * For kind 0, the MutableState passed into CompleteOnboardingAction; otherwise, the fifth
     * scaffold slot.
     */
    public final Object resultState;


    public OnboardingScreenContent(Object owner, Object viewModel, ActionHolder action, Object methodState, Object resultState, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.viewModel = viewModel;
        this.action = action;
        this.methodState = methodState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Same skip rule as the other content lambdas: the body is bypassed only when the
                // low two flag bits equal 2 and the composer may skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    FillModifier fillModifier = Modifiers.fillMaxSize;
                    AlignmentSpec columnPolicy =
                            AlignKt.measurePolicy(
                                    Arrangements.top, AlignmentValues.start, composer, 0);
                    // Key hash, composition locals, measure policy and materialized modifier are
                    // gathered before the node is emitted, because the updater calls after
                    // emission write them into it.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContextHolder localMap = composer.currentCompositionLocalMap();
                    ModifierChain modifierChain = ComposedModifierKt.materialize(composer, fillModifier);

                    ComposeNodeFactory composeNodeFactory = ComposeNodeKt.factory;

                    // Emit the column node, creating it on first composition and reusing it afterwards
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These values are applied only after createNode or useNode, so a node exists
                    // whether this is the first composition or a later one.
                    ComposerUpdater.set(composer, columnPolicy, ComposeNodeKt.setMeasurePolicy);
                    ComposerUpdater.set(composer, localMap, ComposeNodeKt.setLocalMap);
                    ComposerUpdater.setCompositeKeyHash(composer, keyHash, ComposeNodeKt.setKeyHash);
                    ComposerUpdater.runBlock(composer, ComposeNodeKt.initBlock);
                    ComposerUpdater.set(
                            composer, modifierChain, ComposeNodeKt.setModifier);

                    ModifierChain paddedModifier = SpacerKt.padding(Modifiers.fillMaxWidth, 32, 16);
                    // The indicator receives the current step's ordinal and
                    // OnboardingScreensKt.zoneCount. For example, on the zone setup step it gets
                    // ordinal 2.
                    OnboardingScreensKt.stepIndicator(
                            ((OnboardingStep) ((MutableState) methodState).getValue()).ordinal(),
                            OnboardingScreensKt.zoneCount,
                            paddedModifier,
                            composer,
                            432);
                    int iOrdinal = ((OnboardingStep) ((MutableState) methodState).getValue()).ordinal();
                    EmptyComposerMarker emptyComposerMarker = ComposerDefaults.Empty;
                    // Each step branch opens an outer replace group with its own key, and each
                    // remembered callback sits in an inner group. Every start is matched by an end
                    // in nesting order.
                    if (iOrdinal == 0) {
                        composer.startReplaceGroup(-1121733275);
                        composer.startReplaceGroup(-1121731991);
                        Object startAction = composer.rememberedValue();

                        // This callback captures only methodState, so it is created once, when the
                        // slot is still empty, and reused afterwards with no change check.
                        if (startAction == emptyComposerMarker) {
                            startAction = new ModifierUpdater((MutableState) methodState, 10);
                            composer.updateRememberedValue(startAction);
                        }

                        composer.end(false);
                        OnboardingScreensKt.zoneTrainerIntro(
                                (Function0) startAction, composer, 6);
                        composer.end(false);
                    } else if (iOrdinal == 1) {
                        composer.startReplaceGroup(-1121728792);
                        composer.startReplaceGroup(-1121727541);
                        Object firstAction = composer.rememberedValue();

                        if (firstAction == emptyComposerMarker) {
                            firstAction = new ModifierUpdater((MutableState) methodState, 11);
                            composer.updateRememberedValue(firstAction);
                        }
                        Function0 firstCallback = (Function0) firstAction;

                        // The second callback is obtained through StringsKt.nextGroupValue under
                        // its own key. Like the first, it is created only when that call yields
                        // the empty marker.
                        Object secondAction = StringsKt.nextGroupValue(composer, false, -1121725400);
                        if (secondAction == emptyComposerMarker) {
                            secondAction = new ModifierUpdater((MutableState) methodState, 12);
                            composer.updateRememberedValue(secondAction);
                        }
                        Function0 secondCallback = (Function0) secondAction;

                        composer.end(false);
                        // featuresSection receives the two callbacks in the order they were
                        // created here.
                        OnboardingScreensKt.featuresSection(
                                firstCallback, secondCallback, composer, 54);
                        composer.end(false);
                    } else if (iOrdinal == 2) {
                        composer.startReplaceGroup(-1121722188);
                        composer.startReplaceGroup(-1121720783);
                        CoroutineScope coroutineScope = (CoroutineScope) owner;

                        boolean scopeChanged = composer.changed(coroutineScope);
                        OnboardingViewModel onboardingViewModel =
                                (OnboardingViewModel) viewModel;
                        // The changed checks are joined with a non-short-circuit | so that every
                        // changed call runs and records its input, even after an earlier one has
                        // already reported a change.
                        boolean inputsChanged = scopeChanged | composer.changed(onboardingViewModel);

                        Function0 onComplete = (Function0) action;
                        boolean anyChanged = inputsChanged | composer.changedInstance(onComplete);
                        Object completeAction = composer.rememberedValue();

                        // The completion action is rebuilt when the scope, the view model or the
                        // callback changes, or when nothing is remembered yet, so it never keeps
                        // an outdated reference to any of them.
                        if (anyChanged || completeAction == emptyComposerMarker) {
                            completeAction = new CompleteOnboardingAction(
                                    coroutineScope,
                                    (MutableState) resultState,
                                    onboardingViewModel,
                                    onComplete);
                            composer.updateRememberedValue(completeAction);
                        }

                        CompleteHandler completeHandler = (CompleteHandler) completeAction;
                        composer.end(false);
                        // The same remembered object is cast to both CompleteHandler and
                        // ConnectBlock, so CompleteOnboardingAction has to implement both or these
                        // casts throw ClassCastException.
                        ConnectBlock connectBlock = (ConnectBlock) completeHandler;

                        composer.startReplaceGroup(-1121719447);
                        Object backAction = composer.rememberedValue();
                        if (backAction == emptyComposerMarker) {
                            backAction = new ModifierUpdater((MutableState) methodState, 13);
                            composer.updateRememberedValue(backAction);
                        }
                        Function0 backCallback = (Function0) backAction;
                        composer.end(false);
                        // zoneSetup takes the flags first, then the composer, the back callback
                        // and the completion block.
                        OnboardingScreensKt.zoneSetup(48, composer, backCallback, connectBlock);
                        composer.end(false);
                    } else {
                        // An ordinal beyond 2 opens and closes an empty group, keeping the group
                        // nesting balanced, then throws NoWhenBranchMatchedException. Any further
                        // OnboardingStep value needs its own branch above.
                        composer.startReplaceGroup(-1121734605);
                        composer.end(false);
                        throw new NoWhenBranchMatchedException();
                    }
                    // Closes the column node opened by startReusableNode. The true argument
                    // distinguishes this node end from the false group ends above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This kind decides through shouldExecute, passing the lowest flag bit and whether
                // the low two bits differ from 2.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The five fields map in order to the scaffold's five content slots.
                    OnboardingScaffold.scaffold((ComposableLambda) owner, (ComposableLambda) viewModel, (ComposableLambda) action, (ComposableLambda) methodState, (ComposableLambda) resultState, composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
