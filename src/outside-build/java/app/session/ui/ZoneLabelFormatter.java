/*
 * Formats one indented summary line for a zone number: its label, the time recorded for it, and
 * that time as a whole percentage of totalMs.
 */
package app.session.ui;

import java.util.Map;

import app.tasks.StringFormatting;

import app.main.workflow.WorkoutScreensKt;

import be.meldario.zonetrainer.model.SessionSummary;

public final class ZoneLabelFormatter implements functions.Function1 {

    public final long totalMs;
    public final be.meldario.zonetrainer.model.SessionSummary summary;

    public ZoneLabelFormatter(be.meldario.zonetrainer.model.SessionSummary sessionSummary, long l) {
        this.summary = sessionSummary;
        this.totalMs = l;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer key = (Integer) obj;
        int zone = key;
        Map<Integer, Long> map = this.summary.getZoneDurationsMs();
        Long ms = (Long) map.get(key);
        // A zone absent from the map counts as 0 ms and so shows 0%.
        long durationMs = ms != null ? ms.longValue() : 0L;
        // Integer division truncates, so 90000 ms of 360000 gives 25 and 1 ms of 360000 gives 0,
        // while a totalMs of 0 throws ArithmeticException.
        int percent = (int) (100 * durationMs / this.totalMs);
        String label = zone == 0 ? "Other" : StringFormatting.labelWithPrefix(zone, "Z");
        String time = WorkoutScreensKt.formatElapsed(durationMs);
        StringBuilder builder = new StringBuilder("  ");
        builder.append(label);
        builder.append(": ");
        builder.append(time);
        builder.append(" (");
        return StringFormatting.finishWithPercent(builder, percent, "%)");
    }
}
