/*
 * Draws parts of the session summary screen, where variant picks one of three bodies and decides
 * how data and activity are cast. Variant 1 wraps a new variant 0 instance in the app theme,
 * variant 0 shows the summary dialog with callbacks built from the activity, and any other variant
 * provides a background from a ColorPair to the held ComposableBlock. Each body can skip itself,
 * and all of them return Unit.
 */
package app.session.ui;

import app.tasks.ActionRunner;

import app.ui.actions.ActionDispatch;

import app.ui.theme.AppTheme;

import app.ui2.ColorPair;
import app.ui2.ContentWrapper;
import app.ui2.LocalAppColors;

import app.ui3.ZoneUiUtils;

import be.meldario.zonetrainer.model.SessionSummary;
import be.meldario.zonetrainer.ui.summary.SummaryActivity;

import composelambdas.ComposableBlock;
import composelambdas.ComposableBlocks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.ColorValue;

import runtime.ComposerDefaults;
import runtime.ComposerUpdater;
import runtime.EmptyComposerMarker;
import runtime.GroupComposer;
import runtime.ProvidableLocal;

import kotlin.Unit;

public final class SummaryContent implements Function2 {

    public final int variant;
    /**
     * A SessionSummary for variants 0 and 1, a ColorPair for any other variant.
     */
    public final Object data;
    public final boolean selected;
    /**
     * A SummaryActivity for variants 0 and 1, a ComposableBlock for any other variant.
     */
    public final Object activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.variant) {
            case 0: {
                GroupComposer composer = (GroupComposer) obj;
                int capture = ((Number) obj2).intValue();
                // When the low two flag bits equal 2 and the composer is skipping, the body is not
                // run on this pass.
                if ((capture & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SessionSummary session = (SessionSummary) this.data;
                    // A null summary draws nothing.
                    if (session != null) {
                        composer.startReplaceableGroup(-1130141784);
                        SummaryActivity method = (SummaryActivity) this.activity;
                        boolean runnable = composer.changed(method);
                        Object object = composer.rememberedValue();
                        EmptyComposerMarker kind = ComposerDefaults.Empty;
                        // Rebuilt only when the activity changes or nothing is remembered yet, so
                        // recompositions reuse one function instance.
                        if (runnable || object == kind) {
                            object = new ActionDispatch(18, method);
                            composer.updateRememberedValue(object);
                        }
                        Function0 function = (Function0) object;
                        composer.endGroup(false);
                        composer.startReplaceableGroup(-1130136247);
                        boolean shareFill = composer.changed(method);
                        // Using | instead of || keeps the session comparison running even when the
                        // activity has already changed.
                        shareFill = shareFill | composer.changed(session);
                        object = composer.rememberedValue();
                        if (shareFill || object == kind) {
                            object = new ActionRunner(method, 15, session);
                            composer.updateRememberedValue(object);
                        }
                        Function0 runnable2 = (Function0) object;
                        composer.endGroup(false);
                        ZoneUiUtils.SessionSummaryDialog(session, this.selected, function, runnable2, composer, 0, 0);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                GroupComposer composer = (GroupComposer) obj;
                int capture = ((Number) obj2).intValue();
                if ((capture & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SummaryActivity method = (SummaryActivity) this.activity;
                    // Remembers a variant 0 instance with the same summary, activity and flag
                    // under a fixed key, and hands it to ProvideTheme as content.
                    AppTheme.ProvideTheme(ComposableBlocks.remember(-993624674, new SummaryContent(0, (SessionSummary) this.data, method, this.selected), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
        GroupComposer composer = (GroupComposer) obj;
        int flag = ((Number) obj2).intValue();
        // shouldExecute gets the lowest flag bit and whether the low two bits differ from 2, and a
        // false result skips the whole body.
        if (composer.shouldExecute(flag & 1, (flag & 3) != 2)) {
            composer.startReplaceableGroup(-864293207);
            composer.endGroup(false);
            ProvidableLocal param = LocalAppColors.colors;
            boolean isTapped = this.selected;
            ColorPair colors = (ColorPair) this.data;
            // Selected picks colors.active and otherwise colors.inactive, and the value is bound
            // to LocalAppColors.colors only inside the remembered ContentWrapper around the held
            // block.
            long background = isTapped ? colors.active : colors.inactive;
            ComposerUpdater.CompositionLocalProvider(param.provides(new ColorValue(background)), ComposableBlocks.remember(-893579015, new ContentWrapper((ComposableBlock) this.activity, 4), composer), composer, 56);
            composer.startReplaceableGroup(-863072055);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The third argument fills activity and the fourth fills selected, which differs from the
     * field order.
     */
    public SummaryContent(int classId, Object data, Object activity, boolean card) {
        this.variant = classId;
        this.data = data;
        this.selected = card;
        this.activity = activity;
    }
}
