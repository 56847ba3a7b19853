/*
 * Composable content that draws one fixed heart-rate setup label as text, the label being chosen
 * by the instance's kind. Five shared static instances cover kinds 0 to 4. Each call receives the
 * composer and a changed-flags integer, and it draws unless those flags and the composer allow
 * skipping.
 */
package app.onboarding;

import kotlin.Unit;

import material.TextComposables;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class HrLabelContent implements Function2 {
    public static final HrLabelContent lactateThresholdLabel;
    public static final HrLabelContent maxHeartRateLabel;
    public static final HrLabelContent restingHeartRateLabel;
    public static final HrLabelContent useAgeLabel;
    public static final HrLabelContent enterMaxHrLabel = new HrLabelContent(2);

    static {
        // Kinds map to labels in the switch below: 0 is lactate threshold, 1 use age, 2 enter max
        // HR and 3 max heart rate. Kind 4 falls to the default branch, the resting heart rate
        // label.
        int lactateThresholdKind = 0;
        int restingKind = 4;
        int maxHeartRateKind = 3;
        int useAgeKind = 1;
        maxHeartRateLabel = new HrLabelContent(maxHeartRateKind);
        restingHeartRateLabel = new HrLabelContent(restingKind);
        useAgeLabel = new HrLabelContent(useAgeKind);
        lactateThresholdLabel = new HrLabelContent(lactateThresholdKind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        String str = "Max Heart Rate (bpm)";
        String str2 = "Enter Max HR";
        String str3 = "Use Age";
        String str4 = "Lactate Threshold HR (bpm)";
        String str5 = "Resting Heart Rate (bpm)";
        String str6;
        switch (this.kind) {
            case 0:
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // reports it may skip. For example, flags 6 (binary 110) give 2 and may skip,
                // while flags 1 give 1 and always draw.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    str6 = str4;
                    break;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    str6 = str3;
                    break;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    str6 = str2;
                    break;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    str6 = str;
                    break;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Any kind outside 0 to 3 lands here, so an unexpected kind still draws the resting
            // heart rate label rather than failing.
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    str6 = str5;
                    break;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
        // Only the chosen label and the composer vary between calls. The remaining arguments are
        // nulls, zeros and fixed integers passed through unchanged.
        TextComposables.text(str6, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);

        return Unit.INSTANCE;
    }

    public final int kind;

    public HrLabelContent(int i) {
        this.kind = i;
    }
}
