/*
 * Holds two composable bodies, and kind picks between them. Kind 0 shows padded hint text asking
 * the user to start the program. Any other kind shows a full-width card in the surfaceVariant
 * colour, whose content is ProgressSingletons.hintCardContent. Both branches read the theme
 * through composer.consume and skip their work when the flags and the composer allow it.
 */
package app.progress

import app.layout.CardScope
import app.layout.Modifiers
import app.layout.Paddings
import app.modifier.ModifierCompanion
import app.runtime.Composer
import app.text.TextAlignment
import app.ui.actions.SessionState
import app.ui2.AppColors
import app.ui2.AppColorsProvider
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.Cards
import app.ui2.Texts

/**
 * The three untyped arguments are cast by position: first the receiver, then the Composer, then
 * the change flags as a Number; a wrong type throws ClassCastException.
 */
class ProgressLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ) {
        when (kind) {
            0 -> {
                val cardScope = arg0 as CardScope
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                // Skips only when flags masked with 0x11 equal 16 and the composer is skipping.
                // For example, flags 16 with a skipping composer keeps the last output, while
                // flags 17 or 0 always render.
                if ((flags and 0x11) != 16 || !composer.isSkipping()) {
                    val modifier = Paddings.padding(ModifierCompanion.base, 20f)
                    val style = (composer.consume(AppTheme.localTypography) as AppTypography).bodyMedium
                    Texts.text(
                        "Start this program to begin tracking progress!",
                        modifier,
                        (composer.consume(AppColorsProvider.localColors) as AppColors).onSurfaceVariant,
                        0L,
                        null,
                        null,
                        0L,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        54,
                        0,
                        130040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val sessionState = arg0 as SessionState
                val composer = arg1 as Composer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) != 16 || !composer.isSkipping()) {
                    Cards.card(
                        Modifiers.fillMaxWidth,
                        null,
                        Cards.cardColors(
                            (composer.consume(
                                AppColorsProvider.localColors
                            ) as AppColors).surfaceVariant,
                            composer
                        ),
                        null,
                        ProgressSingletons.hintCardContent,
                        composer,
                        196614,
                        26
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Shared instances: startHintText runs kind 0 and startHintCard runs kind 1, and any kind
     * other than 0 takes the card branch.
     */
    companion object {
        @JvmField
        val startHintText = ProgressLambda(0)

        @JvmField
        val startHintCard = ProgressLambda(1)
    }
}
