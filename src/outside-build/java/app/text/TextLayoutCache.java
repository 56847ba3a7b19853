/*
 * Holds the font family, text style, density and locale passed in, plus a style derived from the
 * style and font family through F_2.h, and a shared static instance.
 */
package app.text;

import X0.F_2;
import X0.O_2;

import j1.m_2;

public final class TextLayoutCache {

    public static TextLayoutCache cachedInstance;

    public final m_2     resolvedFontFamily;
    public final O_2     resolvedTextStyle;
    public final j1.d_2  resolvedDensity;
    public final b1.d_2  defaultLocale;
    public final O_2     defaultedTextStyle;

    /**
     * NaN never equals itself, so any == comparison with these fails until a real width or height
     * is stored.
     */
    public float lastWidth  = Float.NaN;
    public float lastHeight = Float.NaN;

    public TextLayoutCache(final m_2 fontFamily,
                           final O_2 textStyle,
                           final j1.d_2 density,
                           final b1.d_2 defaultLocale) {
        this.resolvedFontFamily = fontFamily;
        this.resolvedTextStyle = textStyle;
        this.resolvedDensity = density;
        this.defaultLocale = defaultLocale;
        this.defaultedTextStyle = F_2.h(textStyle, fontFamily);
    }

}
