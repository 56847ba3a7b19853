/*
 * Builds the three built-in training programs. Each is a Triple of the program entity, its workout
 * list and a map from week * 100 + day to that workout's interval list. Each program is generated
 * week by week, in a loop whose bound equals the week count given to its ProgramEntity. Every id
 * is 0, and the list is built only when BuiltInProgramsHolder's lazy value is first read.
 */
package app.billing;

import be.meldario.zonetrainer.data.database.IntervalEntity;
import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.WorkoutEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The built-in programs: kind 1 of the merged factory DefaultValueProvider (whose whole text stays
 * in src/outside-build).
 */
public final class BuiltInPrograms implements Function0 {

    /**
     * A workout template: ids are 0, filled in when it is stored.
     */
    private static WorkoutEntity workout(String name, String description, int week, int order, int zone, long durationMs) {
        return new WorkoutEntity(0L, 0L, name, description, week, order, zone, durationMs);
    }

    /**
     * Each call returns a new list; the holder's lazy value keeps only the first one.
     */
    @Override
    public final Object invoke() {
        // Built-in programs; interval lists are keyed by week * 100 + day.
        ProgramEntity baseProgramEntity = new ProgramEntity(0L, "Base Building", "4-week aerobic base program. Low intensity, high volume — perfect for beginners building their cardio foundation.", 4, "BEGINNER", false);
        // Workouts go to the list. Their intervals go to the map under the matching
        // week/day key.
        ArrayList baseWorkouts = new ArrayList();
        // LinkedHashMap keeps its keys in insertion order, which follows the week and day loops.
        LinkedHashMap baseIntervals = new LinkedHashMap();
        // Weeks 1 to 4, each with four workouts on days 0, 2, 4 and 6, make 16 workouts in all.
        for (int week = 1; week < 5; week++) {
            // Grows 5 minutes a week: week 1 is 30 min (1,800,000 ms), week 4 is 45 min.
            // All values fit in int before widening.
            long runDuration = (25 + (week * 5)) * 60000;
            Iterator it = CollectionsKt.listOf(new Integer[]{1, 3, 5}).iterator();
            // This restarts at 0 every week, so the runs are numbered 1 to 3 within each week.
            int runNumber = 0;
            while (it.hasNext()) {
                // Run days 1, 3, 5 become day indices 0, 2, 4, so week 2's last run has
                // key 204.
                int day = ((Number) it.next()).intValue() - 1;
                // Day indices stay below 100, so keys from different weeks never collide.
                int key = (week * 100) + day;
                runNumber++;
                baseWorkouts.add(new WorkoutEntity(0L, 0L, "Week " + week + " · Easy Run " + runNumber, "Steady aerobic effort. Stay in Zone 2 throughout.", week, day, 2, runDuration));
                // Warm-up and cool-down take 5 minutes each, so the aerobic block is the
                // run minus 10 min: 20 min in week 1.
                baseIntervals.put(key, CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, runDuration - 600000, "Aerobic"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
            }
            // Day 6 holds the recovery walk. Its single interval equals the workout's
            // 1,200,000 ms (20 min).
            baseWorkouts.add(new WorkoutEntity(0L, 0L, "Week " + week + " · Recovery Walk", "Easy recovery. Zone 1 only — keep it gentle.", week, 6, 1, 1200000L));
            baseIntervals.put((week * 100) + 6, CollectionsKt.listOf(new IntervalEntity(0L, 0L, 0, 1, 1200000L, "Recovery")));
        }
        Triple baseProgram = new Triple(baseProgramEntity, baseWorkouts, baseIntervals);
        ProgramEntity fiveKProgramEntity = new ProgramEntity(0L, "5K Training", "6-week program to run your first or faster 5K. Mixes easy runs, tempo efforts, and interval sessions.", 6, "INTERMEDIATE", false);
        ArrayList fiveKWorkouts = new ArrayList();
        LinkedHashMap fiveKIntervals = new LinkedHashMap();
        // Six weeks of three workouts each, on days 0, 1 and 2 (easy run, tempo run and
        // intervals), make 18 workouts.
        for (int week = 1; week < 7; week++) {
            // The easy run's 30 minutes equal its intervals: 5 + 20 + 5 min.
            fiveKWorkouts.add(workout("Week " + week + " · Easy Run", "Comfortable aerobic pace.", week, 0, 2, 1800000L));
            fiveKIntervals.put(Integer.valueOf(week * 100), CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, 1200000L, "Easy"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
            // Week 1 gives 12 min, split evenly into 6 min Tempo and 6 min Push. The
            // workout total adds the 10 min of warm-up and cool-down.
            long tempoDuration = (10 + (week * 2)) * 60000;
            // In week 1 this is 5 + 12 + 5 = 22 min (1,320,000 ms).
            fiveKWorkouts.add(workout("Week " + week + " · Tempo Run", "Comfortably hard. Stay in Zone 3–4.", week, 1, 3, 300000 + tempoDuration + 300000));
            // tempoDuration is a whole number of minutes times 60000, so it is always even and
            // halving it loses nothing. Week 6 gives 22 min, split 11 + 11, for a 32 min workout.
            fiveKIntervals.put((week * 100) + 1, CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 3, tempoDuration / 2, "Tempo"), new IntervalEntity(0L, 0L, 2, 4, tempoDuration / 2, "Push"), new IntervalEntity(0L, 0L, 3, 1, 300000L, "Cool-down")}));
            // Integer division: weeks 1 to 6 give 3, 4, 4, 5, 5, 6 repetitions.
            int intervalCount = (week / 2) + 3;
            // This list is mutable because the repetitions are appended below; the other interval
            // lists are fixed.
            ArrayList intervalList = CollectionsKt.arrayListOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up")});
            // intervalCount is at least 3 here, so this check passes every time and the loop runs
            // reps 1 to intervalCount.
            if (1 <= intervalCount) {
                int rep = 1;
                while (true) {
                    // After the warm-up at 0, hard blocks take odd orders and recoveries
                    // even ones. The cool-down then lands at 2n + 1.
                    int order = rep * 2;
                    intervalList.add(new IntervalEntity(0L, 0L, order - 1, 4, 180000L, "Hard"));
                    intervalList.add(new IntervalEntity(0L, 0L, order, 2, 120000L, "Recovery"));
                    // The break comes before the increment, so rep never goes past intervalCount.
                    if (rep == intervalCount) {
                        break;
                    }
                    rep++;
                }
            }
            // With 3 reps the list holds 8 intervals, orders 0 to 7 with no gaps.
            intervalList.add(new IntervalEntity(0L, 0L, (intervalCount * 2) + 1, 1, 300000L, "Cool-down"));
            // Each rep is 5 min, plus 10 min of warm-up and cool-down. 3 reps make 25 min
            // (1,500,000 ms).
            fiveKWorkouts.add(workout("Week " + week + " · Intervals", intervalCount + " × 3 min hard / 2 min recovery.", week, 2, 4, (intervalCount * 5 * 60000) + 600000));
            fiveKIntervals.put((week * 100) + 2, intervalList);
        }
        Triple fiveKProgram = new Triple(fiveKProgramEntity, fiveKWorkouts, fiveKIntervals);
        ProgramEntity marathonProgramEntity = new ProgramEntity(0L, "Marathon Prep", "8-week advanced program building marathon-specific fitness. High volume with long runs, threshold work, and VO2max intervals.", 8, "ADVANCED", false);
        ArrayList marathonWorkouts = new ArrayList();
        LinkedHashMap marathonIntervals = new LinkedHashMap();
        // Eight weeks of four workouts each, on days 0 to 3 (easy, threshold, VO2max and long
        // run), make 32 workouts.
        for (int week = 1; week < 9; week++) {
            // 40 min, matching its intervals of 5 + 30 + 5 min.
            marathonWorkouts.add(workout("Week " + week + " · Easy", "Recovery pace. Zone 2.", week, 0, 2, 2400000L));
            marathonIntervals.put(Integer.valueOf(week * 100), CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, 1800000L, "Easy"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
            // The five threshold intervals below add up to 50 min, matching 3,000,000 ms.
            marathonWorkouts.add(workout("Week " + week + " · Threshold", "Marathon race pace effort. Zone 3–4.", week, 1, 3, 3000000L));
            marathonIntervals.put((week * 100) + 1, CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 2, 600000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 3, 900000L, "Threshold"), new IntervalEntity(0L, 0L, 2, 4, 600000L, "Race Pace"), new IntervalEntity(0L, 0L, 3, 3, 300000L, "Tempo"), new IntervalEntity(0L, 0L, 4, 1, 600000L, "Cool-down")}));
            // Weeks 1–2 give 4 reps, weeks 3–5 give 5, weeks 6–8 give 6.
            int intervalCount = (week / 3) + 4;
            // Warm-up and cool-down here take 10 min each, against 5 min in the 5K intervals.
            ArrayList intervalList = CollectionsKt.arrayListOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 2, 600000L, "Warm-up")});
            if (1 <= intervalCount) {
                int rep = 1;
                while (true) {
                    int order = rep * 2;
                    // Each rep is a 4 min block at order 2·rep − 1 and a 3 min jog at 2·rep. Week
                    // 8's 6 reps therefore put the cool-down at order 13.
                    intervalList.add(new IntervalEntity(0L, 0L, order - 1, 5, 240000L, "VO2max"));
                    intervalList.add(new IntervalEntity(0L, 0L, order, 2, 180000L, "Jog Recovery"));
                    if (rep == intervalCount) {
                        break;
                    }
                    rep++;
                }
            }
            intervalList.add(new IntervalEntity(0L, 0L, (intervalCount * 2) + 1, 1, 600000L, "Cool-down"));
            // Built once and reused for the VO2max and long-run names.
            String weekLabel = "Week " + week;
            // 7 min per rep plus 20 min of warm-up and cool-down: 4 reps make 48 min
            // (2,880,000 ms).
            marathonWorkouts.add(workout(weekLabel + " · VO2max", intervalCount + " × 4 min at Zone 5 / 3 min jog.", week, 2, 5, (intervalCount * 7 * 60000) + 1200000));
            marathonIntervals.put((week * 100) + 2, intervalList);
            // Grows 10 minutes a week, from 55 min in week 1 to 125 min in week 8.
            marathonWorkouts.add(workout(weekLabel + " · Long Run", "Slow and steady. Stay Zone 2.", week, 3, 2, (45 + (week * 10)) * 60000));
            // The middle block is the total minus the 20 min of warm-up and cool-down.
            marathonIntervals.put((week * 100) + 3, CollectionsKt.listOf(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 600000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, (45 + (week * 10)) * 60000 - 1200000, "Long Run"), new IntervalEntity(0L, 0L, 2, 1, 600000L, "Cool-down")}));
        }
        // The order is fixed: base, then 5K, then marathon.
        return CollectionsKt.listOf(new Triple[]{baseProgram, fiveKProgram, new Triple(marathonProgramEntity, marathonWorkouts, marathonIntervals)});
    }
}
