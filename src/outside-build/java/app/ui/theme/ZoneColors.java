package app.ui.theme;

import graphics.Colors;

public abstract class ZoneColors {

    public static final long brandBlue;
    public static final long brandBlueDark;
    public static final long transparentBlack;
    public static final long lightBlue;
    public static final long lightRed;
    public static final long errorRed;
    public static final long lightGreen;
    public static final long amber;
    public static final long indigo;
    public static final long yellow;
    public static final long orange;
    public static final long pink;

    static {
        // Values are packed ARGB. Because AppTheme reads them in its own static initialiser, this
        // class loads first and the fields are set before they are read.
        brandBlue = Colors.fromArgb(4278914841L);
        brandBlueDark = Colors.fromArgb(3004110634L);
        transparentBlack = Colors.fromArgbInt(352321535);
        lightBlue = Colors.fromArgb(4281193663L);
        lightRed = Colors.fromArgb(4294688548L);
        errorRed = Colors.fromArgb(4294197086L);
        lightGreen = Colors.fromArgb(4294507260L);
        Colors.fromArgb(4287931320L);
        amber = Colors.fromArgb(4288585374L);
        indigo = Colors.fromArgb(4283215696L);
        yellow = Colors.fromArgb(4294951175L);
        orange = Colors.fromArgb(4294940672L);
        pink = Colors.fromArgb(4294198070L);
    }
}
