/*
 * Builds one app colour scheme when the class loads and supplies it to composable content.
 * ProvideTheme skips itself when the composer allows. Otherwise it registers a remembered
 * side-effect action for the current View, unless that view is in edit mode, and then passes the
 * scheme and the content to MaterialThemeProvider. Its restart scope is given a block holding the
 * same content and flags so the composer can call it again.
 */
package app.ui.theme;

import android.view.View;

import app.tasks.ProvideThemeBlock;
import app.ui.actions.ActionDispatch;
import app.ui2.AppColors;
import app.ui2.AppColorsProvider;
import app.ui2.MaterialThemeProvider;

import composelambdas.ComposableBlock;

import kotlin.jvm.functions.Function0;

import platform.AndroidLocals;

import runtime.ComposerDefaults;
import runtime.ComposerUpdater;
import runtime.CompositionLocalKey;
import runtime.GroupComposer;
import runtime.ScopeUpdateHolder;

import tokens.ColorTokens;

public abstract class AppTheme {

    /**
     * Built once in the static initializer and shared by every ProvideTheme call, so all themed
     * content sees the same values.
     */
    public static final AppColors zoneColorScheme;

    static {
        long lightBlue = ZoneColors.lightBlue;
        long lightRed = ZoneColors.lightRed;
        long brandBlue = ZoneColors.brandBlue;
        long brandBlueEx = ZoneColors.brandBlueDark;
        long lightGreen = ZoneColors.lightGreen;
        CompositionLocalKey key = AppColorsProvider.localColors;
        long primaryContainer = ColorTokens.primaryContainer;
        long onPrimaryContainer = ColorTokens.onPrimaryContainer;
        long inversePrimary = ColorTokens.inversePrimary;
        long secondaryContainer = ColorTokens.secondaryContainer;
        long onSecondaryContainer = ColorTokens.onSecondaryContainer;
        long tertiary = ColorTokens.tertiary;
        long onTertiary = ColorTokens.onTertiary;
        long tertiaryContainer = ColorTokens.tertiaryContainer;
        long onTertiaryContainer = ColorTokens.onTertiaryContainer;
        long surfaceVariant = ColorTokens.surfaceVariant;
        long onSurfaceVariant = ColorTokens.onSurfaceVariant;
        long inverseSurface = ColorTokens.inverseSurface;
        long inverseOnSurface = ColorTokens.inverseOnSurface;
        long error = ColorTokens.error;
        long onError = ColorTokens.onError;
        long errorContainer = ColorTokens.errorContainer;
        long onErrorContainer = ColorTokens.onErrorContainer;
        long outline = ColorTokens.outline;
        long outlineVariant = ColorTokens.outlineVariant;
        long scrim = ColorTokens.scrim;
        long surfaceBright = ColorTokens.surfaceBright;
        long surfaceContainerHigh = ColorTokens.surfaceContainerHigh;
        long surfaceContainerHighest = ColorTokens.surfaceContainerHighest;
        long surfaceContainerLow = ColorTokens.surfaceContainerLow;
        long surfaceContainerLowest = ColorTokens.surfaceContainerLowest;
        long surfaceDim = ColorTokens.surfaceDim;
        long primaryFixed = ColorTokens.primaryFixed;
        long primaryFixedDim = ColorTokens.primaryFixedDim;
        long onPrimaryFixed = ColorTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = ColorTokens.onPrimaryFixedVariant;
        long secondaryFixed = ColorTokens.secondaryFixed;
        long secondaryFixedDim = ColorTokens.secondaryFixedDim;
        long onSecondaryFixed = ColorTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = ColorTokens.onSecondaryFixedVariant;
        long tertiaryFixed = ColorTokens.tertiaryFixed;
        long tertiaryFixedDim = ColorTokens.tertiaryFixedDim;
        long onTertiaryFixed = ColorTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = ColorTokens.onTertiaryFixedVariant;
        // AppColors takes its colours by position, so this order decides which slot each value
        // fills. The ZoneColors values fill positions 1, 2, 6, 7, 14 to 17, 20 and 32, with
        // brandBlue used three times and lightBlue, lightGreen and brandBlueDark twice each. Every
        // other position takes the ColorTokens value of the same name, in token declaration order.
        zoneColorScheme = new AppColors(lightBlue, brandBlue, primaryContainer, onPrimaryContainer, inversePrimary, lightRed, brandBlue, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, brandBlue, lightGreen, brandBlueEx, lightGreen, surfaceVariant, onSurfaceVariant, lightBlue, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, brandBlueEx, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }

    /**
     * Makes the zone colour scheme available to composables.
     *
     * @param content the composable which requires that value
     */
    public static final void ProvideTheme(ComposableBlock content, GroupComposer composer, int i) {
        composer.startRestartGroup(-2015299108);
        // With the low two bits of i equal to 2 and the composer skipping, neither the side effect
        // nor the provider runs on this pass.
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final View view = (View) composer.consume(AndroidLocals.localView);
            composer.startReplaceableGroup(-1015015441);
            // isInEditMode is true when the view is drawn by layout tools, and there the
            // View-bound action is left out.
            if (!view.isInEditMode()) {
                composer.startReplaceableGroup(-1015014052);
                boolean changed = composer.changed(view);
                Object action = composer.rememberedValue();
                // The action is rebuilt only when the View changes or nothing has been remembered
                // yet.
                if (changed || action == ComposerDefaults.Empty) {
                    action = new ActionDispatch(19, view);
                    composer.updateRememberedValue(action);
                }
                Function0 function0 = (Function0) action;
                composer.endGroup(false);
                ComposerUpdater.SideEffect(function0, composer);
            }
            // Closes the outer group on both paths, so the group stays balanced whether or not
            // edit mode left it empty.
            composer.endGroup(false);
            MaterialThemeProvider.Provide(zoneColorScheme, null, null, content, composer, 3078);
        }
        // A non-null scope gets a ProvideThemeBlock holding the same content and i, giving a later
        // recomposition what it needs to call this function again.
        ScopeUpdateHolder value2 = composer.endRestartGroup();
        if (value2 != null) {
            value2.updateBlock = new ProvideThemeBlock(content, i, 1);
        }
    }
}
