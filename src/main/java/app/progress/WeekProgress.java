/*
 * Immutable record of one week's workout totals with value equality over week, totalWorkouts and
 * completedWorkouts; ProgressComparator with kind 0 sorts these by week.
 */
package app.progress;

public final class WeekProgress {
    public final int week;
    public final int totalWorkouts;
    public final int completedWorkouts;

    public WeekProgress(int week, int totalWorkouts, int completedWorkouts) {
        this.week = week;
        this.totalWorkouts = totalWorkouts;
        this.completedWorkouts = completedWorkouts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeekProgress other))
            return false;

        if (week != other.week)
            return false;
        if (totalWorkouts != other.totalWorkouts)
            return false;
        return completedWorkouts == other.completedWorkouts;
    }

    @Override public final int hashCode() {
        // Folds the three fields as ((week*31)+totalWorkouts)*31+completedWorkouts; for week 1,
        // total 3 and completed 2 that is (31+3)*31+2 = 1056.
        int result = Integer.hashCode(week) * 31;
        result = (result + Integer.hashCode(totalWorkouts)) * 31;
        return Integer.hashCode(completedWorkouts) + result;
    }

    @Override public final String toString() {
        return "WeekProgress(week=" + week + ", totalWorkouts=" + totalWorkouts + ", completedWorkouts=" + completedWorkouts + ")";
    }
}
