package app.progress;

import java.util.Comparator;

/**
 * Kind 0 orders week progress by week; any other kind orders zone stats by zone.
 */
public final class ProgressComparator implements Comparator {
    public final int kind;

    public ProgressComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Only the int field is compared, so equal weeks or zones tie; passing the wrong
                // type throws ClassCastException.
                return Integer.compare(((WeekProgress) a).week, ((WeekProgress) b).week);
            default:
                return Integer.compare(((ZoneStat) a).zone, ((ZoneStat) b).zone);
        }
    }
}
