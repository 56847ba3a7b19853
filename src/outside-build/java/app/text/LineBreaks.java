/*
 * Joins two copies of lineBreak around a newline character.
 */
package app.text;

import z4.n_2;

public abstract class LineBreaks {
    public static final String lineBreak = n_2.j0();
    public static final String doubleLineBreak = lineBreak + "\n" + lineBreak;
}
