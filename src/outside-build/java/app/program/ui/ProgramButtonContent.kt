/*
 * Supplies two pieces of create-program screen content as lambdas taking a scope, a composer and a
 * changed mask. ADD_BUTTON draws a 16-unit add icon, a 4-unit gap and the label "Add" inside a
 * button row. INTERVAL_HINT draws an 8-unit gap and a muted caption stating that each workout gets
 * warm-up, work and cool-down intervals, which matches what buildIntervals produces.
 */
package app.program.ui

import icons.addIcon
import layout.ButtonRowScope
import layout.height
import layout.size
import layout.space
import layout.width
import lazylist.ListItemScope
import modifier.EmptyModifier
import runtime.UiComposer
import widgets.ColorPalette
import app.ui2.ProgressText
import widgets.TypeScale
import widgets.colorPaletteKey
import widgets.typographyKey
import widgets.vectorIcon

/**
 * Content of the create-program screen; [kind] selects the "Add" button content or the interval hint item.
 */
class ProgramButtonContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every kind other than 0 takes the hint branch; the companion instances use only 0 and 1.
        when (kind) {
            0 -> {
                p1 as ButtonRowScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // When the masked bits equal 16 (bit 4 set, bit 0 clear) and the composer reports
                // skipping, the whole group is skipped and nothing is emitted.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = addIcon()
                    val modifier = EmptyModifier
                    vectorIcon(icon, null, size(modifier, 16f), 0L, composer, 432, 8)
                    // The gap is spaced horizontally because button-row content is laid out side
                    // by side.
                    space(composer, width(modifier, 4f))
                    ProgressText("Add", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142)
                }
                return Unit
            }
            else -> {
                p1 as ListItemScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The hint is spaced vertically from the list item above it.
                    space(composer, height(EmptyModifier, 8f))
                    // Typography and colors are read from the composer through typographyKey and
                    // colorPaletteKey, and these casts fail if the provided values are not
                    // TypeScale and ColorPalette.
                    val style = (composer.consume(typographyKey) as TypeScale).captionStyle
                    ProgressText(
                        "Each workout auto-generates a warm-up, work, and cool-down interval based on the target zone and duration.",
                        null, (composer.consume(colorPaletteKey) as ColorPalette).mutedTextColor, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066
                    )
                }
                return Unit
            }
        }
    }

    /**
     * The instances hold no state besides kind, so each one can be shared.
     */
    companion object {
        @JvmField
        val ADD_BUTTON = ProgramButtonContent(0)

        @JvmField
        val INTERVAL_HINT = ProgramButtonContent(1)
    }
}
