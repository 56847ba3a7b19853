/*
 * Composable call that draws ZoneBars from five captured zone durations. The constructor's
 * trailing int is not stored. The incoming flags argument is ignored, and every call instead
 * passes ComposerUpdater.updateChangedFlags(1), so the arguments forwarded never vary between
 * calls.
 */
package app.history;

import runtime.Composer;
import runtime.ComposerUpdater;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import screens.IconsKt;

public final class ZoneBarsContent implements Function2 {
    public final long zone1Ms;
    public final long zone2Ms;
    public final long zone3Ms;
    public final long zone4Ms;
    public final long zone5Ms;

    public ZoneBarsContent(long j, long j2, long j3, long j4, long j5, int i) {
        this.zone1Ms = j;
        this.zone2Ms = j2;
        this.zone3Ms = j3;
        this.zone4Ms = j4;
        this.zone5Ms = j5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        IconsKt.ZoneBars(this.zone1Ms, this.zone2Ms, this.zone3Ms, this.zone4Ms, this.zone5Ms, composer, ComposerUpdater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
