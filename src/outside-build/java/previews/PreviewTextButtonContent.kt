/*
 * Provides two button-row contents as lambdas over a scope, a composer and a changed mask, each
 * emitting one text label. POSITIVE renders the positive feedback label and NEGATIVE renders
 * "Needs work...". Both skip emitting when the composer is skipping and the changed mask shows no
 * change.
 */
package previews

import layout.ButtonRowScope
import runtime.UiComposer
import app.ui2.ProgressText

/**
 * Content of the two feedback text buttons; [kind] selects the label.
 */
class PreviewTextButtonContent(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 selects the positive label, and every other value falls through to the negative
        // one.
        when (kind) {
            0 -> {
                p1 as ButtonRowScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // This uses the same skip test as the other content lambdas: the changed mask
                // ANDed with 0x11 equals 16 and the composer is skipping.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ProgressText("Hell yeah! \u2b50", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                }
                return Unit
            }
            else -> {
                p1 as ButtonRowScope
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ProgressText("Needs work...", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142)
                }
                return Unit
            }
        }
    }

    /**
     * The instances are stateless apart from kind, so one instance per label is shared.
     */
    companion object {
        @JvmField
        val POSITIVE = PreviewTextButtonContent(0)

        @JvmField
        val NEGATIVE = PreviewTextButtonContent(1)
    }
}
