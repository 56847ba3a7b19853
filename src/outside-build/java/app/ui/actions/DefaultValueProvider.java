/*
 * Supplies default or initial values on demand: invoke() switches on the kind given to the
 * constructor and returns a fresh or shared value for that slot. Most cases return a constant or a
 * new object; several first read a static field into an unused local and then return a fixed
 * value. Case 1 builds three built-in training programs. Each is a d4.p_2 of the program row, its
 * workout rows and a map from week/day key to ordered interval rows. Case 24 throws instead of
 * returning, and case 26 yields a new random UUID string on every call.
 */
package app.ui.actions;

import C4.H_2;

import L2.L_2;

import R.T;

import R.u0_2;

import V.C1;

import V.H3_2;

import V.W1_2;

import V.X_2;

import V.Y_2;

import V.g1;

import V.i0_2;

import V.m0_2;

import V.n0_2;

import V.t1_2;

import X.V_2;

import Y.X0_2;

import be.meldario.zonetrainer.data.database.IntervalEntity;
import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.WorkoutEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import t0.O_2;

public final class DefaultValueProvider implements r4.a_2 {
    /**
     * Fixed for the lifetime of the instance. Each value from 0 to 28 has its own case, and every
     * other value shares the default branch.
     */
    public final int kind;

    public DefaultValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new DragState(0, 0);
            case 1:
                // Built-in programs; interval lists are keyed by week * 100 + day.
                ProgramEntity programEntity = new ProgramEntity(0L, "Base Building", "4-week aerobic base program. Low intensity, high volume — perfect for beginners building their cardio foundation.", 4, "BEGINNER", false, 33, null);
                ArrayList arrayList = new ArrayList();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Weeks run 1 to 4, and each run lasts (25 + 5·week) minutes in milliseconds. Week
                // 1 gives 30 minutes (1,800,000 ms) and week 4 gives 45 minutes (2,700,000 ms).
                for (int week = 1; week < 5; week++) {
                    long runDuration = (25 + (week * 5)) * 60000;
                    Iterator it = e4.k_2.L(new Integer[]{1, 3, 5}).iterator();
                    int runNumber = 0;
                    while (it.hasNext()) {
                        // Run days 1, 3 and 5 are shifted to 0, 2 and 4, so week 2's second run
                        // lands under key 202.
                        int day = ((Number) it.next()).intValue() - 1;
                        int key = (week * 100) + day;
                        runNumber++;
                        arrayList.add(new WorkoutEntity(0L, 0L, "Week " + week + " · Easy Run " + runNumber, "Steady aerobic effort. Stay in Zone 2 throughout.", week, day, 2, runDuration, 1, null));
                        // The middle interval is the run time minus the 5-minute warm-up and the
                        // 5-minute cool-down (600,000 ms), so the three intervals add up to the
                        // workout total. Week 1 gives 20 minutes of aerobic work.
                        linkedHashMap.put(key, e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, runDuration - 600000, "Aerobic"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
                    }
                    // A 20-minute walk on day 6 closes each week, stored under key week·100 + 6.
                    arrayList.add(new WorkoutEntity(0L, 0L, "Week " + week + " · Recovery Walk", "Easy recovery. Zone 1 only — keep it gentle.", week, 6, 1, 1200000L, 1, null));
                    linkedHashMap.put((week * 100) + 6, Z0.b_2.I(new IntervalEntity(0L, 0L, 0, 1, 1200000L, "Recovery")));
                }
                d4.p_2 baseProgram = new d4.p_2(programEntity, arrayList, linkedHashMap);
                ProgramEntity programEntity2 = new ProgramEntity(0L, "5K Training", "6-week program to run your first or faster 5K. Mixes easy runs, tempo efforts, and interval sessions.", 6, "INTERMEDIATE", false, 33, null);
                ArrayList arrayList2 = new ArrayList();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (int week = 1; week < 7; week++) {
                    // The 5K program runs weeks 1 to 6 with three sessions per week, on days 0, 1
                    // and 2. The easy run is 30 minutes, split 5/20/5.
                    arrayList2.add(t4.a_2.m("Week " + week + " · Easy Run", "Comfortable aerobic pace.", week, 0, 2, 1800000L));
                    linkedHashMap2.put(Integer.valueOf(week * 100), e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, 1200000L, "Easy"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
                    // Tempo time grows by 2 minutes a week, starting from 12 in week 1. The
                    // workout total adds 5 minutes on each side, giving 22 minutes in week 1. The
                    // tempo time is split in half between the Tempo and Push intervals, 6 minutes
                    // each in week 1.
                    long tempoDuration = (10 + (week * 2)) * 60000;
                    arrayList2.add(t4.a_2.m("Week " + week + " · Tempo Run", "Comfortably hard. Stay in Zone 3–4.", week, 1, 3, 300000 + tempoDuration + 300000));
                    linkedHashMap2.put((week * 100) + 1, e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 3, tempoDuration / 2, "Tempo"), new IntervalEntity(0L, 0L, 2, 4, tempoDuration / 2, "Push"), new IntervalEntity(0L, 0L, 3, 1, 300000L, "Cool-down")}));
                    // Integer division gives 3 repeats in week 1, 4 in weeks 2–3, 5 in weeks 4–5
                    // and 6 in week 6, so the loop below always runs at least once.
                    int intervalCount = (week / 2) + 3;
                    ArrayList intervalList = Z0.b_2.K(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up")});
                    if (1 <= intervalCount) {
                        int rep = 1;
                        while (true) {
                            // Order indexes interleave after the warm-up at 0. Repeat r puts Hard
                            // at 2r−1 and Recovery at 2r, leaving 2n+1 for the cool-down.
                            int order = rep * 2;
                            intervalList.add(new IntervalEntity(0L, 0L, order - 1, 4, 180000L, "Hard"));
                            intervalList.add(new IntervalEntity(0L, 0L, order, 2, 120000L, "Recovery"));
                            if (rep == intervalCount) {
                                break;
                            }
                            rep++;
                        }
                    }
                    intervalList.add(new IntervalEntity(0L, 0L, (intervalCount * 2) + 1, 1, 300000L, "Cool-down"));
                    // Duration is 5 minutes per repeat plus 10 minutes of warm-up and cool-down;
                    // for example, 3 repeats give 25 minutes (1,500,000 ms).
                    arrayList2.add(t4.a_2.m("Week " + week + " · Intervals", intervalCount + " × 3 min hard / 2 min recovery.", week, 2, 4, (intervalCount * 5 * 60000) + 600000));
                    linkedHashMap2.put((week * 100) + 2, intervalList);
                }
                d4.p_2 fiveKProgram = new d4.p_2(programEntity2, arrayList2, linkedHashMap2);
                ProgramEntity programEntity3 = new ProgramEntity(0L, "Marathon Prep", "8-week advanced program building marathon-specific fitness. High volume with long runs, threshold work, and VO2max intervals.", 8, "ADVANCED", false, 33, null);
                ArrayList arrayList3 = new ArrayList();
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (int week = 1; week < 9; week++) {
                    arrayList3.add(t4.a_2.m("Week " + week + " · Easy", "Recovery pace. Zone 2.", week, 0, 2, 2400000L));
                    linkedHashMap3.put(Integer.valueOf(week * 100), e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 300000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, 1800000L, "Easy"), new IntervalEntity(0L, 0L, 2, 1, 300000L, "Cool-down")}));
                    // The 50-minute total equals the five threshold intervals stored next: 10 + 15
                    // + 10 + 5 + 10 minutes.
                    arrayList3.add(t4.a_2.m("Week " + week + " · Threshold", "Marathon race pace effort. Zone 3–4.", week, 1, 3, 3000000L));
                    linkedHashMap3.put((week * 100) + 1, e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 2, 600000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 3, 900000L, "Threshold"), new IntervalEntity(0L, 0L, 2, 4, 600000L, "Race Pace"), new IntervalEntity(0L, 0L, 3, 3, 300000L, "Tempo"), new IntervalEntity(0L, 0L, 4, 1, 600000L, "Cool-down")}));
                    // Repeats are 4 in weeks 1–2, 5 in weeks 3–5 and 6 in weeks 6–8.
                    int intervalCount = (week / 3) + 4;
                    ArrayList intervalList = Z0.b_2.K(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 2, 600000L, "Warm-up")});
                    if (1 <= intervalCount) {
                        int rep = 1;
                        while (true) {
                            int order = rep * 2;
                            intervalList.add(new IntervalEntity(0L, 0L, order - 1, 5, 240000L, "VO2max"));
                            intervalList.add(new IntervalEntity(0L, 0L, order, 2, 180000L, "Jog Recovery"));
                            if (rep == intervalCount) {
                                break;
                            }
                            rep++;
                        }
                    }
                    intervalList.add(new IntervalEntity(0L, 0L, (intervalCount * 2) + 1, 1, 600000L, "Cool-down"));
                    String weekLabel = "Week " + week;
                    // Each repeat is 4 + 3 minutes, and warm-up plus cool-down add 20 more. Week
                    // 3, with 5 repeats, totals 55 minutes (3,300,000 ms).
                    arrayList3.add(t4.a_2.m(weekLabel + " · VO2max", intervalCount + " × 4 min at Zone 5 / 3 min jog.", week, 2, 5, (intervalCount * 7 * 60000) + 1200000));
                    linkedHashMap3.put((week * 100) + 2, intervalList);
                    // The long run grows by 10 minutes a week, starting from 55. Its middle
                    // interval subtracts the two 10-minute ends, leaving 35 minutes in week 1.
                    arrayList3.add(t4.a_2.m(weekLabel + " · Long Run", "Slow and steady. Stay Zone 2.", week, 3, 2, (45 + (week * 10)) * 60000));
                    linkedHashMap3.put((week * 100) + 3, e4.k_2.L(new IntervalEntity[]{new IntervalEntity(0L, 0L, 0, 1, 600000L, "Warm-up"), new IntervalEntity(0L, 0L, 1, 2, (45 + (week * 10)) * 60000 - 1200000, "Long Run"), new IntervalEntity(0L, 0L, 2, 1, 600000L, "Cool-down")}));
                }
                // Programs are returned in a fixed order: base, 5K, marathon.
                return e4.k_2.L(new d4.p_2[]{baseProgram, fiveKProgram, new d4.p_2(programEntity3, arrayList3, linkedHashMap3)});
            case 2:
                return new O_2(t0.y_2.c(1308617531));
            case 3: {
                // The local is never read again; the case only touches that static field and then
                // returns its fixed result. Several later cases follow the same shape.
                X0_2 initTrigger = G.m_2.a;
                return null;
            }
            case 4: {
                List initTrigger = L_2.a;
                return 0.0f;
            }
            case 5: {
                Y.A_2 initTrigger = N.h_2.a;
                return null;
            }
            case 6: {
                J4.e_2 initTrigger = H_2.a;
                return J4.d_2.f;
            }
            case 7: {
                Y.A_2 initTrigger = T.a;
                return null;
            }
            case 8:
                return u0_2.b;
            case 9: {
                float initTrigger = V.j_2.a;
                return i0_2.a;
            }
            case 10: {
                Y.A_2 initTrigger = V.p_2.a;
                return m0_2.a;
            }
            case 11: {
                Y.A_2 initTrigger = V.p_2.a;
                return n0_2.a;
            }
            case 12:
                return new X_2(X.l_2.z, X.l_2.j, X.l_2.A, X.l_2.k, X.l_2.e, X.l_2.E, X.l_2.n, X.l_2.F, X.l_2.o, X.l_2.R, X.l_2.t, X.l_2.S, X.l_2.u, X.l_2.a, X.l_2.g, X.l_2.I, X.l_2.r, X.l_2.Q, X.l_2.s, X.l_2.z, X.l_2.f, X.l_2.d, X.l_2.b, X.l_2.h, X.l_2.c, X.l_2.i, X.l_2.x, X.l_2.y, X.l_2.D, X.l_2.J, X.l_2.P, X.l_2.K, X.l_2.L, X.l_2.M, X.l_2.N, X.l_2.O, X.l_2.B, X.l_2.C, X.l_2.l, X.l_2.m, X.l_2.G, X.l_2.H, X.l_2.p, X.l_2.q, X.l_2.T, X.l_2.U, X.l_2.v, X.l_2.w);
            case 13: {
                X0_2 initTrigger = Y_2.a;
                return Boolean.TRUE;
            }
            case 14:
                return Float.valueOf(1.0f);
            case 15: {
                K0.k_2 initTrigger = g1.a;
                return Boolean.TRUE;
            }
            case 16:
                return new j1.f_2(48);
            case 17: {
                X0_2 initTrigger = t1_2.a;
                return Boolean.FALSE;
            }
            case 18:
                return C1.a;
            case 19:
                return new W1_2();
            case 20:
                return new V.n2_2();
            case 21:
                return new j1.f_2(0);
            case 22:
                return V_2.a;
            case 23:
                return new H3_2();
            case 24:
                // This slot has no default, so reaching it is reported and then an exception is
                // thrown rather than a value returned.
                Y.s_2.b("Unexpected call to default provider");
                throw new C4.q_2();
            case 25:
                return Boolean.TRUE;
            case 26:
                // Returns a new random UUID string on each call, so values differ between
                // invocations.
                return UUID.randomUUID().toString();
            case 27:
                return d4.E_2.a;
            case 28: {
                Y.A_2 initTrigger = c.f_2.a;
                return null;
            }
            default: {
                Y.A_2 initTrigger = c.g_2.a;
                return null;
            }
        }
    }
}
