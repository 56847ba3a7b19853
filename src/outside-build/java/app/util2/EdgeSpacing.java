/*
 * Static key tables for edges and corners, plus a helper that places four inset edges. keyFlags
 * maps the eight single-bit flags 1 through 128 to the four sides and four corners. allKeys lists
 * nine keys, including keyAll, in an order different from the bit order. applyInsets does nothing
 * when Packed.isUnset reports the value as unset against -1L.
 */
package app.util2;

import collection.IntObjectMap;

import layout.Placer;

public abstract class EdgeSpacing {

    public static final IntObjectMap keyFlags;
    public static final KeyDef[] allKeys;

    static {
        keyFlags = new IntObjectMap(8);
        keyFlags.put(1<<0, EdgeKeys.keyLeft);
        keyFlags.put(1<<1, EdgeKeys.keyTop);
        keyFlags.put(1<<2, EdgeKeys.keyRight);
        keyFlags.put(1<<3, EdgeKeys.keyBottom);
        keyFlags.put(1<<4, EdgeKeys.keyTopLeft);
        keyFlags.put(1<<5, EdgeKeys.keyTopRight);
        keyFlags.put(1<<6, EdgeKeys.keyBottomLeft);
        keyFlags.put(1<<7, EdgeKeys.keyBottomRight);

        allKeys = new KeyDef[]{
                EdgeKeys.keyLeft,
                EdgeKeys.keyTop,
                EdgeKeys.keyRight,
                EdgeKeys.keyBottomLeft,
                EdgeKeys.keyTopLeft,
                EdgeKeys.keyTopRight,
                EdgeKeys.keyBottom,
                EdgeKeys.keyAll,
                EdgeKeys.keyBottomRight,
        };
    }

    // The packed inset holds four 16-bit values (left, top, right, bottom);
    // right and bottom are placed relative to the given width and height.
    public static final void applyInsets(Placer self, EdgeInsets edgeInsets,
                                         long inset, int sw, int sh) {
        if (!Packed.isUnset(inset, -1L)) {
            // Each field is read with >>> and masked with 0xFFFF, so it is unsigned in the range 0
            // to 65535. For example, inset 0x0001000200030004 with sw 100 and sh 50 places left at
            // 1, top at 2, right at 97 and bottom at 46.
            self.place(edgeInsets.left, (int)((inset >>> 48) & 0xFFFFL));
            self.place(edgeInsets.top, (int)((inset >>> 32) & 0xFFFFL));
            self.place(edgeInsets.right, sw - (int)((inset >>> 16) & 0xFFFFL));
            self.place(edgeInsets.bottom, sh - (int)(inset & 0xFFFFL));
        }
    }
}
