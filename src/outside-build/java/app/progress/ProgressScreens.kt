/*
 * Builds the program progress screen and its parts: a scaffold fed by the view model's state, a
 * ring summary, week rows, zone rows and an info card. Each function opens a restart group and
 * compares its inputs against the caller's change flags. It then either emits UI or skips to the
 * group end. Afterwards it registers a restart lambda that carries the same arguments. Layout
 * nodes are built by hand: start a reusable node, create it or reuse it, then set the measure
 * policy, local map, key hash and modifier before emitting children.
 */
package app.progress

import androidx.datastore.preferences.protobuf.d_2
import app.canvas.Canvases
import app.cards.InfoCardContent
import app.check.Checks
import app.composables.InfoCardLambda
import app.composables.WeekRowLambda
import app.draw.PaintScope
import app.font.TextWeight
import app.graphics.ColorValue
import app.graphics.Colors
import app.helpers.HashKt
import app.lambda.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.Modifiers
import app.layout.RowPolicies
import app.layout.WeightElement
import app.modifier.AlignmentValues
import app.modifier.ModifierChain
import app.modifier.ModifierChainKt
import app.modifier.ModifierCompanion
import ui.layout.ComposeNodeSetters
import app.program.ui.ProgramContentLambda
import app.runtime.Composer
import app.runtime.ComposerDefaults
import app.runtime.ComposerUpdater
import app.shape.Shapes
import app.summary.ProgressSummaryLambda
import app.tasks.ComposableRestartLambda
import app.tasks.StringHelpers
import app.text.TextAlignment
import app.ui.actions.ZoneRowLambda
import app.ui2.AppColors
import app.ui2.AppColorsProvider
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.Cards
import app.ui2.ProgressIndicators
import app.ui2.Scaffolds
import app.ui2.Surfaces
import app.ui2.Texts

/**
 * Zone colours, indexed by zone number minus one; ZoneRow uses ColorValue.fallback for zones
 * outside 1 to 5.
 */
@JvmField
val segmentColors =
    listOf(
        ColorValue(Colors.fromArgb(4287679225L)),
        ColorValue(Colors.fromArgb(4284922730L)),
        ColorValue(Colors.fromArgb(4294962776L)),
        ColorValue(Colors.fromArgb(4294944550L)),
        ColorValue(Colors.fromArgb(4293874512L))
    )

/**
 * Zone names in the same order as segmentColors, so index zone - 1 picks both; outside this list
 * ZoneRow builds a label with StringHelpers.concat.
 */
@JvmField
val segmentLabels = listOf("Recovery", "Aerobic", "Tempo", "Threshold", "VO2 Max")

/**
 * Top-level screen: reads the view model's state through d_2.g and passes it, together with the
 * back callback, to a scaffold.
 */
fun ProgramProgressScreen(
    viewModel: ProgressViewModel,
    onBackClick: Function0<Unit>,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(-1996807873)
    // Each argument sets 4 when it changed and 2 when it did not (32 or 16 for onBackClick).
    // Masked with 0x13, the value 18 means both are unchanged. With flags 0 and nothing changed, 2
    // or 16 gives 18, so a skipping composer skips; a new viewModel gives 20, which masks to 16,
    // so the screen recomposes.
    if (((flags or (if (composer.changedInstance(viewModel)) 4 else 2)
                or (if (composer.changedInstance(onBackClick)) 32 else 16)) and 0x13) != 18
        || !composer.isSkipping()
    ) {
        val uiState = d_2.g(viewModel.uiState, composer)
        // The two slot lambdas are remembered under fixed keys: one captures uiState and
        // onBackClick, the other only uiState. Every other scaffold parameter is null or zero.
        Scaffolds.scaffold(
            null,
            ComposableLambdas.remember(
                1726174467,
                ProgressScaffoldContent(uiState, onBackClick, 0),
                composer
            ),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.remember(
                1949412622,
                ProgramContentLambda(uiState, 9),
                composer
            ),
            composer,
            805306416,
            509
        )
    } else {
        composer.skipToGroupEnd()
    }
    // When a scope comes back, the stored block reruns this function with the same viewModel,
    // onBackClick and flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ComposableRestartLambda(viewModel, onBackClick, flags, 12)
    }
}

/**
 * Draws a box whose canvas paints a ProgressRingDrawer behind a centred column: the current count,
 * a total line and a whole-number percentage.
 */
fun ProgressSummary(
    current: Int,
    total: Int,
    modifier: ModifierChain,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(1660843688)
    // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128. The 128 can only come from
    // the caller, because modifier is not compared here. So flags 128 with unchanged ints can
    // skip, while flags 0 gives 18 and always renders.
    if (((flags or (if (composer.changedInt(current)) 4 else 2)
                or (if (composer.changedInt(total)) 32 else 16)) and 0x93) != 146
        || !composer.isSkipping()
    ) {
        // Guarded against division by zero: current 3 and total 12 give 0.25, and total 0 gives 0.
        val fraction = if (total > 0) current.toFloat() / total else 0.0F
        val colors = AppColorsProvider.localColors
        val primary = (composer.consume(colors) as AppColors).primary
        val track = (composer.consume(colors) as AppColors).surfaceVariant
        val boxPolicy = BoxPolicies.measurePolicy(AlignmentValues.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        // The caller's modifier goes only onto the outer box; combined is then reset to the base
        // modifier, so the inner column does not apply it again.
        var combined: ModifierChain = ModifierChainKt.materialize(composer, modifier)
        val factory = ComposeNodeSetters.factory
        // Creates the node on the first composition and reuses the existing node after that; the
        // setters below then refresh its policy, locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUpdater.set(composer, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerUpdater.set(composer, localMap, ComposeNodeSetters.setLocalMap)
        ComposerUpdater.setKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash)
        ComposerUpdater.check(composer, ComposeNodeSetters.checkNode)
        ComposerUpdater.set(composer, combined, ComposeNodeSetters.setModifier)
        combined = ModifierCompanion.base
        val fillSize = Modifiers.fillMaxSize
        composer.startReplaceGroup(526550085)
        // The drawer is rebuilt only when the track colour, fraction or primary colour changes, so
        // an unchanged ring keeps the same draw callback.
        val result = composer.changedLong(track) or composer.changedFloat(fraction) or composer.changedLong(primary)
        var nextSlot = composer.rememberedValue()
        if (result || nextSlot === ComposerDefaults.empty) {
            nextSlot = ProgressRingDrawer(fraction, track, primary)
            composer.updateRememberedValue(nextSlot)
        }
        val drawCallback = nextSlot as Function1<PaintScope, Unit>
        composer.end(false)
        Canvases.canvas(fillSize, drawCallback, composer, 6)
        val centerHorizontally = AlignmentValues.centerHorizontally
        val arrangement = Arrangements.center
        val alignment = centerHorizontally
        val columnPolicy = ColumnPolicies.measurePolicy(
            arrangement,
            alignment,
            composer,
            48
        )
        val keyHash2 = composer.compoundKeyHash.hashCode()
        val localMap2 = composer.currentLocalMap()
        // The column is a second node inside the box, built with the same create-or-reuse steps,
        // and its three texts are arranged centrally.
        val combined99 = ModifierChainKt.materialize(composer, combined)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUpdater.set(composer, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerUpdater.set(composer, localMap2, ComposeNodeSetters.setLocalMap)
        HashKt.setKeyHashAndCheck(keyHash2, composer, ComposeNodeSetters.setKeyHash, composer, ComposeNodeSetters.checkNode)
        ComposerUpdater.set(composer, combined99, ComposeNodeSetters.setModifier)
        val typography = AppTheme.localTypography
        val valueStyle = (composer.consume(typography) as AppTypography).displaySmall
        val bold = TextWeight.bold
        Texts.text(
            current.toString(),
            null,
            0L,
            0L,
            bold,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            valueStyle,
            composer,
            1572864,
            0,
            131006
        )
        // The second line is built by StringHelpers.concat from total and "of ", in the muted
        // onSurfaceVariant colour.
        val totalText = StringHelpers.concat(total, "of ")
        val totalStyle = (composer.consume(typography) as AppTypography).bodyMedium
        Texts.text(
            totalText,
            null,
            (composer.consume(colors) as AppColors).onSurfaceVariant,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            totalStyle,
            composer,
            0,
            0,
            131066
        )
        // toInt truncates, so 2 of 3 shows 66%, not 67%.
        val percentText = "${(fraction * 100).toInt()}%"
        val percentStyle = (composer.consume(typography) as AppTypography).titleSmall
        Texts.text(
            percentText,
            null,
            (composer.consume(colors) as AppColors).primary,
            0L,
            bold,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            percentStyle,
            composer,
            1572864,
            0,
            131002
        )
        // These close the column node and then the box node, the reverse of the order in which
        // they were started.
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scopeUpdateScope = composer.endRestartGroup()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.block = ProgressSummaryLambda(current, total, modifier, flags, 1)
    }
}

/**
 * One row per week: a fixed-width label, a linear bar for completed over planned, and a
 * completed/planned count. The bar and the count switch to a fixed ARGB colour when the goal is
 * met.
 */
fun WeekRow(
    week: WeekProgress,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(113608742)
    // Skips only when the masked value is exactly 2 and the composer is skipping; for example,
    // flags 0 with an unchanged week gives 2.
    if (((flags or (if (composer.changed(week)) 4 else 2)) and 3) == 2 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val planned = week.planned
        val completed = week.completed
        // 3 completed of 4 planned gives 0.75; planned at 0 or below gives 0.
        val f = if (planned > 0) completed.toFloat() / planned else 0.0F
        // The goal counts as met only on exact equality: 5 of 4 is not met, and 0 of 0 is met
        // while its bar stays at 0.
        val isGoalMet = (completed == planned)
        val base = ModifierCompanion.base
        val fillWidth = Modifiers.fillMaxWidth
        val centerVertically = AlignmentValues.centerVertically
        val arrangement = Arrangements.spacedBy(12f)
        val alignment = centerVertically
        val rowPolicy = RowPolicies.measurePolicy(
            arrangement,
            alignment,
            composer,
            54
        )
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val combined = ModifierChainKt.materialize(composer, fillWidth)
        val factory = ComposeNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUpdater.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerUpdater.set(composer, localMap, ComposeNodeSetters.setLocalMap)
        ComposerUpdater.setKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash)
        ComposerUpdater.check(composer, ComposeNodeSetters.checkNode)
        ComposerUpdater.set(composer, combined, ComposeNodeSetters.setModifier)
        val weekText = "Wk " + week.week
        val typography = AppTheme.localTypography
        val weekStyle = (composer.consume(typography) as AppTypography).labelMedium
        val fraction = f
        Texts.text(
            weekText,
            Modifiers.width(base, 40f),
            0L,
            0L,
            TextWeight.medium,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            weekStyle,
            composer,
            1572912,
            0,
            131004
        )
        // The bar reads its progress through a remembered lambda that is replaced only when the
        // fraction changes.
        composer.startReplaceGroup(-1608918751)
        val result = composer.changedFloat(fraction)
        var nextSlot = composer.rememberedValue()
        if (result || nextSlot === ComposerDefaults.empty) {
            nextSlot = { fraction }
            composer.updateRememberedValue(nextSlot)
        }
        val progressState = nextSlot as Function0<Float>
        composer.end(false)
        if (!(1.0F > 0.0)) {
            Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        // The bar is the only weighted child, so it takes the width left over after the 40 and 36
        // wide texts and the 12 spacing.
        val modifier = WeightElement(1.0F, true)
        composer.startReplaceGroup(-1608916195)
        // A replace group around each conditional colour keeps the slot layout the same whichever
        // branch runs.
        val animatedColor = if (isGoalMet) {
            Colors.fromArgb(4283215696L)
        } else (composer.consume(
            AppColorsProvider.localColors
        ) as AppColors).primary
        composer.end(false)
        ProgressIndicators.linear(
            progressState,
            modifier,
            animatedColor,
            (composer.consume(
                AppColorsProvider.localColors
            ) as AppColors).surfaceVariant,
            0,
            0.0F,
            null,
            composer,
            0,
            112
        )
        val countText = "$completed/${week.planned}"
        val countStyle = (composer.consume(typography) as AppTypography).labelSmall
        val countModifier = Modifiers.width(base, 36f)
        composer.startReplaceGroup(-1608903866)
        // Uses the same rule as the bar, so the count text and the bar change colour together.
        val countColor = if (isGoalMet) {
            Colors.fromArgb(4283215696L)
        } else (composer.consume(
            AppColorsProvider.localColors
        ) as AppColors).onSurfaceVariant
        composer.end(false)
        Texts.text(
            countText,
            countModifier,
            countColor,
            0L,
            null,
            null,
            0L,
            TextAlignment(6),
            0L,
            0,
            false,
            0,
            0,
            countStyle,
            composer,
            48,
            0,
            130040
        )
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = WeekRowLambda(flags, 8, week)
    }
}

/**
 * One row per zone: a "Z" label, a rounded bar filled by count relative to maxCount, the raw count
 * and the zone's name. Every part has a fixed width except the weighted bar.
 */
fun ZoneRow(
    zone: ZoneStat,
    maxCount: Int,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(-950698779)
    // Same skip rule as the screen: after masking with 0x13, 18 means zone and maxCount are both
    // unchanged.
    if (((flags or (if (composer.changed(zone)) 4 else 2)
                or (if (composer.changedInt(maxCount)) 32 else 16)) and 0x13) != 18
        || !composer.isSkipping()
    ) {
        // Zones start at 1: zone 3 reads index 2, which gives the third colour and "Tempo"; zone 0
        // or 6 misses both lists and uses the fallbacks.
        val zoneColor = segmentColors.getOrElse(zone.zone - 1) { ColorValue(ColorValue.fallback) }.value
        val label = segmentLabels.getOrElse(zone.zone - 1) { StringHelpers.concat(zone.zone, "Z") }
        val count = zone.count
        // Bars are scaled against maxCount: count 4 with maxCount 8 gives 0.5, and maxCount 0
        // gives 0.
        val f = if (maxCount > 0) count.toFloat() / maxCount else 0.0F
        val base = ModifierCompanion.base
        val fillWidth = Modifiers.fillMaxWidth
        val centerVertically = AlignmentValues.centerVertically
        val arrangement = Arrangements.spacedBy(10f)
        val alignment = centerVertically
        val rowPolicy = RowPolicies.measurePolicy(
            arrangement,
            alignment,
            composer,
            54
        )
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val combined = ModifierChainKt.materialize(composer, fillWidth)
        val factory = ComposeNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUpdater.set(composer, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposerUpdater.set(composer, localMap, ComposeNodeSetters.setLocalMap)
        ComposerUpdater.setKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash)
        ComposerUpdater.check(composer, ComposeNodeSetters.checkNode)
        ComposerUpdater.set(composer, combined, ComposeNodeSetters.setModifier)
        val zoneText = "Z" + zone.zone
        val typography = AppTheme.localTypography
        val zoneStyle = (composer.consume(typography) as AppTypography).labelMedium
        Texts.text(
            zoneText,
            Modifiers.width(base, 28f),
            0L,
            0L,
            TextWeight.bold,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            zoneStyle,
            composer,
            1572912,
            0,
            131004
        )
        if (!(1.0F > 0.0)) {
            Checks.illegalArgument("invalid weight; must be greater than zero")
        }
        val barModifier = Modifiers.height(WeightElement(1.0F, true), 20f)
        val shape = Shapes.rounded(4f)
        // The surface draws a rounded surfaceVariant track 20 high; its content, ZoneRowBarLambda,
        // receives the zone colour and the fraction.
        Surfaces.surface(
            barModifier,
            shape,
            (composer.consume(
                AppColorsProvider.localColors
            ) as AppColors).surfaceVariant,
            0L,
            0.0F,
            0.0F,
            ComposableLambdas.remember(-551638044, ZoneRowBarLambda(zoneColor, f), composer),
            composer,
            12582912,
            120
        )
        val countText = count.toString()
        val countStyle = (composer.consume(typography) as AppTypography).labelMedium
        Texts.text(
            countText,
            Modifiers.width(base, 24f),
            0L,
            0L,
            null,
            null,
            0L,
            TextAlignment(6),
            0L,
            0,
            false,
            0,
            0,
            countStyle,
            composer,
            48,
            0,
            130044
        )
        val labelStyle = (composer.consume(typography) as AppTypography).labelSmall
        val labelColor = (composer.consume(AppColorsProvider.localColors) as AppColors).onSurfaceVariant
        Texts.text(
            label,
            Modifiers.width(base, 72f),
            labelColor,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            labelStyle,
            composer,
            48,
            0,
            131064
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ZoneRowLambda(zone, maxCount, flags)
    }
}

/**
 * Wraps a card around remembered content built from title and subtitle, and gives the modifier to
 * the card.
 */
fun InfoCard(
    title: String,
    subtitle: String,
    modifier: ModifierChain,
    composer: Composer,
    flags: Int
) {
    composer.startRestartGroup(1202637578)
    // Only subtitle (32 if changed, 16 if not) and modifier (256 if changed, 128 if not) are
    // compared; title's bits come only from the caller. A masked 146 is 2 + 16 + 128, so the 2
    // must come from flags for a skip.
    val changed = (if (composer.changed(subtitle)) 32 else 16) or flags or
            (if (composer.changed(modifier)) 256 else 128)
    if ((changed and 0x93) != 146 || !composer.isSkipping()) {
        val composableLambdaC = ComposableLambdas.remember(
            -1233024552,
            InfoCardContent(
                subtitle,
                5,
                title
            ),
            composer
        )
        // Shifting right by 6 moves the modifier bits into the card's first slot: 256 becomes 4
        // and 128 becomes 2. The result is masked to 0xe, then 0x30000 is added.
        Cards.card(
            modifier,
            null,
            null,
            null,
            composableLambdaC,
            composer,
            ((changed shr 6) and 0xe) or 0x30000,
            30
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = InfoCardLambda(
            title,
            subtitle,
            modifier,
            flags
        )
    }
}
